package app.exercise

import android.content.Context

/**
 * The context movement labels are read in (ActionHandler kind 7 turns a MainMovements into its
 * label through it; the exercise filter's summary builds one with kind 9).
 */
class MovementLabelProvider(@JvmField val context: Context, @JvmField val kind: Int)
