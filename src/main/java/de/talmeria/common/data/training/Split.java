package de.talmeria.common.data.training;

/**
 * The training splits by the id the plan and the questionnaire use (the same ids as the split
 * choices of helpers.SplitType), each with its English keyword.
 */
public enum Split {
    HOLISTIC(1, "Full body"),
    UPPER_LOWER(2, "Upper/Lower"),
    PUSH_PULL(3, "Push/Pull"),
    PUSH_PULL_LEGS(4, "Push/Pull/Legs"),
    HYBRID(5, "Hybrid");

    private final int id;
    private final String keyword;

    Split(int id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    /** The split with this id, or null when no split has it. */
    public static Split getSplitById(int id) {
        for (Split split : values()) {
            if (split.id == id) {
                return split;
            }
        }
        return null;
    }
}
