/*
 * Returns the current and future training weeks plus the week index after a reentry, as
 * Gson-exposed fields with no logic beyond storage and a compact toString.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

public class MakeReentryResponse
{
    @Expose private TrainingWeek trainingWeek;
    @Expose private TrainingWeek futureTrainingWeek;
    @Expose private int trainingWeekIndex;


    public MakeReentryResponse()
    {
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
     * Prints presence flags for the two weeks, so a response with both set and index 3 logs
     * trainingWeek=true, trainingWeekIndex=3, futureTrainingWeek=true.
     */
    @Override
    public String toString()
    {
        return "MakeReentryResponse{" + "trainingWeek=" + (trainingWeek != null) + ", trainingWeekIndex="
                + trainingWeekIndex + ", futureTrainingWeek=" + (futureTrainingWeek != null) + '}';
    }


    /**
     * Takes the future week as the last argument, even though it is declared second among the
     * fields.
     */
    public MakeReentryResponse(TrainingWeek trainingWeek, int trainingWeekIndex, TrainingWeek futureTrainingWeek)
    {
        this.trainingWeek = trainingWeek;
        this.futureTrainingWeek = futureTrainingWeek;
        this.trainingWeekIndex = trainingWeekIndex;
    }
}
