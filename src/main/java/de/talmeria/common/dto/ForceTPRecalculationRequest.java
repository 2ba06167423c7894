/*
 * Requests a recalculation for the user identified by email, optionally with a custom training
 * week and custom exercises. All three fields are Gson-exposed and stored as given.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class ForceTPRecalculationRequest implements RequestWithUserID
{
    @Expose private String email;
    /**
     * Unlike the other training-week requests, no index travels with this week.
     */
    @Expose private TrainingWeek customTrainingWeek;
    @Expose private ArrayList<CustomExercise> customExercises;


    public ForceTPRecalculationRequest()
    {
    }


    public ArrayList<CustomExercise> getCustomExercises()
    {
        return customExercises;
    }


    public TrainingWeek getCustomTrainingWeek()
    {
        return customTrainingWeek;
    }


    public String getEmail()
    {
        return email;
    }


    /**
     * Supplies the email as the RequestWithUserID key.
     */
    @Override
    public String getUserID()
    {
        return email;
    }


    public void setCustomExercises(ArrayList<CustomExercise> customExercises)
    {
        this.customExercises = customExercises;
    }


    public void setCustomTrainingWeek(TrainingWeek customTrainingWeek)
    {
        this.customTrainingWeek = customTrainingWeek;
    }


    public void setEmail(String email)
    {
        this.email = email;
    }


    /**
     * Includes the full custom week and exercise list, so the output grows with their own toString
     * results.
     */
    @Override
    public String toString()
    {
        return "ForceTPRecalculationRequest{" + "email='" + email + '\'' + ", customTrainingWeek="
                + customTrainingWeek + ", customExercises=" + customExercises + '}';
    }


    /**
     * Keeps the exercise list by reference, so later changes the caller makes to it show in this
     * request.
     */
    public ForceTPRecalculationRequest(String email, TrainingWeek customTrainingWeek,
                                       ArrayList<CustomExercise> customExercises)
    {
        this.email = email;
        this.customTrainingWeek = customTrainingWeek;
        this.customExercises = customExercises;
    }
}
