package app.dialogs

import androidx.fragment.app.DialogFragment

/** An information dialog; RequestCallback (kind 2) dismisses it when its request ends. */
open class InfoDialog : DialogFragment()
