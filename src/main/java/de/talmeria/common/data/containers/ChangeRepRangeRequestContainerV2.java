/*
 * Holds the same request as the three-field goal repetition container and adds a list of custom
 * exercises, all exposed to Gson. equals and hashCode use Objects helpers over all four fields, so
 * the custom exercise list is part of equality. The constructor and setters store values as given.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Request for changing the goal repetition setting of an {@link Exercise}.
 *
 * This is Version 2, so it works with the {@link CustomExercise} feature. Adding a {@link CustomExercise} is the sole
 * difference
 */
public class ChangeRepRangeRequestContainerV2 {

    @Expose
    private String mail;
    @Expose
    private Exercise exercise;
    @Expose
    private Integer goalRepSetting;
    @Expose
    private ArrayList<CustomExercise> customExercises;


    /**
     * Keeps the passed list reference, so later edits to that list change this request.
     */
    public ChangeRepRangeRequestContainerV2(String mail, Exercise exercise, Integer goalRepSetting, ArrayList<CustomExercise> customExercises) {
        this.mail = mail;
        this.exercise = exercise;
        this.goalRepSetting = goalRepSetting;
        this.customExercises = customExercises;
    }

    /**
     * Objects.equals treats two nulls as equal. Two requests with the same mail, exercise and
     * setting still differ if their customExercises lists differ in content or order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChangeRepRangeRequestContainerV2 that = (ChangeRepRangeRequestContainerV2) obj;
        return Objects.equals(mail, that.mail) && Objects.equals(exercise, that.exercise) && Objects.equals(goalRepSetting, that.goalRepSetting) && Objects.equals(customExercises, that.customExercises);
    }

    public ArrayList<CustomExercise> getCustomExercises() {
        return customExercises;
    }

    public Exercise getExercise() {
        return exercise;
    }


    public Integer getGoalRepSetting() {
        return goalRepSetting;
    }


    public String getMail() {
        return mail;
    }


    /**
     * Objects.hash builds the hash from the same four fields equals uses, with 31 as the
     * multiplier and 1 as the start, and null counted as 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mail, exercise, goalRepSetting, customExercises);
    }

    public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
        this.customExercises = customExercises;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }


    public void setGoalRepSetting(Integer goalRepSetting) {
        this.goalRepSetting = goalRepSetting;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * Wraps the mail in single quotes so that empty or space-padded values show up in logs.
     */
    @Override
    public String toString() {
        return "ChangeRepRangeRequestContainer{" +
                "mail='" + mail + '\'' +
                ", exercise=" + exercise +
                ", goalRepSetting=" + goalRepSetting +
                ", customExercises=" + customExercises +
                '}';
    }


    /**
     * Leaves every field null for Gson deserialization.
     */
    public ChangeRepRangeRequestContainerV2() {

    }

}
