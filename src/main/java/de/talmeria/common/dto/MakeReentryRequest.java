/*
 * Describes a reentry request for the user identified by email: the current training week, a
 * future training week, the week index and custom exercises, all Gson-exposed. The paired
 * MakeReentryResponse returns the same three week-related values.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class MakeReentryRequest implements RequestWithUserID
{
    @Expose private String email;
    @Expose private TrainingWeek trainingWeek;
    /**
     * Sent alongside trainingWeek. Either week may be null, and toString reports only whether each
     * one is set.
     */
    @Expose private TrainingWeek futureTrainingWeek;
    @Expose private int trainingWeekIndex;
    @Expose private ArrayList<CustomExercise> customExercises;


    public MakeReentryRequest()
    {
    }


    public ArrayList<CustomExercise> getCustomExercises()
    {
        return customExercises;
    }


    public String getEmail()
    {
        return email;
    }


    public TrainingWeek getFutureTrainingWeek()
    {
        return futureTrainingWeek;
    }


    public TrainingWeek getTrainingWeek()
    {
        return trainingWeek;
    }


    public int getTrainingWeekIndex()
    {
        return trainingWeekIndex;
    }


    @Override
    public String getUserID()
    {
        return email;
    }


    public void setCustomExercises(ArrayList<CustomExercise> customExercises)
    {
        this.customExercises = customExercises;
    }


    public void setEmail(String email)
    {
        this.email = email;
    }


    public void setFutureTrainingWeek(TrainingWeek futureTrainingWeek)
    {
        this.futureTrainingWeek = futureTrainingWeek;
    }


    public void setTrainingWeek(TrainingWeek trainingWeek)
    {
        this.trainingWeek = trainingWeek;
    }


    public void setTrainingWeekIndex(int trainingWeekIndex)
    {
        this.trainingWeekIndex = trainingWeekIndex;
    }


    /**
     * Logs only true or false for each training week instead of its contents, which keeps the
     * string short. The exercise list is still printed in full.
     */
    @Override
    public String toString()
    {
        return "MakeReentryRequest{" + "email='" + email + '\'' + ", trainingWeek=" + (trainingWeek != null)
                + ", trainingWeekIndex=" + trainingWeekIndex + ", customExercises=" + customExercises
                + ", futureTrainingWeek=" + (futureTrainingWeek != null) + '}';
    }


    /**
     * Parameter order differs from field order: the index comes third and futureTrainingWeek last.
     * So new MakeReentryRequest(mail, current, 2, exercises, future) puts current in trainingWeek
     * and future in futureTrainingWeek.
     */
    public MakeReentryRequest(String email, TrainingWeek trainingWeek, int trainingWeekIndex,
                              ArrayList<CustomExercise> customExercises, TrainingWeek futureTrainingWeek)
    {
        this.email = email;
        this.trainingWeek = trainingWeek;
        this.futureTrainingWeek = futureTrainingWeek;
        this.trainingWeekIndex = trainingWeekIndex;
        this.customExercises = customExercises;
    }
}
