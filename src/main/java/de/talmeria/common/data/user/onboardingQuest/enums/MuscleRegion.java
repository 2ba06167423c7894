package de.talmeria.common.data.user.onboardingQuest.enums;

import de.talmeria.common.data.training.Muscle;

import java.util.List;

import lists.EmptyState2;

import app.callbacks.AppUtils;

/**
 * Each region maps to its muscles, and NONE maps to EmptyState2.INSTANCE.
 */
public enum MuscleRegion {
    ABS(AppUtils.singletonList2(Muscle.Abs)),
    BUTT(AppUtils.singletonList2(Muscle.Glute)),
    LEGS(AppUtils.listOf(new Muscle[]{Muscle.Quad, Muscle.Hamstring})),
    BACK(AppUtils.listOf(new Muscle[]{Muscle.Back, Muscle.UpperBack})),
    ARMS(AppUtils.listOf(new Muscle[]{Muscle.Biceps, Muscle.Triceps})),
    CHEST(AppUtils.singletonList2(Muscle.Chest)),
    SHOULDERS(AppUtils.listOf(new Muscle[]{Muscle.Sidedelt, Muscle.Frontdelt})),
    NONE(EmptyState2.INSTANCE);
    private final List<Muscle> muscles;

    /**
     * Unchecked cast. The list is stored as given, not copied, so every caller of getMuscles
     * shares it.
     */
    MuscleRegion(List<? extends Muscle> list) {
        this.muscles = (List<Muscle>) list;
    }

    public final List<Muscle> getMuscles() {
        return this.muscles;
    }
}
