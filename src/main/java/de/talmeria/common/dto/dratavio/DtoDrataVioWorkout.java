/*
 * Describes one workout: an id, several text attributes, a visibility flag, an update instant and
 * an ordered list of sections. equals and hashCode read all eleven fields, and because sections
 * are compared through List.equals, equality reaches down through each DtoDrataVioWorkoutSection
 * to its exercises, so two workouts match only when their whole section tree matches in order.
 * Building through the no-argument constructor leaves any missing field at its Java default: 0 for
 * id, false for visible and null for the rest, including sections.
 */
package de.talmeria.common.dto.dratavio;

import com.google.gson.annotations.Expose;

import java.time.Instant;
import java.util.List;
import java.util.Objects;

public class DtoDrataVioWorkout {

    @Expose
    private long id;
    @Expose
    private String title;
    @Expose
    private String emoji;
    @Expose
    private String category;
    @Expose
    private String muscleRegion;
    @Expose
    private String difficulty;
    @Expose
    private String equipment;
    @Expose
    private String resourceId;
    /**
     * A primitive, so an absent value reads as false, and a workout built with the no-argument
     * constructor is not visible until setVisible(true).
     */
    @Expose
    private boolean visible;
    @Expose
    private Instant updatedAt;
    /**
     * May be null or empty; equals and hashCode accept both, but a null list and an empty list are
     * not equal to each other.
     */
    @Expose
    private List<DtoDrataVioWorkoutSection> sections;

    public DtoDrataVioWorkout() {
    }

    public DtoDrataVioWorkout(long id, String title, String emoji, String category, String muscleRegion, String difficulty, String equipment, String resourceId, boolean visible, Instant updatedAt, List<DtoDrataVioWorkoutSection> sections) {
        this.id = id;
        this.title = title;
        this.emoji = emoji;
        this.category = category;
        this.muscleRegion = muscleRegion;
        this.difficulty = difficulty;
        this.equipment = equipment;
        this.resourceId = resourceId;
        this.visible = visible;
        this.updatedAt = updatedAt;
        this.sections = sections;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            DtoDrataVioWorkout that = (DtoDrataVioWorkout)o;
            // The two primitive fields are compared before the object fields, so a mismatched id
            // or visibility ends the check without touching the strings or the section list.
            return this.id == that.id && this.visible == that.visible && Objects.equals(this.title, that.title) && Objects.equals(this.emoji, that.emoji) && Objects.equals(this.category, that.category) && Objects.equals(this.muscleRegion, that.muscleRegion) && Objects.equals(this.difficulty, that.difficulty) && Objects.equals(this.equipment, that.equipment) && Objects.equals(this.resourceId, that.resourceId) && Objects.equals(this.updatedAt, that.updatedAt) && Objects.equals(this.sections, that.sections);
        } else {
            return false;
        }
    }

    public String getCategory() {
        return this.category;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public String getEmoji() {
        return this.emoji;
    }

    public String getEquipment() {
        return this.equipment;
    }

    public long getId() {
        return this.id;
    }

    public String getMuscleRegion() {
        return this.muscleRegion;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public List<DtoDrataVioWorkoutSection> getSections() {
        return this.sections;
    }

    public String getTitle() {
        return this.title;
    }

    public Instant getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into 32 bits as (int) (id ^ (id >>> 32)); id 5 gives
        // 5, while id 4294967296 gives 1, the same as id 1.
        int result = Long.hashCode(this.id);
        result = 31 * result + Objects.hashCode(this.title);
        result = 31 * result + Objects.hashCode(this.emoji);
        result = 31 * result + Objects.hashCode(this.category);
        result = 31 * result + Objects.hashCode(this.muscleRegion);
        result = 31 * result + Objects.hashCode(this.difficulty);
        result = 31 * result + Objects.hashCode(this.equipment);
        result = 31 * result + Objects.hashCode(this.resourceId);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping visible alone
        // always changes the hash.
        result = 31 * result + Boolean.hashCode(this.visible);
        result = 31 * result + Objects.hashCode(this.updatedAt);
        result = 31 * result + Objects.hashCode(this.sections);
        return result;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    /**
     * Setters change fields used by equals and hashCode; change none while the workout is a key in
     * a hash-based set or map.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMuscleRegion(String muscleRegion) {
        this.muscleRegion = muscleRegion;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSections(List<DtoDrataVioWorkoutSection> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(Instant updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Writes every field in declaration order and embeds each section's toString, which in
        // turn lists its exercises, so the string grows with the whole section tree.
        return (new StringBuilder("DtoDrataVioWorkout{id=")).append(this.id).append(", title='").append(this.title).append('\'').append(", emoji='").append(this.emoji).append('\'').append(", category='").append(this.category).append('\'').append(", muscleRegion='").append(this.muscleRegion).append('\'').append(", difficulty='").append(this.difficulty).append('\'').append(", equipment='").append(this.equipment).append('\'').append(", resourceId='").append(this.resourceId).append('\'').append(", visible=").append(this.visible).append(", updatedAt=").append(this.updatedAt).append(", sections=").append(this.sections).append('}').toString();
    }

}
