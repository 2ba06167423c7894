// Holder: static helpers under a made-up name (a merged facade). Parts add the members they call.
package com.bumptech.glide;

import com.google.android.gms.internal.clearcut.r1_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import de.talmeria.common.data.user.WeightUnit;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.training.TrainingWeek;
import java.util.List;

import emoji.MetadataList;

public final class c_2 {
    private c_2() {
    }

    /** Glide's registry, set up with the app's modules (SessionHelper kind 3 supplies it). */
    public static Object j(Glide glide, List<?> modules, Object annotationGeneratedModule) {
        return glide.getRegistry();
    }

    /** Where the emoji metadata starts in a font file: a = its byte offset. */
    public static final class OffsetInfo {
        public final long a;

        OffsetInfo(long start) {
            this.a = start;
        }
    }

    /**
     * Finds the emoji metadata of an OpenType font (the "Emji" data map of its "meta" table; all
     * values big-endian). A font without one throws.
     */
    public static OffsetInfo m(r1_2 reader) throws IOException {
        ByteBuffer font = reader.buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tableCount = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tableCount; i++) {
            int record = 12 + i * 16;
            if (font.getInt(record) == 0x6D657461) { // "meta"
                int meta = font.getInt(record + 8);
                int mapCount = font.getInt(meta + 12);
                for (int j = 0; j < mapCount; j++) {
                    int map = meta + 16 + j * 12;
                    if (font.getInt(map) == 0x456D6A69) { // "Emji"
                        return new OffsetInfo(meta + (font.getInt(map + 4) & 0xFFFFFFFFL));
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /** Reads a whole font and gives the root table of its emoji metadata (little-endian). */
    public static MetadataList t(InputStream in) throws IOException {
        ByteBuffer font = ByteBuffer.wrap(in.readAllBytes());
        int start = (int) m(new r1_2(3, font)).a;
        font.order(ByteOrder.LITTLE_ENDIAN);
        return new MetadataList(font, start + font.getInt(start));
    }

    /** The unit's label as the app shows it next to a weight ("kg", "lbs"). */
    public static String o(WeightUnit unit) {
        return unit.getNotation();
    }

    /**
     * Whether the plan's current (last) week is a deload week: CommonUtils.configureToolbar then
     * keeps the "next" button after the second regeneration page instead of the week-end controls.
     */
    public static boolean f(TrainData trainData) {
        List<TrainingWeek> plan = trainData.getTrainingPlan();
        return plan != null && !plan.isEmpty() && plan.get(plan.size() - 1).getIsDeload();
    }

    /** Redraws a chart after its data sets changed (the muscle volume chart after the switch). */
    public static void d(com.github.mikephil.charting.charts.Chart<?> chart) {
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Whether the code runs on Android (the event bus's check before it registers a subscriber,
     * QuestSummaryDialog): the platform's main looper can be had.
     */
    public static boolean p() {
        try {
            return android.os.Looper.getMainLooper() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
