/*
 * Returns a value chosen by kind, with target cast to the type that case needs. Kind 0 clears the
 * paywall restoring flag and returns Unit. Kind 1 returns the back stack entry's SavedStateHandle
 * after two lifecycle checks. Kind 2 builds an SQLiteOpenHelper. Kinds 3 and 4 build serialization
 * descriptors, and kind 5 wraps a String in w9.s_2. Every other kind returns the auth UI state. A
 * target of the wrong type throws ClassCastException at its cast.
 */
package app.animation.compose

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.d1_2
import java.io.File
import app.subscription.PaywallViewModel

class SwitchSupplier(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as PaywallViewModel).setRestoring(false)
                return Unit
            }
            1 -> {
                val entryImpl = (target as w9.i_2).E
                // Checked in this order: the first exception is thrown while i is false, the
                // second when the lifecycle state read from j is DESTROYED.
                if (!entryImpl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryImpl.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                return (ub.e_2.p(entryImpl.a, entryImpl.m.value as d1_2, 4)
                    .a(z9.b_2::class) as z9.b_2).handle
            }
            2 -> {
                val owner = target as wa.h_2
                val name = owner.y
                val helper: SQLiteOpenHelper
                // The file is placed in noBackupFilesDir only when a name exists and A is set.
                // Otherwise y is passed as given, including when it is null.
                if (name != null && owner.A) {
                    val context: Context = owner.x
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    helper = wa.g_2(owner.x, file.absolutePath, uc.c_2(8), owner.z, owner.B)
                } else {
                    helper = wa.g_2(owner.x, owner.y, uc.c_2(8), owner.z, owner.B)
                }
                // Write-ahead logging is set from D before the helper is returned; no database is
                // opened here.
                helper.setWriteAheadLoggingEnabled(owner.D)
                return helper
            }
            3 -> {
                val serializer = target as wq.d_2<*>
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters, filled in by ActionHandler(3, serializer).
                val descriptor = nr.l_2.g(
                    "kotlinx.serialization.Polymorphic",
                    yq.c_2.b,
                    emptyArray<yq.g_2>(),
                    app.pipeline.handlers.ActionHandler(3, serializer)
                )
                // Pairs the descriptor with the serializer's base class.
                return yq.b_2(descriptor, serializer.baseClass)
            }
            4 -> {
                val descriptor = target as yq.h_2
                return ar.t0_2.g(descriptor)
            }
            5 -> return w9.s_2(target as String)
            else -> return (target as app.auth.StateHolderViewModel).uiState.value as app.auth.AuthUiState
        }
    }
}
