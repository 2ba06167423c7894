/*
 * Names an exercise, a gender code and a video format so that a video URL can be looked up. It
 * does not implement RequestWithUserID, so it carries no user identity.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.VideoFormat;

public class GetExerciseVideoUrlRequest
{
    @Expose private int exerciseId;
    @Expose private int gender;
    @Expose private VideoFormat videoFormat;


    /**
     * The only constructor, and it needs all three values, none of which is checked here.
     */
    public GetExerciseVideoUrlRequest(int exerciseId, int gender, VideoFormat videoFormat)
    {
        this.exerciseId = exerciseId;
        this.gender = gender;
        this.videoFormat = videoFormat;
    }


    public int getExerciseId()
    {
        return exerciseId;
    }


    public int getGender()
    {
        return gender;
    }


    public VideoFormat getVideoFormat()
    {
        return videoFormat;
    }


    public void setExerciseId(int exerciseId)
    {
        this.exerciseId = exerciseId;
    }


    public void setGender(int gender)
    {
        this.gender = gender;
    }


    public void setVideoFormat(VideoFormat videoFormat)
    {
        this.videoFormat = videoFormat;
    }
}
