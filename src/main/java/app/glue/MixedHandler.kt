/*
 * Packs many unrelated adapters into one class whose constructors record a numeric kind and fill
 * two untyped slots, primary and secondary, with whatever that role needs. Each method casts the
 * slots back to the types its own role expects, so a method only works on an instance built by the
 * matching constructor; on any other instance the cast fails with a ClassCastException. The roles
 * include a MediaCodec wrapper, a health-data client that sends proto requests through a
 * ServiceClient and maps the replies into record objects, an HTTP executor with conditional
 * headers and retry, pager and list snap calculations, a paywall offerings callback and a
 * training-service notification builder. A companion object walks layout nodes to deliver
 * placement callbacks and picks the active exercise of a training day. Some methods fill a slot on
 * first use (backendFactory, cacheDir), so that slot doubles as a cache and null means not yet
 * loaded.
 */
@file:Suppress("UNCHECKED_CAST")

package app.glue

import aggregates.AggregationResult
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.os.TransactionTooLargeException
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.WindowInsetsAnimation
import android.widget.RemoteViews
import androidx.health.platform.client.proto.b3_2
import androidx.health.platform.client.proto.e3_2
import androidx.health.platform.client.proto.j2_2
import androidx.health.platform.client.proto.n_2
import androidx.health.platform.client.proto.x_2
import appctx.ContextHolder
import availability.ApiAvailability
import binding.ServiceBinding
import builders.BuilderText
import codec.CodecAdapter
import codec.FrameListenerBridge
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.h5_2
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import configs.ConfigSource
import converters.DataHelpers
import crash.CrashReporter
import crypto.SecureInfo
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.TrainData
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.MacroDate
import de.talmeria.common.data.user.miscdate.WeightDate
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.JourneyLog
import de.pelnomex.tim.pelnomex.services.TrainingActionReceiver
import de.pelnomex.tim.pelnomex.services.TrainingService
import events.EventMessage
import factories.InstanceFactory
import failures.Failures
import fallback.DefaultFeatures
import features.FeatureResolver
import guards.Guards
import hcservice.ServiceClient
import healthclient.FeatureSet
import healthclient.HealthClient
import healthclient.PermissionSource
import history.HistoryModel
import history.TrainingEntry
import history.WorkoutEntry
import http.AuthFailure
import http.ClientFailure
import http.ConnectionFailure
import http.HttpLog
import http.NetworkFailure
import http.Request
import http.RequestFailure
import http.ServerFailure
import http.TimeoutFailure
import httpdata.HttpData
import insets.CompatInsets
import installations.InstallationSource
import layoutspec.LayoutSpec
import lazylayout.MeasuredPage
import lazylist.ItemMetrics
import lazylist.ListItem
import lazylist.ListState
import lazylist.SnapTuning
import logtext.LogText
import loudness.LoudnessHelper
import loudnessimpl.LoudnessComponent
import matrices.MatrixHolder
import matrices.MatrixSource
import measures.BloodGlucose
import measures.EnergyFactory
import measures.GlucoseUnit
import measures.LengthFactory
import measures.Mass
import measures.MassFactory
import measures.Percentage
import measures.Power
import measures.PowerFactory
import measures.PowerUnit
import measures.Pressure
import measures.VelocityFactory
import measures.Volume
import measures.VolumeUnit
import misc.Builders
import misc.ServiceCall
import modifiers.ModifierNode
import netresponse.NetworkResponse
import notices.Toasts
import observable.MutableValue
import observable.States
import origins.DataOrigin
import pager.PageInfo
import pager.PagerLayoutInfo
import pager.PagerState
import pagerhelpers.PagerMath
import paywall.BillingPeriod
import paywall.PackageOption
import paywall.PaywallController
import permissions.HealthPermissions
import app.headers.TrainingDayIdentifier as DayIdentifier
import app.headers.ExerciseIdentifier
import platform.AppInstance
import protoconv.RecordProtos
import realtime.ConfigCache
import realtime.ConfigFetcher
import realtime.ConfigMetadata
import realtime.RealtimeConnection
import records.ActiveCaloriesBurnedRecord
import records.ActivityLap
import records.ActivitySegment
import records.ActivitySessionRecord
import records.BasalBodyTemperatureRecord
import records.BasalMetabolicRateRecord
import records.BloodGlucoseRecord
import records.BloodPressureRecord
import records.BodyFatRecord
import records.BodyTemperatureRecord
import records.BodyWaterMassRecord
import records.BoneMassRecord
import records.CadenceSample
import records.CervicalMucusRecord
import records.CyclingPedalingCadenceRecord
import records.DistanceRecord
import records.ElevationGainedRecord
import records.FloorsClimbedRecord
import records.HeartRateRecord
import records.HeartRateSample
import records.HeartRateVariabilityRmssdRecord
import records.HeightRecord
import records.HydrationRecord
import records.IntermenstrualBleedingRecord
import records.LeanBodyMassRecord
import records.MealTypes
import records.MenstruationFlowRecord
import records.MenstruationPeriodRecord
import records.MindfulnessSessionRecord
import records.NoRouteData
import records.NutritionRecord
import records.OvulationTestRecord
import records.OxygenSaturationRecord
import records.PowerRecord
import records.PowerSample
import records.Record
import records.RespiratoryRateRecord
import records.RestingHeartRateRecord
import records.Route
import records.RouteConsentRequired
import records.RouteData
import records.RouteLocation
import records.SexualActivityRecord
import records.SkinTemperatureRecord
import records.SleepSessionRecord
import records.SleepStage
import records.SpeedRecord
import records.SpeedSample
import records.StepsCadenceRecord
import records.StepsCadenceSample
import records.StepsRecord
import records.TemperatureLocations
import records.TotalCaloriesBurnedRecord
import records.Vo2MaxRecord
import records.WeightRecord
import records.WheelchairPushesRecord
import requests.AggregateRequest
import requests.ReadRequest
import requestwrappers.InsertRecordsWrapper
import requestwrappers.ReadRecordsWrapper
import responses.ReadRecordsResult
import results.InsertRecordsResult
import rounding.Rounding
import session.ExerciseSession
import session.TrainingSession
import sets.SetValues
import shared.HttpStack
import app.network3.DelegatingWrapper as SharedValue
import snapping.SnapDefaults
import snapping.SnapOffsetProvider
import snapping.SnapPosition
import sources.InstanceSource
import spans.TimeSpan
import stats.StatsUtils
import streams.ResponseUtils
import strings.Concat
import temperatures.TemperatureFactory
import timefmt.DurationText
import trackers.Tracker
import uihelpers.UiHelpers
import units.UnitSelection as UnitSettings
import userstore.UserStore
import vectors.NodeVector
import video.FrameRenderedListener
import app.util.AppUtils as WeekIndex
import workoutdata.WorkoutRecord
import workouts.RangeQuery
import workouts.WorkoutStore
import app.ralbetix.DrataVioRepository2 as FollowAlongStore
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ScheduledExecutorService

