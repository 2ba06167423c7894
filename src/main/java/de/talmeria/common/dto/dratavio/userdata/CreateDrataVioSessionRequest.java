/*
 * Request body for creating a session. It holds start and end instants, an int duration and a
 * workout id, each marked @Expose so Gson's expose-only mode writes them. It is a plain mutable
 * holder: the constructor and setters store values as given, and nothing ties duration to end
 * minus start.
 */
package de.talmeria.common.dto.dratavio.userdata;

import com.google.gson.annotations.Expose;

import java.time.Instant;

public class CreateDrataVioSessionRequest {

    @Expose
    private Instant start;
    @Expose
    private Instant end;
    @Expose
    private int duration;
    @Expose
    private long workoutId;

    /**
     * Stores all four values as given, with no checks that end follows start.
     */
    public CreateDrataVioSessionRequest(Instant start, Instant end, int duration, long workoutId) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.workoutId = workoutId;
    }

    public int getDuration() {
        return duration;
    }

    public Instant getEnd() {
        return end;
    }

    public Instant getStart() {
        return start;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd(Instant end) {
        this.end = end;
    }

    public void setStart(Instant start) {
        this.start = start;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    @Override
    public String toString() {
        // Prints each field through its own toString, so null instants appear as "null".
        return "CreateDrataVioSessionRequest{" +
                "start=" + start +
                ", end=" + end +
                ", duration=" + duration +
                ", workoutId=" + workoutId +
                '}';
    }

    /**
     * Gson can build instances through this no-argument constructor. The instants then start as
     * null and the numbers as 0.
     */
    public CreateDrataVioSessionRequest() {}
}
