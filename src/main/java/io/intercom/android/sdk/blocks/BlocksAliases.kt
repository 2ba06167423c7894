// The shared click listener io.intercom.android.sdk.blocks.ActionClickListener under its made-up
// name b_2 (Kotlin callers: the movement filter toggle, the exercise list's options, the card adapters).
package io.intercom.android.sdk.blocks

typealias b_2 = ActionClickListener