// One class serves several unrelated roles; `kind` selects which one.
class MixedHandler : InstanceSource, ReceiveOfferingsCallback, SnapOffsetProvider, HealthClient, PermissionSource,
    InstanceFactory, CodecAdapter, requests.Network, cache.CacheDirectory {

    /**
     * Among the instance methods, only computeScrollOffset and computeFlingSnapOffset (18 against
     * everything else) and toString (3, 9 and 26) branch on this value; every other method trusts
     * that the slots already hold the types it casts to.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Main object of the current role, for example the MediaCodec, ServiceClient, HttpStack,
     * PagerState, ListState, TrainingService or current User; cacheDir replaces a null value here
     * with a File on its first call.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion object of the current role; backendFactory stores the parsed backend map here on
     * its first call, so for that role null means the map has not been read yet.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the three values unchecked; the caller must pair the kind with slot types the later
     * methods expect. performRequest uses this form with kind 7 only to carry a retry marker
     * string and the failure to report together.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    companion object {

        /**
         * Recurses through the layout tree and calls onPlacementChanged on every placement
         * modifier of each node that is idle, placed and has nothing pending. A node whose
         * activeCount is zero is skipped together with its whole subtree, because both the
         * callback and the recursion sit inside the first check.
         */
        @JvmStatic
        fun dispatchPlacementChanged(node: LayoutNode) {
            if (node.activeCount > 0) {
                // The node's own modifiers are notified only when it is idle and neither measure
                // nor layout is pending; the children below are still visited even when this test
                // fails.
                if (node.layoutDelegate.state == LayoutState.Idle && !node.hasPendingMeasure() &&
                    !node.hasPendingLayout() && !node.isDeactivated && node.isPlaced()
                ) {
                    // The chain is walked from its head; aggregateKindSet on a node covers that
                    // node and everything after it in the chain, so one bit test decides whether
                    // any later node can need the callback.
                    val first = node.nodeChain.head as ModifierNode
                    var head: ModifierNode? = first
                    // Bit 0x100 is the same value as the 256 later passed to requireCoordinator;
                    // if no node in the chain carries it, the whole chain is skipped.
                    if ((first.aggregateKindSet and 0x100) != 0) {
                        while (head != null) {
                            // kindSet covers only this node itself, unlike aggregateKindSet; the
                            // node is inspected only when it carries the bit.
                            if ((head.kindSet and 0x100) != 0) {
                                var current: ModifierNode? = head
                                var stack: NodeVector? = null
                                // Depth-first walk over this node and its delegates: current is
                                // the node being handled and stack keeps the pending ones, so a
                                // delegating node with several matching delegates is fully
                                // explored.
                                while (current != null) {
                                    if (current is PlacementNode) {
                                        current.onPlacementChanged(NodeKinds.requireCoordinator(current, 256))
                                    } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                        var delegate: ModifierNode? = current.firstDelegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                // Example with matching delegates A, B and C: A
                                                // becomes current (count 1); at B, A is moved onto
                                                // the stack and current cleared, then B is pushed;
                                                // at C, current is already null, so only C is
                                                // pushed. The stack then holds A, B and C.
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    // The stack is created only when a second matching
                                                    // delegate appears, so chains with single delegates
                                                    // never allocate one.
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one matching delegate, current already
                                        // points at it, so the loop continues with it directly
                                        // instead of taking a node off the stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending node; the walk ends when this yields
                                    // null, which also covers the case where no stack was ever
                                    // created.
                                    current = NodeKinds.pop(stack)
                                }
                            }
                            // Stops the chain walk as soon as no later node carries the bit,
                            // instead of visiting the rest of the chain.
                            if ((head.aggregateKindSet and 0x100) == 0) {
                                break
                            }
                            head = head.child
                        }
                    }
                }
                // Cleared for every node with a non-zero activeCount, even when the modifier
                // callbacks above were skipped because layout was pending.
                node.needsRefresh = false
                val children = node.childrenVector()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    // Recursion depth equals tree depth, and every child goes through the same
                    // activeCount and idle checks.
                    dispatchPlacementChanged(content[i] as LayoutNode)
                }
            }
        }

        // Index of the last started exercise, else of the first unfinished one.
        @JvmStatic
        fun activeExerciseIndex(day: TrainingDay): Int? {
            val exerciseList = day.exerciseList
            // A started exercise wins over an unfinished one: for [completed, in progress, not
            // started] the result is 1 from the last in-progress entry, even though index 2 is
            // also unfinished.
            if (exerciseList.any { ExerciseHelper.isInProgress(it) }) {
                return day.exerciseList.indexOfLast { ExerciseHelper.isInProgress(it) }
            }
            val exerciseList1 = day.exerciseList
            if (exerciseList1.any { !ExerciseHelper.isCompleted(it) }) {
                // Used only when nothing is in progress: for [completed, completed, not started]
                // the result is 2.
                return day.exerciseList.indexOfFirst { !ExerciseHelper.isCompleted(it) }
            }
            // Null when every exercise is completed or the list is empty, since any() is false on
            // an empty list; buildNotification then shows the finish content.
            return null
        }
    }

    /**
     * Every codec method in this class casts primary to MediaCodec, so they need the instance
     * built by the (MediaCodec, LoudnessHelper?) constructor.
     */
    override fun unsubscribeVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(list)
    }

    /**
     * Kind 13 (the plan and the follow-along sessions): the trainings within [range] (epoch millis,
     * both ends inclusive), the plan's finished training days and the follow-along sessions, as the
     * month calendar lists and sums them.
     */
    fun buildTrainingDaySummaries(range: LongRange): MutableList<app.belvora.DurationProvider> {
        // Plan days come first in the result and the follow-along sessions are appended after
        // them.
        val result = ArrayList<app.belvora.DurationProvider>()
        val trainData = primary as de.talmeria.common.data.user.TrainData
        // Each day is identified by its week and day position in the plan, so the identifier only
        // stays valid while the plan order is unchanged.
        trainData.trainingPlan.forEachIndexed { weekIndex, week ->
            week.trainingDayList.forEachIndexed { dayIndex, day ->
                val finish = day.finishDate
                // Days without a finish date are left out; LongRange membership includes both
                // ends, so a finish exactly at range.last still counts.
                if (finish != null && finish.time in range) {
                    result.add(app.belvora.TrainingDaySummary(DayIdentifier(weekIndex, dayIndex), day))
                }
            }
        }
        val bundle = secondary as app.ralbetix.WorkoutPlannerBundle
        @Suppress("UNCHECKED_CAST")
        val query = app.ralbetix.SessionQuery(0, range.first, range.last)
        @Suppress("UNCHECKED_CAST")
        val sessions = app.health.util.d_2.C(bundle.database, true, false) { query.invoke(it) } as List<app.teldavo.DrataVioSession>
        // Each session is wrapped so the calendar can treat it like a plan day through the common
        // DurationProvider type.
        sessions.forEach { result.add(app.belvora.SessionItem(it)) }
        return result
    }

    /**
     * Adds one "name=value" entry to the list in primary; toString for kind 9 later joins these
     * entries, so both need the instance built by the (owner) constructor.
     */
    fun addValue(value: Any?, name: String) {
        val length = name.length
        // A null value becomes the text "null", since Kotlin's toString on a nullable receiver
        // returns that for null.
        val text = value.toString()
        val length1 = text.length
        // The builder's capacity is sized in advance: name "count" with value 3 gives 5 + 1 + 1 =
        // 7 characters.
        val entry = BuilderText.joinTo(StringBuilder(length + 1 + length1), name, "=", text)
        (primary as ArrayList<String>).add(entry)
    }

    /**
     * Averages the recorded weights of one period and dates the result with a macro date from the
     * same period; it needs the kind 25 instance, whose primary is the user and whose secondary is
     * that user's weight list.
     */
    fun averageWeightForWeek(totalNutPages: Int, cNutPage: Int): WeightDate {
        var startIDOfWeek = WeekIndex.getDayIdForPeriod(cNutPage)
        val endIDOfWeek = WeekIndex.getLastDayIndexOfPeriod(cNutPage)
        val macroDateList: List<MacroDate> = (primary as User).miscData.macroDateList
        // The date index is clamped to the last macro date: with 10 macro dates and a period
        // ending at day 13 the index is 9; with no macro dates it becomes -1.
        val midDateId = Math.min(macroDateList.size - 1, endIDOfWeek)
        // The report carries the list size and week indices that produced the negative index. The
        // week then gets no date.
        if (midDateId < 0) {
            // totalNutPages appears only in this report; the computation below does not use it.
            val reporter = CrashReporter.instance()
            val builder = StringBuilder("midDateId<0 macroDateList.size()=")
            builder.append(macroDateList.size)
            builder.append(" endIDOfWeek=")
            builder.append(endIDOfWeek)
            builder.append(" startIDOfWeek=")
            LogText.appendRange(builder, startIDOfWeek, " cNutPage=", cNutPage, " totalNutPages=")
            reporter.log(builder.append(totalNutPages).toString())
            CrashReporter.instance().record(Exception("midDateId<0"))
        }
        // getOrNull returns null for the index -1, so the result then carries no date instead of
        // throwing.
        val date = macroDateList.getOrNull(midDateId)?.date
        var countDays = 0.0f
        var weightTotal = 0.0f
        // Both bounds are inclusive, and the weight list must hold an entry for every day index up
        // to endIDOfWeek, because it is indexed directly.
        while (startIDOfWeek <= endIDOfWeek) {
            val weightDate = (secondary as List<WeightDate>)[startIDOfWeek]
            // Days whose weight is zero or below count as days without a value and are left out of
            // both the sum and the count.
            if (weightDate.weight > 0.0f) {
                countDays += 1.0f
                weightTotal += weightDate.weight
            }
            startIDOfWeek++
        }
        // Example: weights 80, 0 and 81 give 2 counted days and 161 in total, so 80.5; a period
        // with no positive weight yields -1.
        val averageWeight = if (countDays > 0.0f) weightTotal / countDays else -1.0f
        return WeightDate(date, averageWeight)
    }

    /**
     * Builds the ongoing notification of the training service for the day in secondary, reading
     * the current user's plan at call time. Every lookup or content failure is reported to the
     * crash reporter, and the notification then falls back to a generic "training running" title
     * that opens CoreAct.
     */
    fun buildNotification(): Notification {
        val identifier = secondary as DayIdentifier
        val service: Context = primary as TrainingService
        val builder = Notification.Builder(service, "service_channel")
        builder.setShowWhen(false)
        builder.setSmallIcon(R.drawable.ic_logo_withborder_vectorize_black)
        builder.setVisibility(1)
        builder.setOngoing(true)
        var week: TrainingWeek? = null
        var day: TrainingDay? = null
        try {
            // An out-of-range week index throws here and is caught, leaving week null and leading
            // to the generic notification.
            week = (UserStore.get().user as User).trainData.trainingPlan[identifier.weekIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.instance().record(e)
        }
        if (week != null) {
            try {
                val trainingDayList = week.trainingDayList
                // A null day list and an out-of-range day index both leave day null.
                day = if (trainingDayList != null) trainingDayList[identifier.dayIndex] else null
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.instance().record(e)
            }
        }
        if (week != null && day != null) {
            try {
                builder.setColor(service.getColor(R.color.colorBackground))
                builder.setColorized(true)
                // With an active exercise the notification shows that exercise and opens it on
                // tap; otherwise every exercise is done and the finish action is offered.
                val index = activeExerciseIndex(day)
                if (index != null) {
                    val exerciseId = identifier.exerciseAt(index)
                    val exercise = day.exerciseList[index]
                    applyExerciseContent(builder, week, day, exerciseId, exercise)
                    builder.setContentIntent(exerciseIntent(exerciseId))
                } else {
                    applyFinishContent(builder, day)
                    // Index -1 stands for no specific exercise; it reaches CoreAct only as the
                    // exerciseIndex extra.
                    builder.setContentIntent(exerciseIntent(identifier.exerciseAt(-1)))
                }
            } catch (e: Exception) {
                // Color and colorization may already be set when this catch runs, so the fallback
                // title and tap target are added to a partly built notification.
                e.printStackTrace()
                CrashReporter.instance().record(e)
                builder.setContentTitle(service.getString(R.string.training_running))
                builder.setContentIntent(
                    PendingIntent.getActivity(service, 101, Intent(service, CoreAct::class.java), 201326592)
                )
            }
        } else {
            builder.setContentTitle(service.getString(R.string.training_running))
            builder.setContentIntent(
                PendingIntent.getActivity(service, 101, Intent(service, CoreAct::class.java), 201326592)
            )
        }
        return builder.build()
    }

    /**
     * Opens CoreAct on the given exercise. PendingIntent matching ignores extras, so every intent
     * here with the same action, component and request code 101 refers to one PendingIntent, and
     * its flags decide whether the newest extras replace older ones.
     */
    fun exerciseIntent(exerciseId: ExerciseIdentifier): PendingIntent {
        val service = primary as TrainingService
        val intent = Intent(service, CoreAct::class.java)
        intent.setAction("de.pelnomex.tim.mfc.ACTION_SHOW_EXERCISE")
        intent.putExtra("trainingWeek", exerciseId.weekIndex)
        intent.putExtra("trainingDay", exerciseId.dayIndex)
        intent.putExtra("exerciseIndex", exerciseId.exerciseIndex)
        return PendingIntent.getActivity(service, 101, intent, 201326592)
    }

    /**
     * Serializes an event message as scheme URI, a zero byte, value, a zero byte, duration, id and
     * then the raw message data. Needs the kind 5 instance, where the DataOutputStream in
     * secondary writes into the ByteArrayOutputStream in primary.
     */
    fun encode(message: EventMessage): ByteArray {
        val output = secondary as DataOutputStream
        val bytes = primary as ByteArrayOutputStream
        // One buffer serves every call, so it is emptied first and calls must not overlap;
        // toByteArray hands back a copy, so earlier results are not overwritten by later calls.
        bytes.reset()
        try {
            output.writeBytes(message.schemeIdUri)
            output.writeByte(0)
            output.writeBytes(message.value)
            output.writeByte(0)
            output.writeLong(message.durationMs)
            output.writeLong(message.id)
            output.write(message.messageData)
            output.flush()
            return bytes.toByteArray()
        } catch (e: IOException) {
            // IOException is checked in Java, so it is wrapped and the method keeps a plain
            // signature.
            throw RuntimeException(e)
        }
    }

    /**
     * Fills the notification for a day whose exercises are all completed: the day title, an info
     * line and one action that opens CoreAct with the finish-training action.
     */
    fun applyFinishContent(builder: Notification.Builder, day: TrainingDay) {
        val context: Context = primary as TrainingService
        builder.setContentTitle(d4_2.s(day, context))
        builder.setContentText(context.getString(R.string.notification_finish_training_info))
        val icon = Icon.createWithResource(context, R.drawable.ic_done)
        val string = context.getString(R.string.action_finish_training)
        val intent = Intent(context, CoreAct::class.java)
        intent.setAction("de.pelnomex.tim.mfc.ACTION_FINISH_TRAINING")
        val activity = PendingIntent.getActivity(context, 101, intent, 201326592)
        val action = Notification.Action.Builder(icon, string, activity).build()
        // setActions replaces any actions added before, so this single button is the only one.
        builder.setActions(action)
    }

    /**
     * Fills the collapsed and expanded custom views for the active set of one exercise: weight,
     * reps, RIR, set position and pause timer, plus a check button. Any exception thrown here
     * propagates to buildNotification, which then falls back to the generic notification.
     */
    fun applyExerciseContent(
        builder: Notification.Builder,
        week: TrainingWeek,
        day: TrainingDay,
        exerciseId: ExerciseIdentifier,
        exercise: Exercise
    ) {
        val entry: ExerciseCatalogEntry? = ExerciseHelper.catalogEntryOf(exercise)
        // Requires a running training session; a missing one fails this cast, and the caller's
        // catch takes over.
        val trainingSession = TrainingSession.current.value as TrainingSession
        val exerciseSession = ExerciseSession(trainingSession, true, week, exercise, exerciseId)
        val context: Context = primary as TrainingService
        builder.setContentTitle(d4_2.s(day, context))
        builder.setContentText(entry?.name)
        val activeSetIndex = exercise.activeSetIndex
        val set = exercise.trainingSetList[activeSetIndex] as TrainingSet
        // The shown weight is the set's weight adjusted for the week's body weight and the
        // exercise's body-weight mode.
        val additionalWeight = Util3.getAdditionalWeight(
            set.relevantWeight, week.trainingBodyWeight, exerciseSession.bodyWeightMode()
        )
        val weightText: String
        // A value of -1 or lower means no weight to show, and the cell displays "-".
        if (additionalWeight > -1.0f) {
            // The formatter is created once from the user's units, defaulting to kilograms and
            // centimeters, and is then reused from SharedValue.instance while that stays set.
            var formatter = SharedValue.instance
            if (formatter == null) {
                val user = UserStore.get().user as User
                val settings = UnitSettings(
                    user.miscData.weightUnit ?: WeightUnit.KILO,
                    user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                )
                formatter = SharedValue(4, settings)
                SharedValue.instance = formatter
            }
            weightText = formatter.formatWeight(additionalWeight, false)
        } else {
            weightText = "-"
        }
        var updateFailed = false
        // Pushes the current values of the active set into the session; if that fails, the check
        // button below opens the exercise screen instead of completing the set in the background.
        try {
            val currentSet = exercise.trainingSetList[activeSetIndex] as TrainingSet
            val relevantReps = currentSet.relevantReps
            val currentWeight = Util3.getAdditionalWeight(
                currentSet.relevantWeight, week.trainingBodyWeight, exerciseSession.bodyWeightMode()
            )
            val relevantRir = currentSet.relevantRir
            exerciseSession.updateSet(activeSetIndex, SetValues(currentWeight, relevantRir, relevantReps))
        } catch (e: Exception) {
            updateFailed = true
        }
        val checkIntent: PendingIntent
        if (updateFailed) {
            checkIntent = exerciseIntent(exerciseId)
        } else {
            val intent = Intent(context, TrainingActionReceiver::class.java)
            intent.setAction("de.pelnomex.tim.mfc.ACTION_CHECK_NEXT_SET")
            intent.putExtra("trainingDay", exerciseId.dayIndex)
            intent.putExtra("exerciseIndex", exerciseId.exerciseIndex)
            // The broadcast names only the day and exercise indices; the week is not part of this
            // intent.
            checkIntent = PendingIntent.getBroadcast(context, 101, intent, 201326592)
        }
        // While a pause timer runs the remaining seconds are shown on the enabled background;
        // otherwise the elapsed seconds are shown on the disabled one.
        val pauseState = TrainingSession.pauseTimers.stateFor(exerciseId)
        val pauseRunning = pauseState.timer != null
        val remaining = pauseState.remainingSeconds
        val elapsed = pauseState.elapsedSeconds
        val pauseText = DurationText.format(if (!pauseRunning) elapsed else remaining)
        val pauseBackground = if (pauseRunning) {
            R.drawable.notification_pause_background_enabled
        } else {
            R.drawable.notification_pause_background_disabled
        }
        builder.setStyle(Notification.DecoratedCustomViewStyle())
        val packageName = context.packageName
        val views = RemoteViews(packageName, R.layout.training_notification_collapsed)
        // setContentText above accepts a missing catalog entry, but the custom views need it: a
        // null entry throws here and the caller falls back to the generic notification.
        views.setTextViewText(R.id.notification_exercise_title, entry!!.name)
        views.setTextViewText(R.id.notification_exercise_equipment, context.getString(app.util4.CommonUtils.getEquipmentNameResId(entry.equipment)))
        views.setInt(R.id.notification_pause_parent, "setBackgroundResource", pauseBackground)
        views.setTextViewText(R.id.notification_pause_time, pauseText)
        views.setViewVisibility(R.id.notification_pause_parent, 0)
        builder.setCustomContentView(views)
        val rir = Rounding.toRir(set.relevantRir)
        var weightPrefix = "+"
        // From 4 upward the number is shown together with "+", so 4, 5 and 6 all display as the
        // top band.
        val rirText = if (rir >= 4) BuilderText.withSuffix(rir, "+") else rir.toString()
        // Values 0 to 3 get their own background; 4 and above, and any value below 0, share the
        // very-easy background.
        val rirBackground = when (rir) {
            0 -> R.drawable.circle_rir_max
            1 -> R.drawable.circle_rir_very_hard
            2 -> R.drawable.circle_rir_hard
            3 -> R.drawable.circle_rir_easy
            else -> R.drawable.circle_rir_very_easy
        }
        val packageName1 = context.packageName
        val expandedViews = RemoteViews(packageName1, R.layout.training_notification_expanded)
        expandedViews.setTextViewText(R.id.notification_exercise_title, entry.name)
        expandedViews.setTextViewText(R.id.notification_exercise_equipment, context.getString(app.util4.CommonUtils.getEquipmentNameResId(entry.equipment)))
        expandedViews.setInt(R.id.notification_pause_parent, "setBackgroundResource", pauseBackground)
        expandedViews.setTextViewText(R.id.notification_pause_time, pauseText)
        expandedViews.setViewVisibility(R.id.notification_pause_parent, 0)
        // The "+" after the unit label appears only when the session adds body weight, marking the
        // shown value as extra load.
        if (!exerciseSession.addsBodyWeight()) {
            weightPrefix = ""
        }
        var formatter = SharedValue.instance
        if (formatter == null) {
            val user = UserStore.get().user as User
            val settings = UnitSettings(
                user.miscData.weightUnit ?: WeightUnit.KILO,
                user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
            )
            formatter = SharedValue(4, settings)
            SharedValue.instance = formatter
        }
        expandedViews.setTextViewText(
            R.id.notification_set_weight_title,
            com.bumptech.glide.c_2.o((formatter.payload as UnitSettings).weightUnit as WeightUnit) + weightPrefix
        )
        expandedViews.setTextViewText(
            R.id.notification_set_index,
            (activeSetIndex + 1).toString() + "/" + StatsUtils.setCount(exercise)
        )
        expandedViews.setTextViewText(R.id.notification_set_reps, set.relevantReps.toString())
        expandedViews.setTextViewText(R.id.notification_set_weight, weightText)
        expandedViews.setTextViewText(R.id.notification_set_rir, rirText)
        expandedViews.setInt(R.id.notification_set_rir, "setBackgroundResource", rirBackground)
        expandedViews.setOnClickPendingIntent(R.id.notification_set_check, checkIntent)
        builder.setCustomBigContentView(expandedViews)
    }

    /**
     * Lists the finished plan days inside the span (both ends inclusive) as training entries,
     * followed by workout records from the DAO in secondary for the same span; needs TrainData in
     * primary.
     */
    fun simplePartOfPlan2(span: TimeSpan): ArrayList<Any?> {
        val trainData = primary as TrainData
        val trainingPlan = trainData.trainingPlan
        val finishedDays = trainingPlan.mapIndexed { weekIndex, week ->
            week.trainingDayList.mapIndexedNotNull { dayIndex, day ->
                if (ExerciseHelper.isDayFinished(day)) {
                    // Days that count as finished must carry a finish date, because it is read
                    // here without a null check.
                    val time = day.finishDate.time
                    if (span.start <= time && time <= span.end) {
                        Pair(DayIdentifier(weekIndex, dayIndex), day)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }.flatten()
        val planEntries = finishedDays.map { (identifier, day) -> TrainingEntry(identifier, day) }
        val dao = secondary as workouts.WorkoutDao
        val start = span.start
        val end = span.end
        // RangeQuery receives the same start and end as the plan filter, so both sources cover one
        // window.
        val workoutRecords = DataHelpers.query(dao.database, true, false, RangeQuery(0, start, end)) as List<*>
        val workoutEntries = workoutRecords.map { WorkoutEntry(it as WorkoutRecord) }
        // Plan entries come first and workout entries follow, as one mixed list.
        return ArrayList<Any?>(planEntries + workoutEntries)
    }

    /**
     * Creates the CCT backend factory registered under a name. The name-to-class map is read once
     * from the meta-data of the TransportBackendDiscovery service and kept in secondary, so a
     * failed read leaves an empty map that is never read again.
     */
    fun backendFactory(name: String): CctBackendFactory? {
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            // Each failure path below ends with a null bundle, which becomes an empty map.
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys starting with "backend:" count; substring(8)
                    // removes exactly that 8-character prefix.
                    if (value is String && key.startsWith("backend:")) {
                        // One key can list several comma-separated names: the value "cct, legacy"
                        // registers both "cct" and "legacy" under the same class name, while blank
                        // parts are dropped. When two keys list the same name, the key visited
                        // last wins.
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // An unknown name returns null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            // The class needs a public no-argument constructor; only the reflection exceptions
            // caught below turn into a logged null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Builds the path of the "volley" folder under the context's cache directory once and keeps it
     * in primary; nothing here creates the folder on disk. Needs an instance whose secondary is a
     * Context.
     */
    override fun cacheDir(): File {
        if ((primary as File?) == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }
        return primary as File
    }

    /**
     * Builds a key from the string in primary between a fixed prefix and the bind action name, so
     * instances holding equal strings produce equal keys.
     */
    fun serviceKey(): String {
        return Concat.join("HealthData#", primary as String, "#androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE")
    }

    /**
     * Returns the spec currently held by the observable value created in the (LayoutNode,
     * LayoutSpec) constructor.
     */
    fun layoutSpec(): LayoutSpec {
        return (secondary as MutableValue).getValue() as LayoutSpec
    }

    /**
     * Looks up a string resource by name in the package stored in secondary; getIdentifier returns
     * 0 for an unknown name, which becomes null instead of a Resources.NotFoundException.
     */
    fun stringByName(name: String): String? {
        val packageName = secondary as String
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Runs one HTTP request and retries inside the loop until it succeeds or a failure is final.
     * Each attempt sends conditional headers taken from the cache entry; a 304 returns a
     * not-modified response, a 2xx returns the body, and other outcomes either throw at once or go
     * through the request's retry policy. Needs the kind 6 instance holding the HttpStack and the
     * HttpData pool.
     */
    override fun performRequest(request: Request): NetworkResponse {
        val url = request.url
        // Taken once before the loop, so the lifetime logged below covers all retries so far, not
        // just the current attempt.
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            var result: HttpData? = null
            var body: ByteArray? = null
            val failure: IOException = try {
                val entry = request.cacheEntry
                val headers: Map<String, String>
                if (entry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val map = HashMap<String, String>()
                    val etag = entry.etag
                    // The ETag goes into If-None-Match, so the server can answer 304 when the
                    // cached copy is still current.
                    if (etag != null) {
                        map["If-None-Match"] = etag
                    }
                    val lastModified = entry.lastModified
                    // A lastModified of 0 or below sends no date header; otherwise it is formatted
                    // in English as GMT, for example "Mon, 02 Jan 2023 10:00:00 GMT".
                    if (lastModified > 0L) {
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        map["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = map
                }
                result = (primary as HttpStack).execute(request, headers)
                val statusCode = result.code
                val responseHeaders = Collections.unmodifiableList(result.headers)
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    // A 304 returns at once without reading any body.
                    return ResponseUtils.notModified(request, responseHeaders)
                }
                val content = result.body as InputStream?
                body = if (content != null) {
                    // The body is read with the pool kept in secondary; a missing stream yields an
                    // empty array rather than null.
                    ResponseUtils.readBody(content, result.length, secondary as HttpData)
                } else {
                    ByteArray(0)
                }
                val lifetime = SystemClock.elapsedRealtime() - requestStart
                // Logging happens in debug mode or when the request has taken more than 3000 ms in
                // total.
                if (HttpLog.DEBUG || lifetime > 3000L) {
                    val args = arrayOf<Any?>(
                        request,
                        lifetime,
                        if (body != null) body.size else "null",
                        statusCode,
                        request.retryPolicy.retryCount
                    )
                    HttpLog.verbose(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        *args
                    )
                }
                if (statusCode < 200 || statusCode > 299) {
                    // Any status outside 200 to 299 takes the same failure path as an I/O error,
                    // but result and body are already set, so the classification below sees the
                    // response.
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return NetworkResponse(statusCode, body, false, responseHeaders)
            } catch (e: IOException) {
                // The try expression only reaches this value on failure, because every success
                // path returns from the method.
                e
            }
            val retry: MixedHandler
            // A socket timeout is always retried under the "socket" marker, whether or not a
            // response was received.
            if (failure is SocketTimeoutException) {
                retry = MixedHandler(7, "socket", TimeoutFailure())
            } else {
                // A malformed URL would fail again on every attempt, so it aborts at once as a
                // RuntimeException.
                if (failure is MalformedURLException) {
                    throw RuntimeException("Bad URL $url", failure)
                }
                // No response at all means the connection itself failed, and that failure is
                // thrown without any retry.
                if (result == null) {
                    throw ConnectionFailure(failure)
                }
                val statusCode = result.code
                HttpLog.error("Unexpected response code %d for %s", statusCode, url)
                if (body != null) {
                    val responseHeaders = Collections.unmodifiableList(result.headers)
                    SystemClock.elapsedRealtime()
                    val response = NetworkResponse(statusCode, body, false, responseHeaders)
                    // 401 and 403 are retried under the "auth" marker; other 4xx codes throw
                    // ClientFailure; every other code reaching this point, including 5xx and 3xx
                    // codes other than 304, throws ServerFailure without a retry.
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw ClientFailure(response)
                        }
                        throw ServerFailure(response)
                    }
                    retry = MixedHandler(7, "auth", AuthFailure(response))
                } else {
                    // A response whose body could not be read is retried under the "network"
                    // marker.
                    retry = MixedHandler(7, "network", NetworkFailure())
                }
            }
            val marker = retry.primary as String
            val policy = request.retryPolicy
            val timeout = policy.timeoutMs
            try {
                val error = retry.secondary as RequestFailure
                // The count is raised before it is checked: with maxRetries 1 the first failure
                // retries and the second gives up.
                val count = ++policy.retryCount
                // Adds the current timeout once more, which doubles it: 2500 ms becomes 5000 ms,
                // then 10000 ms.
                policy.timeoutMs = (timeout * 1.0f).toInt() + timeout
                if (count > policy.maxRetries) {
                    throw error
                }
            } catch (e: RequestFailure) {
                // The marker records the timeout from before the doubling.
                request.addMarker("$marker-timeout-giveup [timeout=$timeout]")
                throw e
            }
            request.addMarker("$marker-retry [timeout=$timeout]")
        }
    }

    /**
     * Stops the codec only on API levels 30 to 32, then always releases it in the finally block,
     * even if stop throws. On API 35 and later it first takes the codec out of the loudness
     * helper, reversing what the kind 27 constructor registered.
     */
    override fun stopAndRelease() {
        val loudness = secondary as LoudnessHelper?
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Build.VERSION.SDK_INT < 33) {
                    (primary as MediaCodec).stop()
                }
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
                loudness.remove(primary as MediaCodec)
            }
            (primary as MediaCodec).release()
        }
    }

    /**
     * Sends the aggregate request as a proto through the service client and turns the first result
     * row into an AggregationResult of long values, double values and data origins.
     */
    override suspend fun readAggregateMetrics(request: AggregateRequest): AggregationResult {
        val response = try {
            val client = primary as ServiceClient
            val requestProto = com.google.android.gms.internal.play_billing.v1_2.O(request)
            val future = client.execute(1, ServiceCall(25, client, requestProto))
            h5_2.c(future) as b3_2
        } catch (e: RemoteException) {
            // RemoteException is rebuilt by mapRemoteException, which keeps dead-object and
            // transaction-too-large failures distinguishable for callers.
            throw mapRemoteException(e)
        }
        // Only the first row is read; first() throws NoSuchElementException when the reply has no
        // rows.
        val row = response.q().first() as n_2
        val longValues = row.s()
        val doubleValues = row.r()
        val dataOrigins = row.q()
        // Collected into a set, so an origin listed several times appears only once.
        val origins = HashSet<DataOrigin>()
        for (origin in dataOrigins) {
            origins.add(DataOrigin(origin.r()))
        }
        val result = AggregationResult(longValues, doubleValues, origins)
        val size = longValues.size
        // The message counts long and double values together: 2 long values and 3 double values
        // read "Retrieved 5 metrics."
        com.bumptech.glide.e_2.j("HealthConnectClient", "Retrieved " + (doubleValues.size + size) + " metrics.")
        return result
    }

    override fun setCodecParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    /**
     * The offset is always 0, and flags and presentation time are passed to MediaCodec in its own
     * order, which differs from this method's parameter order.
     */
    override fun queueInputBuffer3(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer3(index: Int, info: SecureInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Returns the buffer to the codec without rendering it.
     */
    override fun releaseOutput(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * FrameListenerBridge receives this instance with the listener, so the callbacks are delivered
     * on the handler's thread.
     */
    override fun setFrameRenderedListener(listener: FrameRenderedListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameListenerBridge(this, listener, 1), handler)
    }

    /**
     * Creates a loudness component from the context held by the context holder in primary and the
     * helper read from the shared value in secondary.
     */
    override fun get(): Any {
        val context = (primary as ContextHolder).context as Context
        val helper = (secondary as SharedValue).get()
        return LoudnessComponent(context, helper as LoudnessHelper)
    }

    /**
     * Sends the read request through the service client and maps every returned data point to a
     * typed record by the type name the point reports. Plain values are given fixed units (meters,
     * kilograms, kilocalories, millimoles per liter, Celsius, liters, watts, meters per second),
     * and the page token of the reply is returned with the records so the caller can ask for the
     * next page.
     */
    override suspend fun readRecords(request: ReadRequest): ReadRecordsResult {
        val response = try {
            val client = primary as ServiceClient
            val requestProto = DataHelpers.toReadProto(request)
            val wrapper = ReadRecordsWrapper(requestProto)
            val future = client.execute(1, ServiceCall(26, client, wrapper))
            h5_2.c(future) as e3_2
        } catch (e: RemoteException) {
            throw mapRemoteException(e)
        }
        val recordList = response.q().map { point ->
            when (point.K().s()) {
                "Height" -> {
                    val value = DataHelpers.doubleValue(point, "height")
                    val length = LengthFactory.meters(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    HeightRecord(time, offset, length, metadata)
                }

                "BasalMetabolicRate" -> {
                    val value = DataHelpers.doubleValue(point, "bmr")
                    val power = Power(value, PowerUnit.KILOCALORIES_PER_DAY)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BasalMetabolicRateRecord(time, offset, power, metadata)
                }

                "MenstruationPeriod" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    MenstruationPeriodRecord(start, startOffset, end, endOffset, metadata)
                }

                "HeartRateSeries" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    // Each sample's time comes from epoch milliseconds; a sample without a "bpm"
                    // entry is kept with 0 beats per minute.
                    val samples = point.Q().map { sample ->
                        val time = Instant.ofEpochMilli(sample.s())
                        val bpm = sample.t()["bpm"]
                        val beats = if (bpm != null) bpm.z() else 0L
                        HeartRateSample(time, beats)
                    }
                    val metadata = DataHelpers.metadata(point)
                    HeartRateRecord(start, startOffset, end, endOffset, samples, metadata)
                }

                "Vo2Max" -> {
                    val value = DataHelpers.doubleValue(point, "vo2")
                    val method = DataHelpers.enumValue(point, "measurementMethod", Vo2MaxRecord.MEASUREMENT_METHODS)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    Vo2MaxRecord(time, offset, metadata, value, method)
                }

                "Weight" -> {
                    val value = DataHelpers.doubleValue(point, "weight")
                    val mass = MassFactory.kilograms(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    WeightRecord(time, offset, mass, metadata)
                }

                "HeartRateVariabilityRmssd" -> {
                    val value = DataHelpers.doubleValue(point, "heartRateVariability")
                    // The value is clamped to the range 1 to 200: 0.5 becomes 1.0, 250 becomes
                    // 200.0, and 42 stays 42.0.
                    var millis = 1.0
                    if (!(value < 1.0)) {
                        val value1 = DataHelpers.doubleValue(point, "heartRateVariability")
                        millis = 200.0
                        if (!(value1 > 200.0)) {
                            millis = DataHelpers.doubleValue(point, "heartRateVariability")
                        }
                    }
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    HeartRateVariabilityRmssdRecord(time, offset, millis, metadata)
                }

                "LeanBodyMass" -> {
                    val value = DataHelpers.doubleValue(point, "mass")
                    val mass = MassFactory.kilograms(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    LeanBodyMassRecord(time, offset, mass, metadata)
                }

                "SexualActivity" -> {
                    val protection = DataHelpers.enumValue(point, "protectionUsed", SexualActivityRecord.PROTECTION_USED_VALUES)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    SexualActivityRecord(protection, metadata, time, offset)
                }

                "TotalCaloriesBurned" -> {
                    val value = DataHelpers.doubleValue(point, "energy")
                    val energy = EnergyFactory.kilocalories(value)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    TotalCaloriesBurnedRecord(start, startOffset, end, endOffset, energy, metadata)
                }

                "BloodPressure" -> {
                    val systolicValue = DataHelpers.doubleValue(point, "systolic")
                    val systolic = Pressure(systolicValue)
                    val diastolicValue = DataHelpers.doubleValue(point, "diastolic")
                    val diastolic = Pressure(diastolicValue)
                    val bodyPosition = DataHelpers.enumValue(point, "bodyPosition", BloodPressureRecord.BODY_POSITIONS)
                    val location = DataHelpers.enumValue(point, "measurementLocation", BloodPressureRecord.MEASUREMENT_LOCATIONS)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BloodPressureRecord(time, offset, metadata, systolic, diastolic, bodyPosition, location)
                }

                "SpeedSeries" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val samples = point.Q().map { sample ->
                        val time = Instant.ofEpochMilli(sample.s())
                        val speed = DataHelpers.sampleDouble(sample, "speed")
                        val velocity = VelocityFactory.metersPerSecond(speed)
                        SpeedSample(time, velocity)
                    }
                    val metadata = DataHelpers.metadata(point)
                    SpeedRecord(start, startOffset, end, endOffset, samples, metadata)
                }

                "BodyWaterMass" -> {
                    val value = DataHelpers.doubleValue(point, "mass")
                    val mass = MassFactory.kilograms(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BodyWaterMassRecord(time, offset, mass, metadata)
                }

                "OxygenSaturation" -> {
                    val value = DataHelpers.doubleValue(point, "percentage")
                    val percentage = Percentage(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    OxygenSaturationRecord(time, offset, percentage, metadata)
                }

                "MindfulnessSession" -> {
                    val sessionType = DataHelpers.enumValue(point, "sessionType", MindfulnessSessionRecord.SESSION_TYPES)
                    val title = DataHelpers.stringValue(point, "title")
                    val notes = DataHelpers.stringValue(point, "notes")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    MindfulnessSessionRecord(start, startOffset, end, endOffset, metadata, sessionType, title, notes)
                }

                "OvulationTest" -> {
                    val result = DataHelpers.enumValue(point, "result", OvulationTestRecord.RESULTS)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    OvulationTestRecord(result, metadata, time, offset)
                }

                "BloodGlucose" -> {
                    val value = DataHelpers.doubleValue(point, "level")
                    val level = BloodGlucose(value, GlucoseUnit.MILLIMOLES_PER_LITER)
                    val specimenSource = DataHelpers.enumValue(point, "specimenSource", BloodGlucoseRecord.SPECIMEN_SOURCES)
                    val mealType = DataHelpers.enumValue(point, "mealType", MealTypes.VALUES)
                    val relationToMeal = DataHelpers.enumValue(point, "relationToMeal", BloodGlucoseRecord.RELATIONS_TO_MEAL)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BloodGlucoseRecord(time, offset, metadata, level, specimenSource, mealType, relationToMeal)
                }

                "Steps" -> {
                    val count = DataHelpers.longValue(point, "count")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    StepsRecord(start, startOffset, end, endOffset, count, metadata)
                }

                "ActiveCaloriesBurned" -> {
                    val value = DataHelpers.doubleValue(point, "energy")
                    val energy = EnergyFactory.kilocalories(value)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    ActiveCaloriesBurnedRecord(start, startOffset, end, endOffset, energy, metadata)
                }

                "BasalBodyTemperature" -> {
                    val temperature = TemperatureFactory.celsius(DataHelpers.doubleValue(point, "temperature"))
                    val location = DataHelpers.enumValue(point, "measurementLocation", TemperatureLocations.VALUES)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BasalBodyTemperatureRecord(time, offset, metadata, temperature, location)
                }

                "Menstruation" -> {
                    val flow = DataHelpers.enumValue(point, "flow", MenstruationFlowRecord.FLOWS)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    MenstruationFlowRecord(flow, metadata, time, offset)
                }

                "Distance" -> {
                    val value = DataHelpers.doubleValue(point, "distance")
                    val length = LengthFactory.meters(value)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    DistanceRecord(start, startOffset, end, endOffset, length, metadata)
                }

                "CervicalMucus" -> {
                    val texture = DataHelpers.enumValue(point, "texture", CervicalMucusRecord.APPEARANCES)
                    val amount = DataHelpers.enumValue(point, "amount", CervicalMucusRecord.AMOUNTS)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    CervicalMucusRecord(time, offset, metadata, texture, amount)
                }

                "SkinTemperature" -> {
                    // The baseline is optional and stays null when the point has no "baseline"
                    // entry.
                    val baselineValue = point.W()["baseline"]
                    val baseline = if (baselineValue != null) TemperatureFactory.celsius(baselineValue.x()) else null
                    val location = DataHelpers.enumValue(point, "measurementLocation", SkinTemperatureRecord.MEASUREMENT_LOCATIONS)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val deltaValues = point.T()["deltas"]
                    // A point without deltas yields an empty list rather than null.
                    val deltas = if (deltaValues != null) DataHelpers.deltasOf(deltaValues) else emptyList()
                    val metadata = DataHelpers.metadata(point)
                    SkinTemperatureRecord(start, startOffset, end, endOffset, metadata, deltas, baseline, location)
                }

                "RestingHeartRate" -> {
                    val bpm = DataHelpers.longValue(point, "bpm")
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    RestingHeartRateRecord(time, offset, bpm, metadata)
                }

                "FloorsClimbed" -> {
                    val floors = DataHelpers.doubleValue(point, "floors")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    FloorsClimbedRecord(start, startOffset, end, endOffset, floors, metadata)
                }

                "RespiratoryRate" -> {
                    val rate = DataHelpers.doubleValue(point, "rate")
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    RespiratoryRateRecord(time, offset, rate, metadata)
                }

                "Hydration" -> {
                    val value = DataHelpers.doubleValue(point, "volume")
                    val volume = Volume(value, VolumeUnit.LITERS)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    HydrationRecord(start, startOffset, end, endOffset, volume, metadata)
                }

                "StepsCadenceSeries" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val samples = point.Q().map { sample ->
                        val time = Instant.ofEpochMilli(sample.s())
                        val rate = DataHelpers.sampleDouble(sample, "rate")
                        StepsCadenceSample(rate, time)
                    }
                    val metadata = DataHelpers.metadata(point)
                    StepsCadenceRecord(start, startOffset, end, endOffset, samples, metadata)
                }

                "IntermenstrualBleeding" -> {
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    IntermenstrualBleedingRecord(time, offset, metadata)
                }

                "ElevationGained" -> {
                    val value = DataHelpers.doubleValue(point, "elevation")
                    val length = LengthFactory.meters(value)
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    ElevationGainedRecord(start, startOffset, end, endOffset, length, metadata)
                }

                "WheelchairPushes" -> {
                    val count = DataHelpers.longValue(point, "count")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    WheelchairPushesRecord(start, startOffset, end, endOffset, count, metadata)
                }

                "CyclingPedalingCadenceSeries" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val samples = point.Q().map { sample ->
                        val time = Instant.ofEpochMilli(sample.s())
                        val rpm = DataHelpers.sampleDouble(sample, "rpm")
                        CadenceSample(rpm, time)
                    }
                    val metadata = DataHelpers.metadata(point)
                    CyclingPedalingCadenceRecord(start, startOffset, end, endOffset, samples, metadata)
                }

                "ActivitySession" -> {
                    val activityType = DataHelpers.enumValue(point, "activityType", ActivitySessionRecord.ACTIVITY_TYPES)
                    val title = DataHelpers.stringValue(point, "title")
                    val notes = DataHelpers.stringValue(point, "notes")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    val segmentValues = point.T()["segments"]
                    val segments = if (segmentValues != null) {
                        segmentValues.s().map { segment ->
                            val segmentStart = Instant.ofEpochMilli(segment.u())
                            val segmentEnd = Instant.ofEpochMilli(segment.t())
                            // Missing type or repetition entries become 0 for that segment.
                            val segmentType = segment.v()["type"]?.z()?.toInt() ?: 0
                            val reps = segment.v()["reps"]
                            val repetitions = if (reps != null) reps.z().toInt() else 0
                            ActivitySegment(segmentStart, segmentEnd, segmentType, repetitions)
                        }
                    } else {
                        emptyList()
                    }
                    val lapValues = point.T()["laps"]
                    val laps = if (lapValues != null) {
                        lapValues.s().map { lap ->
                            val lapStart = Instant.ofEpochMilli(lap.u())
                            val lapEnd = Instant.ofEpochMilli(lap.t())
                            val lengthValue = lap.v()["length"]
                            // The lap length is optional and stays null when absent.
                            val length = if (lengthValue != null) LengthFactory.meters(lengthValue.x()) else null
                            ActivityLap(lapStart, lapEnd, length)
                        }
                    } else {
                        emptyList()
                    }
                    val routeValues = point.T()["route"]
                    val route: b4_2
                    if (routeValues != null) {
                        val locations = routeValues.s().map { location ->
                            val time = Instant.ofEpochMilli(location.u())
                            val latitudeValue = location.v()["latitude"]
                            var longitude = 0.0
                            // Missing latitude or longitude becomes 0.0, while altitude and both
                            // accuracies stay null when absent.
                            val latitude = if (latitudeValue != null) latitudeValue.x() else 0.0
                            val longitudeValue = location.v()["longitude"]
                            if (longitudeValue != null) {
                                longitude = longitudeValue.x()
                            }
                            val altitudeValue = location.v()["altitude"]
                            val altitude = if (altitudeValue != null) LengthFactory.meters(altitudeValue.x()) else null
                            val horizontalValue = location.v()["horizontal_accuracy"]
                            val horizontalAccuracy = if (horizontalValue != null) LengthFactory.meters(horizontalValue.x()) else null
                            val verticalValue = location.v()["vertical_accuracy"]
                            val verticalAccuracy = if (verticalValue != null) LengthFactory.meters(verticalValue.x()) else null
                            RouteLocation(time, latitude, longitude, horizontalAccuracy, verticalAccuracy, altitude)
                        }
                        route = RouteData(Route(locations))
                    } else {
                        // With no route locations in the point, a true hasRoute flag yields
                        // RouteConsentRequired; otherwise the session has NoRouteData.
                        val hasRoute = point.W()["hasRoute"]
                        route = if (hasRoute != null && hasRoute.v()) RouteConsentRequired() else NoRouteData()
                    }
                    ActivitySessionRecord(
                        start, startOffset, end, endOffset, metadata, activityType, title, notes, segments, laps,
                        route, null
                    )
                }

                "BodyTemperature" -> {
                    val temperature = TemperatureFactory.celsius(DataHelpers.doubleValue(point, "temperature"))
                    val location = DataHelpers.enumValue(point, "measurementLocation", TemperatureLocations.VALUES)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BodyTemperatureRecord(time, offset, metadata, temperature, location)
                }

                "BodyFat" -> {
                    val value = DataHelpers.doubleValue(point, "percentage")
                    val percentage = Percentage(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BodyFatRecord(time, offset, percentage, metadata)
                }

                "Nutrition" -> {
                    // Each nutrient is optional: a missing key gives null, and only keys present
                    // in the point produce a value.
                    val biotin = point.W()["biotin"]?.let { MassFactory.grams(it.x()) }
                    val caffeine = point.W()["caffeine"]?.let { MassFactory.grams(it.x()) }
                    val calcium = point.W()["calcium"]?.let { MassFactory.grams(it.x()) }
                    val energy = point.W()["calories"]?.let { EnergyFactory.kilocalories(it.x()) }
                    val energyFromFat = point.W()["caloriesFromFat"]?.let { EnergyFactory.kilocalories(it.x()) }
                    val chloride = point.W()["chloride"]?.let { MassFactory.grams(it.x()) }
                    val cholesterol = point.W()["cholesterol"]?.let { MassFactory.grams(it.x()) }
                    val chromium = point.W()["chromium"]?.let { MassFactory.grams(it.x()) }
                    val copper = point.W()["copper"]?.let { MassFactory.grams(it.x()) }
                    // The remaining nutrients go through nutritionValue, which converts with
                    // StatsUtils.massOf rather than grams.
                    val dietaryFiber = nutritionValue(point, "dietaryFiber")
                    val folate = nutritionValue(point, "folate")
                    val folicAcid = nutritionValue(point, "folicAcid")
                    val iodine = nutritionValue(point, "iodine")
                    val iron = nutritionValue(point, "iron")
                    val magnesium = nutritionValue(point, "magnesium")
                    val manganese = nutritionValue(point, "manganese")
                    val molybdenum = nutritionValue(point, "molybdenum")
                    val monounsaturatedFat = nutritionValue(point, "monounsaturatedFat")
                    val niacin = nutritionValue(point, "niacin")
                    val pantothenicAcid = nutritionValue(point, "pantothenicAcid")
                    val phosphorus = nutritionValue(point, "phosphorus")
                    val polyunsaturatedFat = nutritionValue(point, "polyunsaturatedFat")
                    val potassium = nutritionValue(point, "potassium")
                    val protein = nutritionValue(point, "protein")
                    val riboflavin = nutritionValue(point, "riboflavin")
                    val saturatedFat = nutritionValue(point, "saturatedFat")
                    val selenium = nutritionValue(point, "selenium")
                    val sodium = nutritionValue(point, "sodium")
                    val sugar = nutritionValue(point, "sugar")
                    val thiamin = nutritionValue(point, "thiamin")
                    val totalCarbohydrate = nutritionValue(point, "totalCarbohydrate")
                    val totalFat = nutritionValue(point, "totalFat")
                    val transFat = nutritionValue(point, "transFat")
                    val unsaturatedFat = nutritionValue(point, "unsaturatedFat")
                    val vitaminA = nutritionValue(point, "vitaminA")
                    val vitaminB12 = nutritionValue(point, "vitaminB12")
                    val vitaminB6 = nutritionValue(point, "vitaminB6")
                    val vitaminC = nutritionValue(point, "vitaminC")
                    val vitaminD = nutritionValue(point, "vitaminD")
                    val vitaminE = nutritionValue(point, "vitaminE")
                    val vitaminK = nutritionValue(point, "vitaminK")
                    val zinc = nutritionValue(point, "zinc")
                    val mealType = DataHelpers.enumValue(point, "mealType", MealTypes.VALUES)
                    val name = DataHelpers.stringValue(point, "name")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    NutritionRecord(
                        start, startOffset, end, endOffset, metadata, biotin, caffeine, calcium, energy,
                        energyFromFat, chloride, cholesterol, chromium, copper, dietaryFiber, folate, folicAcid,
                        iodine, iron, magnesium, manganese, molybdenum, monounsaturatedFat, niacin, pantothenicAcid,
                        phosphorus, polyunsaturatedFat, potassium, protein, riboflavin, saturatedFat, selenium,
                        sodium, sugar, thiamin, totalCarbohydrate, totalFat, transFat, unsaturatedFat, vitaminA,
                        vitaminB12, vitaminB6, vitaminC, vitaminD, vitaminE, vitaminK, zinc, name, mealType
                    )
                }

                "BoneMass" -> {
                    val value = DataHelpers.doubleValue(point, "mass")
                    val mass = MassFactory.kilograms(value)
                    val time = DataHelpers.time(point)
                    val offset = DataHelpers.zoneOffset(point)
                    val metadata = DataHelpers.metadata(point)
                    BoneMassRecord(time, offset, mass, metadata)
                }

                "SleepSession" -> {
                    val title = DataHelpers.stringValue(point, "title")
                    val notes = DataHelpers.stringValue(point, "notes")
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val stageValues = point.T()["stages"]
                    val stages = if (stageValues != null) {
                        stageValues.s().map { stage ->
                            val stageStart = Instant.ofEpochMilli(stage.u())
                            val stageEnd = Instant.ofEpochMilli(stage.t())
                            val stageMap = SleepSessionRecord.STAGE_MAP
                            val stageValue = stage.v()["stage"]
                            // The stage value is looked up in STAGE_MAP; a missing value or one
                            // not in the map becomes stage type 0.
                            val mapped = (stageMap as Map<*, *>)[stageValue?.y()] as Int?
                            val stageType = mapped ?: 0
                            SleepStage(stageStart, stageEnd, stageType)
                        }
                    } else {
                        emptyList()
                    }
                    val metadata = DataHelpers.metadata(point)
                    SleepSessionRecord(start, startOffset, end, endOffset, metadata, title, notes, stages)
                }

                "PowerSeries" -> {
                    val start = DataHelpers.startTime(point)
                    val startOffset = DataHelpers.startZoneOffset(point)
                    val end = DataHelpers.endTime(point)
                    val endOffset = DataHelpers.endZoneOffset(point)
                    val samples = point.Q().map { sample ->
                        val time = Instant.ofEpochMilli(sample.s())
                        val value = DataHelpers.sampleDouble(sample, "power")
                        val power = PowerFactory.watts(value)
                        PowerSample(time, power)
                    }
                    val metadata = DataHelpers.metadata(point)
                    PowerRecord(start, startOffset, end, endOffset, samples, metadata)
                }

                else -> throw RuntimeException("Unknown data type " + point.K().s())
            }
        }
        val pageToken = response.r()
        val result = ReadRecordsResult(pageToken, recordList)
        com.bumptech.glide.e_2.j("HealthConnectClient", "Retrieve records successful.")
        return result
    }

    /**
     * Returns null when the key is absent, so a missing nutrient stays null in the
     * NutritionRecord.
     */
    private fun nutritionValue(point: x_2, key: String): Mass? {
        val value = point.W()[key]
        return if (value != null) StatsUtils.massOf(value.x()) else null
    }

    /**
     * Rebuilds the exception with the same concrete type and message, then sets the original as
     * its cause, so the remote stack trace stays attached.
     */
    private fun mapRemoteException(e: Throwable): Throwable =
        when (e) {
            is DeadObjectException -> DeadObjectException(e.message)
            is TransactionTooLargeException -> TransactionTooLargeException(e.message)
            else -> RemoteException(e.message)
        }.apply {
            initCause(e)
        }

    override fun getOutputFormat2(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun detachOutputSurface2() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * Shortens a decay fling's distance before snapping. For kind 18 it subtracts the average
     * visible page size; every other kind uses the list path, which limits the target to one item
     * away from the current index.
     */
    override fun computeScrollOffset(velocity: Float, decayOffset: Float): Float {
        when (kind) {
            18 -> {
                val absOffset = Math.abs(decayOffset)
                val layoutInfo = (primary as PagerState).layoutInfo()
                val empty = (layoutInfo.visiblePages as List<*>).isEmpty()
                var averageSize = 0
                if (!empty) {
                    val pages = layoutInfo.visiblePages as List<*>
                    val size = pages.size
                    for (page in pages) {
                        averageSize += (page as PageInfo).size
                    }
                    // Integer division: pages of 300, 320 and 340 pixels give 960 / 3 = 320; with
                    // no visible pages the average stays 0 and the full offset is kept.
                    averageSize /= size
                }
                val remaining = absOffset - averageSize
                val distance = if (remaining < 0.0f) 0.0f else remaining
                // Example: a decay offset of -900 with an average page of 320 leaves 580 pixels,
                // returned as -580; an offset smaller than one page returns 0.
                return Math.signum(decayOffset) * distance
            }

            else -> {
                val state = primary as ListState
                val spacing = state.spacing()
                val layoutMetrics = state.layoutMetrics
                val itemStep = (layoutMetrics.getValue() as ItemMetrics).itemSize + spacing
                var result = 0.0f
                // An item size plus spacing of zero would divide by zero below, so the method
                // returns 0 in that case.
                if (itemStep != 0) {
                    // A backward fling counts from the next index, because the current item is
                    // only partly scrolled off.
                    val currentIndex = if (velocity < 0.0f) state.currentIndex + 1 else state.currentIndex
                    val targetIndex = (decayOffset / itemStep).toInt() + currentIndex
                    val itemCount = state.itemCount()
                    var distance = 0
                    val boundedTarget = targetIndex.coerceIn(0, itemCount)
                    state.spacing()
                    val itemSize = (layoutMetrics.getValue() as ItemMetrics).itemSize
                    val current = currentIndex.toLong()
                    val one = 1L
                    val lower = current - one
                    val upper = current + one
                    // The target is clamped to the current index plus or minus one and then to the
                    // item count. Example: step 100, current 5 and offset 350 give target 8,
                    // clamped to 6, so |1 * 100| - 100 = 0 and the result is 0.
                    val offset = Math.abs(
                        (boundedTarget.coerceIn(
                            (if (lower < 0L) 0L else lower).toInt(),
                            (if (upper > 2147483647L) 2147483647L else upper).toInt()
                        ).coerceIn(0, state.itemCount()) - currentIndex) * itemStep
                    ) - itemStep
                    if (offset >= 0) {
                        distance = offset
                    }
                    // A zero distance is returned as 0 rather than multiplied by the velocity's
                    // sign.
                    result = if (distance == 0) distance.toFloat() else Math.signum(velocity) * distance
                }
                return result
            }
        }
    }

    /**
     * Asks the service which of the permissions in HealthPermissions.PERMISSIONS are granted: each
     * permission string is wrapped in a proto, the set is sent in one call and the reply is mapped
     * back to strings.
     */
    override suspend fun requestGrantedPermissions(): Set<String> {
        val granted = try {
            val client = primary as ServiceClient
            val permissions = HealthPermissions.PERMISSIONS
            val protos = permissions.map { permission ->
                val builder = j2_2.s()
                builder.c()
                j2_2.q(builder.y as j2_2, permission)
                builder.a() as j2_2
            }
            val permissionSet = protos.toSet()
            // Math.min(1, 5) always evaluates to 1, the same first argument the other client calls
            // pass to execute.
            val future = client.execute(Math.min(1, 5), ServiceCall(23, client, permissionSet))
            val result = h5_2.c(future) as Iterable<*>
            // Collected into a set, so the granted count cannot exceed the number of distinct
            // permission strings returned.
            result.map { (it as j2_2).r() }.toSet()
        } catch (e: RemoteException) {
            throw mapRemoteException(e)
        }
        com.bumptech.glide.e_2.j(
            "HealthConnectClient",
            "Granted " + granted.size + " out of " + HealthPermissions.PERMISSIONS.size + " permissions."
        )
        return granted
    }

    override fun releaseOutputAtTime(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * A timeout of 0 returns immediately; a negative index means no input buffer is free right
     * now.
     */
    override fun dequeueInputIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Finds the snap distance for a fling: for every visible item it measures how far the item's
     * offset is from the snap position, keeps the nearest distance at or below zero and the
     * nearest at or above zero, then picks one by fling direction. Kind 18 works on pager pages;
     * every other kind works on list items and lets the function in secondary choose.
     */
    override fun computeFlingSnapOffset(velocity: Float): Float {
        when (kind) {
            18 -> {
                val state = primary as PagerState
                val pages = state.layoutInfo().visiblePages as List<*>
                val snapPosition = secondary as SnapPosition
                val size = pages.size
                var index = 0
                var lowerBound = Float.NEGATIVE_INFINITY
                var upperBound = Float.POSITIVE_INFINITY
                var fallback: Float
                while (true) {
                    fallback = 0.0f
                    if (index >= size) {
                        break
                    }
                    val page = pages[index] as PageInfo
                    val measured = if (page is MeasuredPage) page else null
                    // Pages flagged as skipped take no part; pages that are not measured pages
                    // always count.
                    if (measured == null || !measured.isSkipped()) {
                        val viewportSize = PagerMath.viewportSize(state.layoutInfo())
                        val beforePadding = -state.layoutInfo().beforePadding
                        val afterPadding = state.layoutInfo().afterPadding
                        val pageSize = page.size
                        val pageOffset = page.offset
                        val spacing = state.layoutInfo().spacing
                        val distance = pageOffset.toFloat() -
                            snapPosition.position(viewportSize, pageSize, beforePadding, afterPadding)
                        // Example: distances -120, 80 and 400 leave -120 as the nearest behind the
                        // snap point and 80 as the nearest ahead of it.
                        if (distance <= 0.0f && distance > lowerBound) {
                            lowerBound = distance
                        }
                        if (distance >= 0.0f && distance < upperBound) {
                            upperBound = distance
                        }
                    }
                    index++
                }
                val density = (state.layoutInfoState.getValue() as PagerLayoutInfo).density
                // Flings slower than the velocity threshold, converted to pixels with the layout
                // density, count as having no direction.
                val direction = if (Math.abs(velocity) < density.toPx(SnapDefaults.VELOCITY_THRESHOLD)) {
                    0
                } else if (velocity > 0.0f) {
                    1
                } else {
                    2
                }
                if (direction == 0) {
                    // A slow fling takes the closer side, preferring the forward distance on a
                    // tie: from -120 and 80 it picks 80. A positive fling takes 80 and a negative
                    // one takes -120.
                    if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                // An infinite result means no page lay on that side, and 0 is returned so the
                // pager stays where it is.
                return if (lowerBound != Float.POSITIVE_INFINITY && lowerBound != Float.NEGATIVE_INFINITY) {
                    lowerBound
                } else {
                    fallback
                }
            }

            else -> {
                val state = primary as ListState
                val snapPosition = state.layoutInfo().snapPosition
                val items = state.layoutInfo().items as List<*>
                val size = items.size
                var index = 0
                var minDistanceToStart = Float.POSITIVE_INFINITY
                var minDistanceToEnd = Float.NEGATIVE_INFINITY
                var fallback: Float
                while (true) {
                    fallback = 0.0f
                    if (index >= size) {
                        break
                    }
                    val item = items[index] as ListItem
                    val viewportSize = h5_2.n(state.layoutInfo())
                    val beforePadding = -state.layoutInfo().beforePadding
                    val afterPadding = state.layoutInfo().afterPadding
                    val itemSize = state.layoutInfo().itemSize
                    val itemOffset = item.offset
                    // The item count is read here but not used in the calculation.
                    state.itemCount()
                    val distance = itemOffset.toFloat() -
                        snapPosition.position(viewportSize, itemSize, beforePadding, afterPadding)
                    if (distance <= 0.0f && distance > minDistanceToEnd) {
                        minDistanceToEnd = distance
                    }
                    if (distance >= 0.0f && distance < minDistanceToStart) {
                        minDistanceToStart = distance
                    }
                    index++
                }
                // When no item lies on one side of the snap point, that side copies the other, so
                // the snap function gets two finite values whenever any item is visible.
                if (minDistanceToEnd == Float.NEGATIVE_INFINITY) {
                    minDistanceToEnd = minDistanceToStart
                }
                if (minDistanceToStart == Float.POSITIVE_INFINITY) {
                    minDistanceToStart = minDistanceToEnd
                }
                // At the end of the list nothing can move forward: a forward fling gets 0 on both
                // sides, while a backward one only loses its forward option.
                if (!state.canScrollForward()) {
                    if (UiHelpers.isForwardFling(state, velocity)) {
                        minDistanceToEnd = 0.0f
                        minDistanceToStart = 0.0f
                    } else {
                        minDistanceToStart = 0.0f
                    }
                }
                // At the start of the list the backward option becomes 0, and a fling that is not
                // forward also loses its forward option.
                if (!state.canScrollBackward()) {
                    val isForward = UiHelpers.isForwardFling(state, velocity)
                    minDistanceToEnd = 0.0f
                    if (!isForward) {
                        minDistanceToStart = 0.0f
                    }
                }
                val lowerValue = minDistanceToEnd
                val upperValue = minDistanceToStart
                // The function in secondary chooses the final distance from the velocity and the
                // two bounds; for distances -50 and 30 it receives (velocity, -50, 30).
                val finalDistance = ((secondary as (Float, Float, Float) -> Any?)
                    .invoke(velocity, lowerValue, upperValue) as Number).toFloat()
                // A value other than the two bounds or 0 is reported but still used.
                if (finalDistance != lowerValue && finalDistance != upperValue && finalDistance != 0.0f) {
                    Failures.report("Final Snapping Offset Should Be one of $lowerValue, $upperValue or 0.0")
                }
                // An infinite choice falls back to 0.
                return if (finalDistance != Float.POSITIVE_INFINITY && finalDistance != Float.NEGATIVE_INFINITY) {
                    finalDistance
                } else {
                    fallback
                }
            }
        }
    }

    /**
     * Handles a failed offerings load: a toast is shown only when the error carries an underlying
     * message. In every case the error is logged, the controller's options are cleared and an
     * exception is recorded with the crash reporter.
     */
    override fun onError(error: PurchasesError) {
        val controller = primary as PaywallController
        val context = controller.context
        if (error.underlyingErrorMessage != null) {
            val underlyingErrorMessage = error.underlyingErrorMessage!!
            // The checks run in order: billing unavailable, feature not supported, then the
            // network error code, and anything else gets the generic billing message.
            if (underlyingErrorMessage.contains("BILLING_UNAVAILABLE", false)) {
                val string = context.getString(R.string.errorToast_billing_billingUnavailable)
                Toasts.create(context, string, 2, null, 1).show()
            } else {
                val underlyingErrorMessage1 = error.underlyingErrorMessage!!
                if (underlyingErrorMessage1.contains("FEATURE_NOT_SUPPORTED", false)) {
                    val string = context.getString(R.string.errorToast_billing_featureNotSupported)
                    Toasts.create(context, string, 2, null, 1).show()
                } else if (error.code == PurchasesErrorCode.NetworkError) {
                    val string = context.getString(R.string.errorToast_billing_network)
                    Toasts.create(context, string, 2, null, 1).show()
                } else {
                    val string = context.getString(R.string.errorToast_billing_unknown)
                    Toasts.create(context, string, 2, null, 1).show()
                }
            }
        }
        JourneyLog.log("AppJourney Verlauf getOfferingsAndHandleAboScreen onError! error=$error")
        // Null options tell the paywall that no packages are loaded.
        controller.options = null
        CrashReporter.instance().record(Exception("getOfferingsAndHandleAboScreen onError"))
    }

    /**
     * Handles loaded offerings: takes the offering named by the paywall config, or the current one
     * when the config has no id, builds one PackageOption per package and then calls the callback
     * in secondary.
     */
    override fun onReceived(offerings: Offerings) {
        val controller = primary as PaywallController
        val onLoaded = secondary as () -> Any?
        val config = controller.config
        val current: Offering? = if (config.id == null) {
            offerings.current
        } else {
            offerings.getOffering(config.id!!)
        }
        JourneyLog.log(
            "AppJourney Verlauf Purchase getOfferingsAndHandleAboScreen onReceived! currentOffering null=" +
                (current == null) + ", available Offerings: " + offerings.all.keys
        )
        // When the chosen offering is missing, options stay as they were and the callback in
        // secondary is not called.
        if (current != null) {
            // The monthly package is looked up by its identifier "$rc_monthly".
            val monthly = current.availablePackages.firstOrNull { it.identifier == "\$rc_monthly" }
            val availablePackages = current.availablePackages
            // A LinkedHashMap keeps the packages in the order the offering lists them, keyed by
            // the package itself.
            controller.options = availablePackages.associateByTo(LinkedHashMap(), { it }) { pkg ->
                val context = AppController.appContext
                val option = PackageOption(0)
                option.pkg = pkg
                // The price is computed once from the option's product and kept on the option.
                option.price = option.priceOf(option.product())
                val price = option.price
                // The billing period comes from the package identifier, and later branches depend
                // on it.
                option.duration = BillingPeriod.fromIdentifier(pkg.identifier)
                val hasTrial = option.trialDays() > 0
                option.period().getIntervalTitle(context)
                if (hasTrial) {
                    val trialDays = option.trialDays()
                    val resources = context.resources
                    resources.getQuantityString(R.plurals.aboTestPhaseDays, trialDays, trialDays)
                }
                if (option.product().identifier != "\$rc_monthly" && monthly != null) {
                    val monthlyPrice = option.priceOf(monthly)
                    val months = when (option.period()) {
                        BillingPeriod.ANNUAL -> 12
                        BillingPeriod.HALF_ANNUAL -> 6
                        BillingPeriod.QUARTERLY -> 3
                        else -> 1
                    }
                    val fullPrice = monthlyPrice * months
                    context.getString(
                        R.string.aboSavePercent,
                        Math.round((fullPrice - option.priceOf(option.product())) / fullPrice * 100.0).toInt()
                    )
                }
                if (option.period() != BillingPeriod.MONTHLY) {
                    val periodPrice = option.priceOf(option.product())
                    var perMonth: Double
                    if (option.period() == BillingPeriod.QUARTERLY) {
                        perMonth = periodPrice / 3.0
                    } else if (option.period() == BillingPeriod.HALF_ANNUAL) {
                        perMonth = periodPrice / 6.0
                    } else if (option.period() != BillingPeriod.ANNUAL) {
                        perMonth = 99.0
                    } else {
                        perMonth = periodPrice / 12.0
                    }
                    if (Math.abs(perMonth - Math.round(perMonth)) < 0.005) {
                        perMonth -= 0.01
                    }
                    DecimalFormat("0.00").format(perMonth)
                    option.describe()
                }
                val identifier = pkg.identifier
                val period = option.period()
                val trialDays = option.trialDays()
                Log.d("e", "Option $identifier: $price for $period. trial=$trialDays")
                option
            }
            // Called only after the whole options map has been assigned, so the callback sees
            // every package.
            onLoaded.invoke()
            return
        }
    }

    /**
     * Loops while the codec returns -3, so callers only ever see a buffer index or another status
     * value.
     */
    override fun dequeueOutputIndex(info: MediaCodec.BufferInfo): Int {
        var dequeueOutputBufferIndex: Int
        do {
            dequeueOutputBufferIndex = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (dequeueOutputBufferIndex == -3)
        return dequeueOutputBufferIndex
    }

    /**
     * Hands back this same object as the PermissionSource.
     */
    override fun getCodecView(): PermissionSource {
        return this
    }

    override fun setVideoScaling(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Returns the features object chosen in the (Context, String) constructor.
     */
    override fun getCallbackHolder(): FeatureSet {
        return secondary as FeatureSet
    }

    /**
     * The text depends on kind: 3 prints the lower and upper insets, 9 prints the owner's class
     * name with the entries collected by addValue, 26 prints the nine matrix values, and any other
     * kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            3 -> return "Bounds{lower=" + (primary as CompatInsets) + " upper=" + (secondary as CompatInsets) + "}"
            9 -> {
                val builder = StringBuilder(100)
                // Example: an owner of class Foo with entries "a=1" and "b=2" prints "Foo{a=1,
                // b=2}".
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val values = primary as ArrayList<*>
                val size = values.size
                for (i in 0 until size) {
                    builder.append(values[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }

            26 -> {
                val matrix = primary as MatrixHolder?
                var text = "[ "
                // When primary is null the value loop is skipped, so only the brackets and the
                // held value are printed.
                if (matrix != null) {
                    for (i in 0 until 9) {
                        val builder = Builders.startWith(text)
                        text = BuilderText.appendThen((primary as MatrixHolder).values[i], " ", builder)
                    }
                }
                return Concat.builder(text, "] ").append(primary as MatrixHolder?).toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Converts each record to a proto, sends them in one insert call and returns a new
     * InsertRecordsResult built without the reply's contents.
     */
    override suspend fun insertRecords(list: List<Record>): InsertRecordsResult {
        val recordIdsList = try {
            val client = primary as ServiceClient
            val protos = list.map { RecordProtos.toProto(it) }
            val wrapper = InsertRecordsWrapper(protos)
            val future = client.execute(1, ServiceCall(24, client, wrapper))
            h5_2.c(future) as List<*>
        } catch (e: RemoteException) {
            throw mapRemoteException(e)
        }
        // The message counts the records that were sent.
        com.bumptech.glide.e_2.j("HealthConnectClient", list.size.toString() + " records inserted.")
        return InsertRecordsResult()
    }

    override fun inputBufferAt(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface2(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun outputBufferAt(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun subscribeVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(list)
    }

    /**
     * Sets up kind 9 for addValue and toString: the owner's class name opens the text, and an
     * empty list collects the entries.
     */
    constructor(owner: Any?) {
        kind = 9
        secondary = owner
        primary = ArrayList<String>()
    }

    /**
     * this(12) first puts the current user into primary, then the history source is stored in
     * secondary.
     */
    constructor(source: HistoryModel) : this(12) {
        secondary = source
    }

    /**
     * Fills the slots by kind with fresh objects, so each kind starts with its own state; kinds 12
     * and 25 read the current user once, so a user stored later is not seen by this instance.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Kind 5 pairs a 512-byte buffer with the data stream that writes into it, as
                // encode requires.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }

            11 -> {
                val availability = ApiAvailability.DEFAULT
                primary = SparseIntArray()
                secondary = availability
            }

            12 -> {
                val user = UserStore.get().user as User
                primary = user
            }

            15 -> {
                primary = Tracker()
                secondary = Tracker()
            }

            16 -> {
                primary = NodeVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            25 -> {
                val user = UserStore.get().user as User
                primary = user
                // Kind 25 feeds averageWeightForWeek, which reads the user in primary and the
                // user's weight list in secondary.
                secondary = user.miscData.weightDateList
            }

            else -> primary = NodeVector(arrayOfNulls<LayoutNode>(16))
        }
    }

    /**
     * Kind 0 wraps the spec in an observable value, so layoutSpec always reads the latest spec
     * stored there.
     */
    constructor(node: LayoutNode, spec: LayoutSpec) {
        kind = 0
        primary = node
        secondary = States.mutableOf(spec)
    }

    /**
     * Kind 14 supplies buildNotification and its helpers with the service and the day to show.
     */
    constructor(service: TrainingService, identifier: DayIdentifier) {
        kind = 14
        primary = service
        secondary = identifier
    }

    /**
     * Kind 19 takes the list path of computeScrollOffset and computeFlingSnapOffset, since only 18
     * selects the pager path; the snap function ends up in secondary.
     */
    constructor(state: ListState, snapFunction: (Float, Float, Float) -> Any?, tuning: SnapTuning) {
        kind = 19
        primary = state
        secondary = snapFunction
    }

    /**
     * Kind 26 keeps the matrix in secondary and leaves primary null.
     */
    constructor(matrix: MatrixSource) {
        kind = 26
        secondary = matrix
    }

    constructor(configSource: ConfigSource) {
        kind = 29
        // Kind 29 keeps a synchronized map in secondary, so single map calls from several threads
        // do not corrupt it.
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = configSource
    }

    constructor(
        app: AppInstance,
        installations: InstallationSource,
        fetcher: ConfigFetcher,
        cache: ConfigCache,
        context: Context,
        namespace: String,
        metadata: ConfigMetadata,
        executor: ScheduledExecutorService
    ) {
        kind = 28
        // The same set goes into primary and into the RealtimeConnection, so listeners added
        // through primary are seen by the connection.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeConnection(app, installations, fetcher, cache, context, namespace, listeners, metadata, executor)
    }

    /**
     * Kind 20 is the health-data client used by readRecords, readAggregateMetrics, insertRecords
     * and requestGrantedPermissions, which talk to the ServiceClient in primary.
     */
    constructor(context: Context, packageName: String) {
        kind = 20
        // An empty package name is rejected before any binding is created.
        if (packageName.length == 0) {
            throw IllegalArgumentException("Service package name must not be empty.")
        }
        val binding = ServiceBinding(packageName, 5)
        val client = ServiceClient(context, binding)
        // Only this one package gets a FeatureResolver; every other package gets the empty default
        // features.
        val features: Any = if (packageName == "com.google.android.apps.healthdata") {
            FeatureResolver(packageName, 1, context)
        } else {
            DefaultFeatures.EMPTY
        }
        primary = client
        secondary = features
    }

    constructor(stack: HttpStack) {
        kind = 6
        // Kind 6 pairs the HTTP stack with a new pool that performRequest passes on when reading
        // bodies.
        val pool = HttpData()
        primary = stack
        secondary = pool
    }

    /**
     * Kind 27 wraps a codec; on API 35 and later with a loudness helper, the codec is added to the
     * controller and recorded in the helper's codec set, which stopAndRelease undoes.
     */
    constructor(codec: MediaCodec, loudness: LoudnessHelper?) {
        kind = 27
        primary = codec
        secondary = loudness
        if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
            val controller = loudness.controller as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                UiHelpers.verify((loudness.codecs as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // Kind 10 reads the resources and the package that owns a known string, so
                // stringByName searches that package.
                Guards.checkNotNull(context)
                val resources = context.resources
                primary = resources
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }

            13 -> {
                primary = (UserStore.get().user as User).trainData
                // The store is created on first use and then shared through its static instance;
                // secondary holds that store's section DAO.
                if (FollowAlongStore.instance == null) {
                    FollowAlongStore.instance = FollowAlongStore(context)
                }
                val store = FollowAlongStore.instance
                secondary = store!!.database.getSectionDao()
            }

            22 -> {
                // Kind 22 leaves secondary null, which backendFactory reads as a map not yet
                // loaded.
                secondary = null
                primary = context
            }

            else -> {
                // Any other kind keeps the context in secondary and a null primary, the state
                // cacheDir expects before its first call.
                secondary = context
                primary = null
            }
        }
    }

    /**
     * Kind 3 converts both bounds to compat insets, which toString prints as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 3
        primary = CompatInsets.of(bounds.lowerBound)
        secondary = CompatInsets.of(bounds.upperBound)
    }
}
