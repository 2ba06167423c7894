// Stand-ins for Kotlin-sequence helpers under made-up names (the decompiled hubs call them so):
// ViewSequence(5, group) is the sequence of a ViewGroup's children (androidx.core's
// ViewGroup.children), ExifStream.toList the stdlib's Sequence.toList.
package app.sequence

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class ViewSequence(@JvmField val kind: Int, @JvmField val group: ViewGroup) : kotlin.sequences.Sequence<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}

object ExifStream {
    @JvmStatic
    fun <T> toList(sequence: kotlin.sequences.Sequence<T>): List<T> = sequence.toList()
}
