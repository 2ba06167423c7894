/*
 * Asks for the next training week for the user identified by email, carrying the current training
 * week, its index and the user's custom exercises as Gson-exposed fields.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class ForceNextTWRequest implements RequestWithUserID
{
    @Expose private String email;
    @Expose private TrainingWeek trainingWeek;
    /**
     * An int, so when it is missing from the JSON it stays 0 after the no-argument constructor and
     * cannot be told apart from an explicit index of zero.
     */
    @Expose private int trainingWeekIndex;
    @Expose private ArrayList<CustomExercise> customExercises;


    public ForceNextTWRequest()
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


    public TrainingWeek getTrainingWeek()
    {
        return trainingWeek;
    }


    public int getTrainingWeekIndex()
    {
        return trainingWeekIndex;
    }


    /**
     * Returns the email as the user ID that RequestWithUserID requires.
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


    public void setEmail(String email)
    {
        this.email = email;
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
     * Prints the whole training week and exercise list through their own toString methods, unlike
     * the reentry DTOs, which log only whether a week is present.
     */
    @Override
    public String toString()
    {
        return "ForceNextTWRequest{" + "email='" + email + '\'' + ", trainingWeek=" + trainingWeek
                + ", trainingWeekIndex=" + trainingWeekIndex + ", customExercises=" + customExercises + '}';
    }


    public ForceNextTWRequest(String email, TrainingWeek trainingWeek, int trainingWeekIndex,
                              ArrayList<CustomExercise> customExercises)
    {
        this.email = email;
        this.trainingWeek = trainingWeek;
        this.trainingWeekIndex = trainingWeekIndex;
        this.customExercises = customExercises;
    }
}
