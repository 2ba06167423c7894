/*
 * Runs one of many small zero-argument actions chosen by an integer kind, and each action casts
 * the single stored argument to the type it needs. Most kinds either return a value built from the
 * argument or perform a side effect and then fall through to return Unit. Kinds 9 and 19 run
 * another instance of this class and cast its result, so instances can be nested. The secondary
 * constructor always builds kind 5, which calls a stored function and turns an unverified SSL peer
 * into an empty list.
 */
package app.dispatch2

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.health.platform.client.proto.b1_2
import androidx.health.platform.client.proto.n0_2
import androidx.lifecycle.h1_2
import app.buffer.EventBuffer
import app.chunking.FileChunker
import app.cleanup.CleanupState
import app.draw.Bounds
import app.draw.UnitValue
import app.errors.RuntimeErrors
import app.files.GroupTrackingContext
import app.filter.InvocationFilter
import app.geometry.QuadSegmentData
import app.glue.JobHandle
import app.hashing.RollingHashTimeWindow
import app.holder.FragmentHolder
import app.injection.Holder21
import app.injection.ScopeInjector
import app.input.InputConnectionScope
import app.input.ViewHolder
import app.jobs.Job2
import app.jobs.JobsContextHolder
import app.network.PostTransactionIO
import app.paging.InsertEvent
import app.paging.LoadKind
import app.paging.PagingEvent
import app.paging.PagingSnapshot
import app.probe.Holder23
import app.probe.ProbeHandle
import app.proto.RawValueHolder
import app.reducer.IncrementalReducer
import app.register.IReactor
import app.register.RegisterContext
import app.shared.SharedValue
import app.state.PostScanStrategy
import app.storage.AtomicFile
import app.subscription.SubscriptionState
import app.tasks.AssetManagerAdapter
import app.tasks.ScopeCancellation
import app.transition.Holder13
import app.usecase.UseCaseState
import app.values.ValuesStore
import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

