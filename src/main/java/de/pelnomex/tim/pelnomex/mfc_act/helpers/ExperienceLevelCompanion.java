package de.pelnomex.tim.pelnomex.mfc_act.helpers;

/**
 * Has no members; ExperienceLevel exposes one shared instance as Companion. The lookups by id are
 * static members of ExperienceLevel.
 */
public final class ExperienceLevelCompanion {
}
