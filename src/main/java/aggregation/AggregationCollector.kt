/*
 * Acts as one flow collector whose behaviour is picked by the integer type code given at
 * construction, with target holding the object that code works on. Each emitted value is cast to
 * the type that code expects and pushed into the target: filtered records go to an aggregation
 * accumulator, callbacks to a store, and values to channels, flows and sinks, or become updates to
 * state holders, a paging searcher, a stylus session and a slider. A mismatched target or value
 * fails with a ClassCastException at the first cast. Every code outside 0 to 9 falls through to
 * the slider branch.
 */
package aggregation

import android.os.Build
import app.aggregate.FallbackAggregation
import app.bridge.BridgeTargets
import app.core.callback.BundleCallback
import app.core.callback.Keys
import app.core.callback.Store
import app.events.Event
import app.events.EventRelay
import app.events.EventState
import app.input.Session
import app.metadata.RecordTypes
import app.paging.ContentPagingSource
import app.paging.Searcher
import app.records.InstantRecord
import app.records.LevelSample
import app.records.RateSample
import app.records.Record
import app.records.SeriesRecord
import app.records.SessionRecord
import app.records.ValueSample
import app.runtime.MutableStateHolder
import app.state.StateHolder
import app.text.Messages
import app.updates.UpdateSink
import app.widget.Slider
import com.google.android.gms.internal.measurement.h5_2
import java.time.Instant
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kp.w_2
import mq.j_2
import mq.t_2
import nq.g1_2

class AggregationCollector(
    @JvmField val type: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {

    /**
     * Type 3 forwards each value into the channel unchanged, and send suspends the collector while
     * the channel cannot take it.
     */
    constructor(channel: SendChannel<Any?>) : this(3, channel)

    suspend fun sendToChannel(event: Event) {
        // Only t_2 is caught here, and any other exception from send reaches the caller of emit.
        try {
            (target as EventRelay).channel.send(event)
        } catch (e: t_2) {
            // The event is dropped.
        }
    }

    /**
     * The value goes to the flow first and to the sink only after that emit returns, so a throwing
     * emit leaves the sink untouched.
     */
    suspend fun forwardValue(value: w_2) {
        ((target as BridgeTargets).flow as g1_2).emit(value)
        ((target as BridgeTargets).sink as UpdateSink).accept(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val aggregation = target as FallbackAggregation
                // Records are handled in list order, so an unsupported record or sample type
                // throws after earlier matches were already added to the accumulator.
                for (record in value as List<Record>) {
                    val range = aggregation.timeRange as TimeRangeFilter
                    // Keep only records that fall into the requested time range.
                    val matches = when (record) {
                        is InstantRecord -> com.bumptech.glide.e_2.x(record.time, range, record.zoneOffset)
                        is SessionRecord -> record.details != null && h5_2.B(record, range) > 0.0
                        is SeriesRecord<*> -> record.samples().any { sample ->
                            val time: Instant = when (sample) {
                                is RateSample -> sample.time
                                is LevelSample -> sample.time
                                is ValueSample -> sample.time
                                else -> throw IllegalStateException(
                                    Messages.describe(sample, "Unsupported type for time: ")
                                )
                            }
                            // One matching sample is enough, and the whole series record, with all
                            // its samples, is then added.
                            com.bumptech.glide.e_2.x(time, range, record.zoneOffset())
                        }
                        else -> throw IllegalStateException(
                            ("Unsupported record type for aggregation fallback: " +
                                RecordTypes.namesByClass[record::class]).toString()
                        )
                    }
                    if (matches) {
                        (aggregation.accumulator as AggregationAccumulator).add(record)
                    }
                }
            }
            1 -> {
                val callback = value as BundleCallback
                val store = target as Store
                // Storing latest before the refresh and the load means both run after the store
                // holds this callback.
                store.latest = callback
                if (store.needsRefresh) {
                    // The flag is cleared before refreshing, so one set flag leads to one refresh,
                    // not one per callback.
                    store.needsRefresh = false
                    store.refresh()
                }
                Store.load(store, callback.payload.id, Keys.GENERAL)
            }
            2 -> forwardValue(value as w_2)
            3 -> (target as SendChannel<Any?>).send(value)
            4 -> sendToChannel(value as Event)
            5 -> (target as j_2).s(value as Unit)
            6 -> {
                value as Unit
                val searcher = target as Searcher
                // No refresh happens while the current source is already a ContentPagingSource.
                if (searcher.current.get() !is ContentPagingSource) {
                    Searcher.refresh(searcher, true)
                }
            }
            7 -> (target as StateHolder).state.value = value as EventState
            8 -> {
                value as Unit
                val session = target as Session
                // Below API level 34 the value is consumed without any effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.inputMethodManager().startStylusHandwriting(session.view)
                }
            }
            9 -> {
                // Any non-zero integer part sets the holder to true, and zero never resets it. For
                // example, 0.7 truncates to 0 and changes nothing, while 2.0 sets true.
                if ((value as Number).toInt() != 0) {
                    (target as MutableStateHolder).value = true
                }
            }
            else -> {
                // Reached for every type code not matched above, including negative ones.
                val floatValue = (value as Number).toFloat()
                (target as Slider).state.update(floatValue)
            }
        }
    }
}
