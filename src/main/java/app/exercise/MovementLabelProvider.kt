package app.exercise

import android.content.Context

/**
 * Gives the main movements their labels: ActionHandler kind 7 reads the label strings through
 * [context].
 */
class MovementLabelProvider(@JvmField val context: Context)
