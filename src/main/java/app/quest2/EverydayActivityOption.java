/*
 * Pairs each EverydayActivity level with a title string resource and an emoji string resource, and
 * exposes the constants through a cached entries list.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum EverydayActivityOption {
    /**
     * Each constant wraps the EverydayActivity constant of the same name, one to one.
     */
    MOSTLY_INACTIVE(EverydayActivity.MOSTLY_INACTIVE, R.string.quest_everyday_activity_mostly_inactive, R.string.emoji_person_at_pc),
    ACTIVE(EverydayActivity.ACTIVE, R.string.quest_everyday_activity_active, R.string.emoji_walking),
    VERY_ACTIVE(EverydayActivity.VERY_ACTIVE, R.string.quest_everyday_activity_very_active, R.string.emoji_running);
    
    private static final EnumEntries entries$0 = com.bumptech.glide.d_2.i(values());
    private final EverydayActivity category;
    private final int emoji;
    private final int title;

    /**
     * Arguments arrive as category, title, emoji. Swapping the two int ids would still compile but
     * would show the emoji as the title.
     */
    EverydayActivityOption(EverydayActivity everydayActivity, int title, int emoji) {
        this.category = everydayActivity;
        this.title = title;
        this.emoji = emoji;
    }

    public static EnumEntries getEntries() {
        return entries$0;
    }

    public final EverydayActivity getCategory() {
        return this.category;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getTitle() {
        return this.title;
    }
}
