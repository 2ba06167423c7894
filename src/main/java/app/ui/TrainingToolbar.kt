package app.ui

import androidx.fragment.app.FragmentActivity

/** The app bar of the training screens (CommonUtils.setupTrainingToolbar). */
fun setupToolbar(activity: FragmentActivity) = app.util4.CommonUtils.setupTrainingToolbar(activity)
