/*
 * Holds two JSON-exposed results, a TrainingWeek and a User, with plain getters and setters. No
 * constructor fills them, so each value stays null until its setter runs or a deserializer sets
 * it.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingWeek;

public class QuestionCatalogChangeResponse {

    @Expose
    private TrainingWeek lastTrainingWeek;

    @Expose
    private User userWithoutTrainingPlan;

    public TrainingWeek getLastTrainingWeek() {
        return lastTrainingWeek;
    }

    public User getUserWithoutTrainingPlan() {
        return userWithoutTrainingPlan;
    }

    public void setLastTrainingWeek(TrainingWeek lastTrainingWeek) {
        this.lastTrainingWeek = lastTrainingWeek;
    }

    public void setUserWithoutTrainingPlan(User userWithoutTrainingPlan) {
        this.userWithoutTrainingPlan = userWithoutTrainingPlan;
    }

}
