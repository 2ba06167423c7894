/*
 * Groups training muscles into body regions that can be chosen, with each constant holding a fixed
 * list of Muscle values.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

import de.talmeria.common.data.training.Muscle;

import java.util.List;

import lists.EmptyState2;

import kotlin.collections.CollectionsKt;

public enum MuscleRegion {
    ABS(CollectionsKt.listOf(Muscle.Abs)),
    BUTT(CollectionsKt.listOf(Muscle.Glute)),
    LEGS(CollectionsKt.listOf(new Muscle[]{Muscle.Quad, Muscle.Hamstring})),
    BACK(CollectionsKt.listOf(new Muscle[]{Muscle.Back, Muscle.UpperBack})),
    ARMS(CollectionsKt.listOf(new Muscle[]{Muscle.Biceps, Muscle.Triceps})),
    CHEST(CollectionsKt.listOf(Muscle.Chest)),
    SHOULDERS(CollectionsKt.listOf(new Muscle[]{Muscle.Sidedelt, Muscle.Frontdelt})),
    NONE(EmptyState2.INSTANCE);
    private final List<Muscle> muscles;

    MuscleRegion(List<? extends Muscle> list) {
        // The unchecked cast widens the wildcard list so that getMuscles can return List<Muscle>.
        // The list is stored rather than copied, so every caller of getMuscles receives this same
        // instance.
        this.muscles = (List<Muscle>) list;
    }

    public final List<Muscle> getMuscles() {
        return this.muscles;
    }
}
