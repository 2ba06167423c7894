package de.pelnomex.tim.pelnomex.mfc_act.helpers

/**
 * Told when the body weight popup has saved a changed weight.
 */
fun interface QuestionField {
    fun onAction()
}
