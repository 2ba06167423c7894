/*
 * Holds a user's onboarding questionnaire answers as one serializable sub-object of the user. Each
 * single-choice answer is a nullable enum, where null means not answered yet. Each multi-choice
 * answer is a list of enum values that starts empty. The `@Expose` marks let a Gson instance
 * configured to require that annotation read and write every answer field.
 */
package de.talmeria.common.data.user.onboardingQuest

import com.google.gson.annotations.Expose

import de.talmeria.common.data.AbstractUserSubObject
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.onboardingQuest.enums.BestBodyShapeTime
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity
import de.talmeria.common.data.user.onboardingQuest.enums.Goal
import de.talmeria.common.data.user.onboardingQuest.enums.GoalAchievementConfidence
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent
import de.talmeria.common.data.user.onboardingQuest.enums.InjuryRegion
import de.talmeria.common.data.user.onboardingQuest.enums.Issue
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation
import de.talmeria.common.data.user.onboardingQuest.enums.MuscleRegion
import de.talmeria.common.data.user.onboardingQuest.enums.PhysicalEnergy
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange
import de.talmeria.common.data.user.onboardingQuest.enums.UsualSleep
import de.talmeria.common.data.user.onboardingQuest.enums.WaterConsumption
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutTime

import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a freshly built instance has every answer unset. List properties are typed as read-only
 * `List`, so callers change an answer by assigning a new list. The generated `equals`, `hashCode`
 * and `copy` cover only these constructor properties. `copy` is shallow, so copies share the same
 * list and `goalDate` instances.
 */
data class OnboardingQuests(
    @Expose var ageCategory: AgeCategory? = null,
    @Expose var goalBasic: Goal? = null,
    @Expose var motivations: List<Motivation> = mutableListOf(),
    @Expose var muscleFocus: List<MuscleRegion> = mutableListOf(),
    @Expose var bodyShape: BodyShape? = null,
    @Expose var targetBody: TargetBody? = null,
    @Expose var trainingFrequency: TrainingFrequency? = null,
    @Expose var bestBodyShapeTime: BestBodyShapeTime? = null,
    @Expose var typicalWeightChange: TypicalWeightChange? = null,
    @Expose var issues: List<Issue> = mutableListOf(),
    @Expose var workoutTime: WorkoutTime? = null,
    @Expose var workoutLocation: WorkoutLocation? = null,
    @Expose var workoutEquipment: WorkoutEquipment? = null,
    @Expose var injuryRegions: List<InjuryRegion> = mutableListOf(),
    @Expose var everydayActivity: EverydayActivity? = null,
    @Expose var physicalEnergy: PhysicalEnergy? = null,
    @Expose var usualSleep: UsualSleep? = null,
    @Expose var waterConsumption: WaterConsumption? = null,
    @Expose var goalEvent: GoalEvent? = null,
    @Expose var goalDate: Date? = null,
    @Expose var goalAchievementConfidence: GoalAchievementConfidence? = null,
    @Expose var maybeAlreadySubscribed: Boolean = false,

) : AbstractUserSubObject()
