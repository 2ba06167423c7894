package app.quest2

/**
 * A weight question with a title and an info box below the wheels that follows the chosen weight
 * ([showRecommendation], drawn after each change).
 */
abstract class WeightQuestFragment : WeightPickerFragment() {
    abstract fun getQuestTitle(): String

    /** Fills the info box for the shown weight; nothing by default. */
    open fun showRecommendation() {}

    override fun getTitleText(): String = getQuestTitle()

    override fun saveWeight() {
        super.saveWeight()
        if (view != null) showRecommendation()
    }
}
