// Material 1.6.0's Chip fields under the one-letter names CheckedChangeHandler (kind 1: a chip's
// checked change, as Chip forwards it) reads: C the chip's internal listener (set by its chip
// group), B the chip's own OnCheckedChangeListener. Both are private, so read by reflection.
package app.settings.ui

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

private fun read(owner: Class<*>, name: String, target: Any): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

val Chip.C: Any?
    get() = read(Chip::class.java, "onCheckedChangeListenerInternal", this)

val Chip.B: CompoundButton.OnCheckedChangeListener?
    get() = read(CompoundButton::class.java, "mOnCheckedChangeListener", this) as CompoundButton.OnCheckedChangeListener?
