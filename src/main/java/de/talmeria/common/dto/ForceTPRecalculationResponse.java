/*
 * Carries a recalculated training week and its index back to the client. It has the same shape as
 * the next-week response but is a separate type with its own toString label.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

public class ForceTPRecalculationResponse
{
    @Expose private TrainingWeek trainingWeek;
    /**
     * An int, so an omitted value reads as 0.
     */
    @Expose private int trainingWeekIndex;


    public ForceTPRecalculationResponse()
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
        return "ForceTPRecalculationResponse{" + "trainingWeek=" + trainingWeek + ", trainingWeekIndex="
                + trainingWeekIndex + '}';
    }


    /**
     * Assigns both fields directly, without validation.
     */
    public ForceTPRecalculationResponse(TrainingWeek trainingWeek, int trainingWeekIndex)
    {
        this.trainingWeek = trainingWeek;
        this.trainingWeekIndex = trainingWeekIndex;
    }
}
