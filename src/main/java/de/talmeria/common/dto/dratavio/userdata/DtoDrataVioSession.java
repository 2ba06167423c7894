/*
 * One session as exchanged with the server. It has the same start, end, duration and workout-id
 * fields as the create request, plus a long id, and every field carries @Expose for Gson's
 * expose-only mode. It is a mutable holder with no checks: constructors, getters and setters store
 * and return values exactly as given.
 */
package de.talmeria.common.dto.dratavio.userdata;

import com.google.gson.annotations.Expose;

import java.time.Instant;

public class DtoDrataVioSession {
    @Expose
    private long id;
    @Expose
    private Instant start;
    @Expose
    private Instant end;
    @Expose
    private int duration;
    @Expose
    private long workoutId;

    /**
     * Stores all five values as given, without checking that end follows start.
     */
    public DtoDrataVioSession(long id, Instant start, Instant end, int duration, long workoutId) {
        this.id = id;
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

    public long getId() {
        return id;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setStart(Instant start) {
        this.start = start;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    @Override
    public String toString() {
        return "DtoDrataVioSession{" +
                "id=" + id +
                ", start=" + start +
                ", end=" + end +
                ", duration=" + duration +
                ", workoutId=" + workoutId +
                '}';
    }

    /**
     * Gson can build instances through this no-argument constructor. The instants stay null and
     * the numbers 0 until set.
     */
    public DtoDrataVioSession() {}
}
