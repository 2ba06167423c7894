/*
 * Each call builds a new TrainingViewModel from the captured arguments and returns only its
 * layoutNode. ownerView must be a non-null Owner, otherwise the cast throws.
 */
package ui9

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import kotlin.jvm.internal.Lambda

class LayoutNodeProvider(
    @JvmField val context: Context,
    @JvmField val initBlock: Function1<*, *>,
    @JvmField val stateHolder: f1.r_2,
    @JvmField val rootId: q1.e_2,
    @JvmField val id: Int,
    @JvmField val ownerView: View?) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val view = ownerView
        val owner = view as Owner
        return TrainingViewModel(
            context,
            initBlock,
            stateHolder,
            rootId,
            id,
            owner
        ).layoutNode
    }
}