/** Zero-argument callback whose behaviour is selected by [kind] and applied to [args]. */
class DispatchLambda(@JvmField val kind: Int, @JvmField val args: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Branches without their own return end at the final return of Unit. Any kind with no branch
     * of its own goes to else and returns args cast to Bounds.
     */
    override fun invoke(): Any? {
        when (kind) {
            27 -> Unit
            22 -> return RollingHashTimeWindow(1, args as FileChunker)
            24 -> {
                val owner = (args as JobsContextHolder).owner()
                val node = owner.node
                val version = ((node.content() as Holder21).inner as ScopeInjector).version
                // Stale-marking and the relayout request happen only when the recorded version
                // differs from the injector's current version. Equal versions make this kind do
                // nothing.
                if (owner.lastVersion != version) {
                    val entries = owner.entries

                    val values = entries.values
                    val metadata = entries.metadata
                    // Words 0 through size minus 2 of metadata are scanned. A metadata array of
                    // fewer than two words gives a negative lastIndex and skips the scan entirely.
                    val lastIndex = metadata.size - 2
                    // Walks the packed metadata words and marks every occupied slot as stale.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // Words for which the mask test holds are skipped without looking at
                            // their individual bytes.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 for the word at
                                // lastIndex. For index 3 and lastIndex 5, the difference -2
                                // inverts to 1, whose top bit is 0. At index 5, the difference 0
                                // inverts to -1, whose top bit is 1.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The lowest byte belongs to the current slot, and a value
                                    // below 128 marks it occupied. Its value sits at the word
                                    // index times eight plus the slot, so word 2, slot 3 is
                                    // values[19].
                                    if ((0xffL and word) < 128L) {
                                        (values[(index shl 3) + slot] as Job2).stale = true
                                    }
                                    // Shifting right by 8 brings the next slot's byte into the low
                                    // position.
                                    word = word shr 8
                                }
                                // A count other than 8 only occurs at lastIndex, so the scan ends
                                // after that word's bytes are processed.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    // A node with a parent scope gets a lookahead request unless one is already
                    // pending. A node without one gets an update request unless it is already
                    // scheduled.
                    if (node.parentScope != null) {
                        if (!node.layoutState.lookaheadPending) {
                            JobHandle.requestLookahead(node, false, 7)
                        }
                    } else if (!node.isScheduled()) {
                        JobHandle.requestUpdate(node, false, 7)
                    }
                }
            }
            6 -> {
                val state = args as UseCaseState
                state.trigger.value = Unit
                return Unit
            }
            // certificateSource must be non-null. Each loaded certificate is cast to
            // X509Certificate, so an entry of any other type throws ClassCastException.
            10 -> return ((args as PostTransactionIO).certificateSource!!.load() as Iterable<Certificate>)
                .map { it as X509Certificate }

            25 -> {
                val layoutState = (args as JobHandle).layoutState
                // The main layout state is always marked dirty, and the lookahead state is marked
                // too when one exists.
                layoutState.mainState.dirty = true
                val lookaheadState = layoutState.lookaheadState
                if (lookaheadState != null) {
                    lookaheadState.dirty = true
                }
            }
            18 -> return args as SharedValue
            8 -> return (args as QuadSegmentData)
            3 -> {
                val lock = GroupTrackingContext.LOCK
                val file = args as File
                // The removal runs while holding the shared lock, so it does not interleave with
                // other code that holds the same lock.
                synchronized(lock) {
                    GroupTrackingContext.activeFiles.remove(file.absolutePath)
                }
            }
            4 -> (args as AssetManagerAdapter).dispose()
            // Runs the nested instance and casts its result. Kind 19 does exactly the same.
            9 -> return (args as DispatchLambda).invoke() as h1_2
            21 -> {
                val message = (args as RawValueHolder).toProto()
                try {
                    // The computed size fixes the array length exactly. After writing, size minus
                    // output.e must be zero, otherwise an IllegalStateException is thrown. An
                    // IOException from writing is wrapped in a RuntimeException.
                    val size = (message as b1_2).b(null)
                    val bytes = ByteArray(size)
                    val output = androidx.health.platform.client.proto.i_2(bytes, size)
                    message.c(output)
                    if (size - output.e != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e: IOException) {
                    throw RuntimeException(
                        "Serializing " + message.javaClass.name +
                                " to a byte array threw an IOException (should never happen).",
                        e,
                    )
                }
            }
            23 -> {
                val job = args as Job2
                // Invalidation is skipped while the suppressed flag is true, and also when there
                // is no target.
                if (!(job.suppressed.value as Boolean)) {
                    job.target?.invalidate()
                }
            }

            14 -> {
                val c = (args as CleanupState)
                // Returns true when a selection value is present and false when it is null.
                return (c.selection.value as Int?) != null
            }

            16 -> {
                val job = (args as RegisterContext).resolve()
                return job
            }

            20 -> {
                val i = args as InvocationFilter
                val current = i.transition.currentState()
                val postExit = Holder13.PostExit
                // Returns true only when both the current transition state and the target state
                // equal PostExit.
                return current == postExit && i.targetState.value == postExit
            }

            1 -> {
                val job = args as PagingSnapshot
                val subscription = job.source.value as SubscriptionState
                // Returns the buffer's first event only if it is an insert for a REFRESH load. An
                // empty buffer, or any other first event, yields null.
                val event = (subscription.buffer as EventBuffer).items().firstOrNull() as PagingEvent?
                return if (event is InsertEvent && event.loadKind == LoadKind.REFRESH)
                    event
                else
                    null
            }

            2 -> {
                val f = args as FragmentHolder
                f.updates.post(Unit)
                return Unit
            }

            5 -> {
                try {
                    // Only SSLPeerUnverifiedException is mapped to an empty list. Other exceptions
                    // propagate, and so does a ClassCastException for a non-List result.
                    val f = args as () -> Any?
                    return f.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any?>()
                }
            }

            0 -> {
                val c = args as ErrorCapture
                // The pending dispatch is cleared before dispatching, so a new one can be recorded
                // during or after this call. endSection sits in finally, which keeps the trace
                // section balanced even if dispatch throws.
                c.pendingDispatch = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    c.dispatch()
                } finally {
                    Trace.endSection()
                }
            }

            11 -> {
                val v = args as ViewHolder
                return (v.view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            12 -> {
                return BaseInputConnection((args as InputConnectionScope).view, false)
            }

            // Builds a new UnitValue from the packed bits of the strategy's current value.
            13 -> return UnitValue(((args as PostScanStrategy).value as UnitValue).packedValue)
            17 -> {
                val builder = n0_2.v()
                val request = args as IncrementalReducer
                val code = request.code
                builder.c()
                n0_2.q(builder.y as n0_2, code)
                val label = request.label
                // The code is always set, but the label is set only when it is non-null.
                if (label != null) {
                    builder.c()
                    n0_2.r(builder.y as n0_2, label)
                }
                return builder.a() as n0_2
            }

            19 -> return (args as DispatchLambda).invoke() as h1_2
            26 -> {
                val holder = args as Holder23
                ScopeCancellation.cancel(holder.scope, null)
            }

            7 -> {
                val file = (args as AtomicFile).invoke() as File
                // substringAfterLast is given an empty default, so a name without a dot yields an
                // empty extension and fails the check with IllegalStateException.
                check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not" +
                            " match required extension for Preferences file: preferences_pb"
                }
                return file.absoluteFile
            }

            28 -> {
                val managedValuesStore = (args as ProbeHandle).holder.store as ValuesStore
                // A closed store is left untouched. A second entry is reported, and the code after
                // the report still calls onEnter and sets entered.
                if (!managedValuesStore.closed) {
                    if (managedValuesStore.entered) {
                        RuntimeErrors.report(
                            "ManagedValuesStore tried to enter composition twice. " +
                                    "Did you attempt to install the same store multiple times or into two compositions?",
                        )
                    }
                    managedValuesStore.onEnter()
                    managedValuesStore.entered = true
                }
            }

            15 -> return (args as IReactor).current
            else -> {
                return args as Bounds
            }
        }

        return Unit
    }

    /** Wraps a certificate provider; an unverified peer yields an empty list. */
    constructor(function: () -> Any?) : this(5, function)
}
