/*
 * Describes one catalog exercise by a numeric id, several text attributes, a resource id and an
 * update instant, with value-style equals and hashCode over all seven fields. When an instance is
 * built through the no-argument constructor, fields missing from the input keep Java defaults: 0
 * for the id and null for the rest. Equal objects always produce equal hashes because both methods
 * read the same fields.
 */
package de.talmeria.common.dto.dratavio;

import com.google.gson.annotations.Expose;

import java.time.Instant;
import java.util.Objects;

public class DtoDrataVioCatalogExercise {

    @Expose
    private int id;

    @Expose
    private String name;

    @Expose
    private String primaryMover;

    @Expose
    private String equipment;

    @Expose
    private String difficulty;

    @Expose
    private String resourceId;

    @Expose
    private Instant updatedAt;

    public DtoDrataVioCatalogExercise() {
    }

    public DtoDrataVioCatalogExercise(int id, String name, String primaryMover, String equipment, String difficulty, String resourceId, Instant updatedAt) {
        this.id = id;
        this.name = name;
        this.primaryMover = primaryMover;
        this.equipment = equipment;
        this.difficulty = difficulty;
        this.resourceId = resourceId;
        this.updatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        // Only objects of exactly this class can be equal; the int id is compared first, and
        // Objects.equals lets two null strings or two null instants count as equal.
        if (o != null && this.getClass() == o.getClass()) {
            DtoDrataVioCatalogExercise that = (DtoDrataVioCatalogExercise)o;
            return this.id == that.id && Objects.equals(this.name, that.name) && Objects.equals(this.primaryMover, that.primaryMover) && Objects.equals(this.equipment, that.equipment) && Objects.equals(this.difficulty, that.difficulty) && Objects.equals(this.resourceId, that.resourceId) && Objects.equals(this.updatedAt, that.updatedAt);
        } else {
            return false;
        }
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public String getEquipment() {
        return this.equipment;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPrimaryMover() {
        return this.primaryMover;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public Instant getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the id and folds in each field as 31 * result + hash, letting int
        // arithmetic wrap: id 7 with every other field null gives 7 * 31^6 = 6212525767, which
        // wraps to 1917558471.
        int result = this.id;
        result = 31 * result + Objects.hashCode(this.name);
        result = 31 * result + Objects.hashCode(this.primaryMover);
        result = 31 * result + Objects.hashCode(this.equipment);
        result = 31 * result + Objects.hashCode(this.difficulty);
        result = 31 * result + Objects.hashCode(this.resourceId);
        result = 31 * result + Objects.hashCode(this.updatedAt);
        return result;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    /**
     * Every setter here changes a field read by equals and hashCode; changing one while the object
     * is a key in a hash-based set or map makes later lookups miss it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryMover(String primaryMover) {
        this.primaryMover = primaryMover;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setUpdatedAt(Instant updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "DtoCatalogVideoExercise{id=" + this.id + ", name='" + this.name + "', primaryMover='" + this.primaryMover + "', equipment='" + this.equipment + "', difficulty='" + this.difficulty + "', resourceId='" + this.resourceId + "', updatedAt=" + this.updatedAt + '}';
    }

}
