/*
 * Enumerates five workout-time answers, from morning to whenever, and ties each to a WorkoutTime
 * category, a label string and a clock emoji string.
 */
package app.quest2;

import kotlin.enums.EnumEntries;
import com.bumptech.glide.d_2;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutTime;
import de.pelnomex.tim.mfc.R;

public enum WorkoutTimeOption {
    MORNING(WorkoutTime.MORNING, R.string.quest_workout_time_morning, R.string.emoji_nineOClock),
    NOON(WorkoutTime.NOON, R.string.quest_workout_time_noon, R.string.emoji_oneOClock),
    AFTERNOON(WorkoutTime.AFTERNOON, R.string.quest_workout_time_afternoon, R.string.emoji_threeOClock),
    EVENING(WorkoutTime.EVENING, R.string.quest_workout_time_evening, R.string.emoji_sevenOClock),
    WHENEVER(WorkoutTime.WHENEVER, R.string.quest_workout_time_whenever, R.string.emoji_wheneverOClock);

    /**
     * Built once at class load from values(); getEntries returns this same object on every call.
     */
    private static final EnumEntries entries = d_2.i(values());
    private final WorkoutTime category;
    private final int emoji;
    private final int text;

    /**
     * Arguments come in the order category, text, emoji; both ints are string resources, so their
     * order in each constant matters.
     */
    WorkoutTimeOption(WorkoutTime workoutTime, int text, int emoji) {
        this.category = workoutTime;
        this.text = text;
        this.emoji = emoji;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final WorkoutTime getCategory() {
        return this.category;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getText() {
        return this.text;
    }
}
