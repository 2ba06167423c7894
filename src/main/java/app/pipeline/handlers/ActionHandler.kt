/*
 * Dispatches on a fixed integer kind to one of thirteen unrelated callbacks, casting the captured
 * payload and the argument to the types each branch expects. The branches record onboarding and
 * questionnaire answers, resolve a back-stack entry against a navigator, build a polymorphic
 * serialization descriptor, prune date sets in preferences, produce movement labels, descriptor
 * element text and a hidden-exercise check. Kind and payload are set once at construction, so one
 * instance always runs the same branch. Most branches return Unit; kinds 2 and 5 can return null,
 * and 6, 7 and 8 return a value.
 */
package app.pipeline.handlers

import analytics.onboarding.OnboardingTracker
import androidx.lifecycle.w0
import app.clock.ClockSource
import app.core.AppTaskHandler
import app.exercise.MovementLabelProvider
import app.ops.MultiTaskSuspendLambda
import app.quest2.AgeCategoryOption
import app.quest2.GenderLogoFragment
import app.quest2.OptionQuestFragment
import app.quest2.ProgressQuestFragment2
import app.quest2.QuestFragment
import app.quest2.SingleChoiceQuestFragment
import app.questionnaire.QuestAnswerType
import app.exercises.filter.SearchMatcher
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import de.talmeria.common.data.User
import de.talmeria.common.data.exercisecatalog.MainMovements
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kq.z_2
import app.pipeline.handlers.d_2

/**
 * Kind and payload must agree: each branch casts payload unchecked, so a mismatched pair throws
 * ClassCastException on the first invoke rather than at construction.
 */
class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The third argument is accepted and discarded, so this behaves exactly like the two-argument
     * constructor.
     */
    constructor(kind: Int, payload: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(kind, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? =
        when (kind) {
            0 -> {
                (payload as d_2).a(null)
                Unit
            }
            1 -> {
                val screen = payload as OnBoardingWelcomeScreen
                // The gender is written onto the current user before it is logged and tracked, so
                // both calls see the stored value, and gender.id is sent as the "answer" property.
                val gender = it as Gender
                (AppTaskHandler.getInstance().user as User).privateData.gender = gender
                AnalyticsLogger.logEvent(AnalyticsEvent.ONB_GENDER, "answer", gender.id)
                OnboardingTracker.trackAnswer(QuestAnswerType.GENDER, gender, screen)
                z_2.y(w0.f(screen), null, null, MultiTaskSuspendLambda(screen, null, 10), 3)
                Unit
            }
            // Returns null when the entry has no destination or navigator.c gives null, and
            // returns the same entry when c gives back the identical destination. Otherwise it
            // asks navigator.b() for a new entry for the returned destination.
            2 -> {
                val navigator = payload as w9.n0_2<w9.v_2>
                val backStackEntry = it as w9.i_2
                val entryState = backStackEntry.E
                val destination = backStackEntry.y
                var result: w9.i_2? = null
                if (destination != null) {
                    entryState.a()
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        result =
                            if (navigated == destination) {
                                backStackEntry
                            } else {
                                navigator.b().b(navigated, navigated.g(entryState.a()))
                            }
                    }
                }
                result
            }
            3 -> {
                val serializer = payload as wq.d_2<*>
                val builder = it as yq.a_2
                builder.element("type", ar.h1_2.b)
                // The "value" element gets a serial name built from the base class, e.g. base
                // class Animal gives "kotlinx.serialization.Polymorphic<Animal>".
                builder.element(
                    "value",
                    nr.l_2.h(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        yq.i_2.b,
                        emptyArray<yq.g_2>(),
                    ),
                )
                builder.annotations = kp.t_2.x
                Unit
            }
            4 -> {
                val vector = payload as h1.e_2<*>
                val content = vector.x
                val size = vector.z
                // Only the first z slots of x are visited, so any capacity past size is ignored.
                for (index in 0 until size) {
                    (content[index] as r2.r0_2).b()
                }
                Unit
            }
            5 -> {
                val clock = payload as ClockSource
                val preferences = it as h5.b_2
                val countKey = ClockSource.COUNT_KEY
                var count = 0L
                // Date sets that contain today are reduced to today alone; all other date sets are removed.
                for (entry in preferences.a().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as h5.d_2<Any?>
                        val value = entry.value as Set<*>
                        val today = clock.formatDate(System.currentTimeMillis())
                        if (value.contains(today)) {
                            val set = HashSet<Any>(1)
                            Objects.requireNonNull(today)
                            if (!set.add(today)) {
                                throw IllegalArgumentException("duplicate element: " + today)
                            }
                            preferences.d(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        preferences.c(key)
                    }
                }
                // With no set kept, the count key is removed rather than stored as 0.
                if (count == 0L) {
                    preferences.c(countKey)
                } else {
                    preferences.d(countKey, count)
                }
                null
            }
            6 -> {
                val descriptor = payload as yq.h_2
                val index = it as Int
                // Example: element 0 named "id" whose descriptor's serial name is "kotlin.Int"
                // gives "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            7 -> {
                val provider = payload as MovementLabelProvider
                val movement = it as MainMovements
                val labelRes =
                    when (movement) {
                        MainMovements.SquatMove -> R.string.movement_squatMove
                        MainMovements.PullHorizontal -> R.string.movement_pullHorizontal
                        MainMovements.PullVertical -> R.string.movement_pullVertical
                        MainMovements.PushHorizontal -> R.string.movement_pushHorizontal
                        MainMovements.PushVertical -> R.string.movement_pushVertical
                        MainMovements.NotAMainMovement -> R.string.movement_notAMainMovement
                        MainMovements.DeadliftMove -> R.string.movement_deadliftMove
                    }
                provider.context.getString(labelRes)
            }
            8 -> {
                val matcher = payload as SearchMatcher
                val exerciseId = it as Int
                var hidden = false
                // Only ids from 100000 up are looked up as custom exercises.
                if (exerciseId >= 100000) {
                    val trainData = matcher.user.trainData
                    val customExercise = trainData.getCustomExercise(exerciseId)
                    if (customExercise != null && customExercise.isHidden) {
                        hidden = true
                    }
                }
                hidden
            }
            9 -> {
                val fragment: QuestFragment = payload as GenderLogoFragment
                val option = it as AgeCategoryOption
                // The listener is notified only after the answer is set, and only if one is
                // attached.
                fragment.setAnswer(option.category)
                fragment.answerListener?.onAnswerChanged()
                Unit
            }
            10 -> {
                val fragment = payload as SingleChoiceQuestFragment<*>
                val selected = it as List<*>
                // An empty list still sets an answer (the mapped empty selection) but clears
                // hasSelection. Unlike the other fragment branches, this one does not notify
                // answerListener.
                fragment.hasSelection = !selected.isEmpty()
                fragment.setAnswer(fragment.mapSelection(selected))
                Unit
            }
            11 -> {
                val fragment = payload as OptionQuestFragment<*>
                // The answer is set before onOptionSelected runs, and the listener is notified
                // last.
                fragment.setAnswer(fragment.mapOption(it))
                fragment.onOptionSelected(it)
                fragment.answerListener?.onAnswerChanged()
                Unit
            }
            else -> {
                val fragment: QuestFragment = payload as ProgressQuestFragment2
                val body = it as TargetBody
                fragment.setAnswer(body)
                fragment.answerListener?.onAnswerChanged()
                Unit
            }
        }
}
