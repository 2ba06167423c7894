/*
 * Acts as a no-argument function that runs one of seven actions picked by selector, using four
 * untyped fields that each branch casts. The branches: set three motion specs, hide or adjust a
 * bottom sheet through coroutines, dispatch a training button, restart an animation, apply a
 * function to three states, move work into a foreground service, or toggle an item in a selection
 * list. Branch 5 returns null; every other branch returns Unit.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SheetValue
import androidx.work.impl.foreground.SystemForegroundService

class SwitchAction(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val provider = first as ShapeProvider
                val shape1 = second as MotionSpec
                val shape2 = third as MotionSpec
                val shape3 = fourth as MotionSpec
                provider.firstSpec = shape1
                provider.secondSpec = shape2
                provider.thirdSpec = shape3
            }
            1 -> {
                val provider = first as ShapeProvider
                val scope = second as CoroutineScope
                val shape = third as AnimatableState
                val block = fourth as Function0<Unit>
                // When the sheet is expanded and also has a partially expanded anchor, two
                // coroutines start side by side. Otherwise a single coroutine starts, with
                // SearchConfig holding block attached as its completion handler.
                if (provider.sheetState.currentValue.value == SheetValue.Expanded && provider.sheetState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)) {
                    CoroutineBuilders.launch(scope, null, null, ActionCoroutine(shape, null, 5), 3)
                    CoroutineBuilders.launch(scope, null, null, SheetCoroutine(provider, null, 0), 3)
                } else {
                    CoroutineBuilders.launch(scope, null, null, SheetCoroutine(provider, null, 1), 3).invokeOnCompletion(SearchConfig(1, block))
                }
            }
            2 -> {
                val holder = first as MutableStateHolder
                val start = second as Function0<Unit>
                val stop = third as Function0<Unit>
                val resume = fourth as Function0<Unit>
                // The when covers every listed button type; the last three types do nothing when
                // pressed.
                when (holder.value as TrainingButtonType) {
                    TrainingButtonType.START_TRAINING, TrainingButtonType.CONTINUE_TRAINING -> start()
                    TrainingButtonType.STOP_TRAINING -> stop()
                    TrainingButtonType.BACK_TO_TRAINING -> resume()
                    TrainingButtonType.FINISH_TRAINING_WEEK, TrainingButtonType.NEXT_EXERCISE, TrainingButtonType.HIDDEN -> {}
                }
            }
            3 -> {
                val source = first
                val state = second as FloatState
                val key = third
                val onToggle = fourth as AnimationCurve
                // The animation is rebuilt only when the start or target value has changed, so
                // repeated calls with the same pair leave a running animation alone. On a change,
                // it is marked unfinished and flagged to start on the next frame.
                if (source != state.initialValue || key != state.targetValue) {
                    state.initialValue = source
                    state.targetValue = key
                    state.animation = ActionFlow(onToggle, state.typeConverter, source, key, null)
                    state.transition.refreshNeeded.value = true
                    state.isFinished = false
                    state.startOnNextFrame = true
                }
            }
            4 -> {
                ResultUtils.applyToStates(
                    first as Function2<*, *, *>,
                    second as MutableStateHolder,
                    third as MutableStateHolder,
                    fourth as MutableStateHolder
                )
            }
            5 -> {
                val context = first as StartupAppInitializer
                val workId = second as java.util.UUID
                val foregroundInfo = third as ForegroundInfo
                val appContext = fourth as Context
                val uuidString = workId.toString()
                val internalSpec = context.workSpecs.find(uuidString)
                // The work spec must still exist and must not be finished. Otherwise the call
                // throws before any processor state changes.
                if (internalSpec == null || internalSpec.state.isFinished()) {
                    throw java.lang.IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = context.processor as ForegroundProcessor
                // Holding processor.lock makes moving the worker from the enqueued map to the
                // foreground map atomic with respect to other code that takes the same lock.
                synchronized(processor.lock) {
                    WorkLogger.get().info(ForegroundProcessor.TAG, "Moving WorkSpec ($uuidString) to the foreground")
                    val wrapper = processor.enqueuedWorkers.remove(uuidString)
                    if (wrapper != null) {
                        // A single wake lock is acquired when the first worker moves to the
                        // foreground, and it is reused for later ones.
                        if (processor.wakeLock == null) {
                            val wakeLock = WakeLockFactory.create(processor.appContext)
                            processor.wakeLock = wakeLock
                            wakeLock.acquire()
                        }
                        processor.foregroundWorkers[uuidString] = wrapper
                        val startIntent = ForegroundDispatcher.createStartIntent(processor.appContext, com.google.android.gms.internal.measurement.b4_2.n(wrapper.workSpec), foregroundInfo)
                        processor.appContext.startForegroundService(startIntent)
                    }
                }
                val generationalId = com.google.android.gms.internal.measurement.b4_2.n(internalSpec)
                // Whether or not a worker was moved, an ACTION_NOTIFY intent is sent to
                // SystemForegroundService. It carries the notification, its id, the service type,
                // and the spec's id and generation.
                val intent = Intent(appContext, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                appContext.startService(intent)
                return null
            }
            else -> {
                val key = first
                val iconType = second
                val onToggle = third as Function1<List<Any?>, Unit>
                val state = fourth as MutableStateHolder
                val selected = ListUtils.toArrayList(state.value as List<Any?>)
                // With [A, B], key A gives [B]. Key C with iconType B gives [A, C]. Key B equal to
                // iconType B, starting from [A], gives [B], because the list is cleared before the
                // add.
                if (selected.contains(key)) {
                    selected.remove(key)
                } else {
                    if (iconType != null) {
                        selected.remove(iconType)
                        if (key == iconType) {
                            selected.clear()
                        }
                    }
                    selected.add(key)
                }
                // The new list is written to state before onToggle reads it back, so the callback
                // sees the updated selection.
                state.value = ListUtils.toList(selected)
                onToggle.invoke(state.value as List<Any?>)
            }
        }
        return Unit
    }
}
