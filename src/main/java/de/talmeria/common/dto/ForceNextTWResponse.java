/*
 * Returns a training week together with its index as the answer to a next-week request. Both
 * fields are only stored and read, with no checks.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

public class ForceNextTWResponse
{
    @Expose private TrainingWeek trainingWeek;
    /**
     * Defaults to 0 when it is absent from the JSON or left unset.
     */
    @Expose private int trainingWeekIndex;


    public ForceNextTWResponse()
    {
    }


    public TrainingWeek getTrainingWeek()
    {
        return trainingWeek;
    }


    public int getTrainingWeekIndex()
    {
        return trainingWeekIndex;
    }


    public void setTrainingWeek(TrainingWeek trainingWeek)
    {
        this.trainingWeek = trainingWeek;
    }


    public void setTrainingWeekIndex(int trainingWeekIndex)
    {
        this.trainingWeekIndex = trainingWeekIndex;
    }


    @Override
    public String toString()
    {
        return "ForceNextTWResponse{" + "trainingWeek=" + trainingWeek + ", trainingWeekIndex=" + trainingWeekIndex
                + '}';
    }


    /**
     * Stores both values as given, and keeps the week by reference.
     */
    public ForceNextTWResponse(TrainingWeek trainingWeek, int trainingWeekIndex)
    {
        this.trainingWeek = trainingWeek;
        this.trainingWeekIndex = trainingWeekIndex;
    }
}
