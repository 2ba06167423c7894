package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stands in for the backend's training-plan engine, which is not rebuilt: a plain week from the
 * answers in TrainData's JSON (available training days, split preference, the user's equipment,
 * excluded exercises) and the app's own exercise catalog (de/talmeria/common/exercises_en.json).
 */
final class PlanStandIn {
    static final String CATALOG = "de/talmeria/common/exercises_en.json";
    static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;
    /** Rep ranges by the index of the app's RepRange entries: LOW, MID, HIGH, LOW_MID, MID_HIGH. */
    private static final int[][] REP_RANGES = {{5, 8}, {8, 12}, {12, 20}, {6, 10}, {10, 15}};
    private static final int EXERCISES_PER_DAY = 5;
    private static final int SETS = 3;

    private PlanStandIn() {
    }

    static int[] repRange(int index) {
        return REP_RANGES[index >= 0 && index < REP_RANGES.length ? index : 1];
    }

    private static JsonArray catalog() {
        InputStream in = PlanStandIn.class.getClassLoader().getResourceAsStream(CATALOG);
        if (in == null) throw new IllegalStateException(CATALOG + " not found");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Day types (TrainingDayType names) for the split id and the number of days. */
    static List<String> split(int splitPreference, int days) {
        String[] cycle;
        switch (splitPreference) {
            case 1: cycle = new String[]{"WholeBody"}; break;
            case 2: cycle = new String[]{"UpperBody", "LowerBody"}; break;
            case 3: cycle = new String[]{"Push", "Pull"}; break;
            case 4: cycle = new String[]{"Push", "Pull", "LowerBody"}; break;
            case 5: cycle = new String[]{"UpperBody", "LowerBody", "WholeBody"}; break;
            default: // the coach decides
                cycle = days <= 3 ? new String[]{"WholeBody"}
                        : days == 4 ? new String[]{"UpperBody", "LowerBody"}
                        : new String[]{"Push", "Pull", "LowerBody"};
        }
        List<String> types = new ArrayList<>();
        for (int i = 0; i < days; i++) types.add(cycle[i % cycle.length]);
        return types;
    }

    /** The region a muscle name belongs to: push, pull or lower. */
    static String region(String muscle) {
        String m = muscle == null ? "" : muscle.toLowerCase(Locale.ROOT);
        if (m.matches(".*(quad|hamstring|glute|calf|calves|adductor|abductor|leg|hip).*")) return "lower";
        if (m.matches(".*(back|lat|bicep|trap|rhomboid|rear|forearm).*")) return "pull";
        return "push";
    }

    private static boolean fits(String dayType, String region) {
        switch (dayType) {
            case "Push": return region.equals("push");
            case "Pull": return region.equals("pull");
            case "LowerBody": return region.equals("lower");
            case "UpperBody": return !region.equals("lower");
            default: return true;
        }
    }

    /** "-" or empty: no equipment; "1u2o3": (1 and 2) or 3. A null list means a full gym. */
    static boolean hasEquipment(String needed, Set<Integer> owned) {
        if (owned == null || needed == null || needed.isEmpty() || needed.equals("-")) return true;
        for (String group : needed.split("o")) {
            boolean all = true;
            for (String id : group.split("u")) {
                if (!id.isEmpty() && !owned.contains(Integer.parseInt(id.trim()))) all = false;
            }
            if (all) return true;
        }
        return false;
    }

    private static Set<Integer> ints(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) return null;
        Set<Integer> s = new HashSet<>();
        for (JsonElement e : o.getAsJsonArray(name)) s.add(e.getAsInt());
        return s;
    }

    /**
     * The part of the week's training body weight that the catalog exercise moves (its
     * bodyWeightPercentage): the goal weight of a body-weight exercise with no extra weight, as the
     * app counts its weights in full.
     */
    static float ownWeight(int catalogId, float trainingBodyWeight) {
        for (JsonElement e : catalog()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("newID").getAsInt() == catalogId) return bodyWeightPercentage(entry) * trainingBodyWeight;
        }
        return 0f;
    }

    private static float bodyWeightPercentage(JsonObject entry) {
        return entry.has("bodyWeightPercentage") ? entry.get("bodyWeightPercentage").getAsFloat() : 0f;
    }

    static float trainingBodyWeight(JsonObject week) {
        return week.has("trainingBodyWeight") ? week.get("trainingBodyWeight").getAsFloat() : 0f;
    }

    static JsonObject exercise(int catalogId, int lower, int upper, float goalWeight) {
        JsonObject ex = new JsonObject();
        ex.addProperty("exerciseCatalogID", catalogId);
        ex.addProperty("progressionStatus", "Progression");
        JsonArray sets = new JsonArray();
        for (int i = 0; i < SETS; i++) {
            JsonObject set = new JsonObject();
            set.addProperty("repRangeLower", lower);
            set.addProperty("repRangeUpper", upper);
            set.addProperty("goalReps", upper);
            set.addProperty("goalWeight", goalWeight);
            set.addProperty("rest", 90);
            sets.add(set);
        }
        ex.add("trainingSetList", sets);
        // the record the plan was estimated from (the app's progression starts from the last one)
        JsonArray records = new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("reps", upper);
        record.addProperty("weight", goalWeight);
        record.addProperty("date", System.currentTimeMillis());
        records.add(record);
        ex.add("personalRecordList", records);
        // no available weights of its own yet (the app's model holds empty lists, not none)
        ex.add("stackPartList", new JsonArray());
        ex.add("incrementStack", new JsonArray());
        return ex;
    }

    /**
     * Week number index of the plan, built from the answers in train; its training body weight
     * (what the app's progression counts a body-weight exercise's own part from) is the person's
     * weight times 1.0175, as the app's own weeks take it.
     */
    static JsonObject buildWeek(JsonObject train, int index, float bodyWeight) {
        float trainingBodyWeight = bodyWeight * 1.0175f;
        int days = train.has("availableTrainingdays") ? train.get("availableTrainingdays").getAsInt() : 3;
        if (days < 1 || days > 7) days = 3;
        int split = train.has("splitPreference") ? train.get("splitPreference").getAsInt() : -1;
        Set<Integer> owned = ints(train, "includedSpecificEquipmentIDs");
        Set<Integer> excluded = ints(train, "excludedExIDs");
        List<JsonObject> usable = new ArrayList<>();
        for (JsonElement e : catalog()) {
            JsonObject entry = e.getAsJsonObject();
            int id = entry.get("newID").getAsInt();
            String needed = entry.has("neededEquipment") && !entry.get("neededEquipment").isJsonNull()
                    ? entry.get("neededEquipment").getAsString() : null;
            if ((excluded == null || !excluded.contains(id)) && hasEquipment(needed, owned)) usable.add(entry);
        }
        // entries meant for a first plan come first
        usable.sort((a, b) -> Integer.compare(b.has("useInStartTP") ? b.get("useInStartTP").getAsInt() : 0,
                a.has("useInStartTP") ? a.get("useInStartTP").getAsInt() : 0));
        JsonObject week = new JsonObject();
        // the week's seven regeneration answers (1-5), preset to the middle one until the person answers
        JsonArray fatigue = new JsonArray();
        for (int i = 0; i < 7; i++) fatigue.add(3f);
        week.add("fatigueQuestionAnswers", fatigue);
        JsonArray dayList = new JsonArray();
        int dayNo = 0;
        for (String type : split(split, days)) {
            JsonObject day = new JsonObject();
            day.addProperty("trainingDayType", type);
            day.addProperty("dayID", dayNo);
            JsonArray list = new JsonArray();
            int offset = dayNo++;
            for (int i = 0; i < usable.size() && list.size() < EXERCISES_PER_DAY; i++) {
                JsonObject entry = usable.get((i + offset) % usable.size());
                String mover = entry.has("primaryMover") && !entry.get("primaryMover").isJsonNull()
                        ? entry.get("primaryMover").getAsString() : null;
                if (fits(type, region(mover))) list.add(exercise(entry.get("newID").getAsInt(), 8, 12,
                        bodyWeightPercentage(entry) * trainingBodyWeight));
            }
            day.add("exerciseList", list);
            dayList.add(day);
        }
        week.add("trainingDayList", dayList);
        week.addProperty("isDummy", false);
        week.addProperty("isDeload", false);
        week.addProperty("trainingBodyWeight", trainingBodyWeight);
        long now = System.currentTimeMillis();
        week.addProperty("startOfWeek", now + index * WEEK_MS);
        week.addProperty("calculationStart", now);
        week.addProperty("calculationEnd", now);
        return week;
    }

    /** The week after this one: same exercises, goal weights up where all goal reps were done. */
    static JsonObject nextWeek(JsonObject week) {
        JsonObject next = week.deepCopy();
        for (JsonElement d : array(next, "trainingDayList")) {
            for (JsonElement ex : array(d.getAsJsonObject(), "exerciseList")) {
                boolean done = true;
                for (JsonElement s : array(ex.getAsJsonObject(), "trainingSetList")) {
                    JsonObject set = s.getAsJsonObject();
                    int goal = set.has("goalReps") ? set.get("goalReps").getAsInt() : 0;
                    int actual = set.has("actualReps") ? set.get("actualReps").getAsInt() : 0;
                    if (actual < goal) done = false;
                }
                for (JsonElement s : array(ex.getAsJsonObject(), "trainingSetList")) {
                    JsonObject set = s.getAsJsonObject();
                    float used = set.has("actualWeight") ? set.get("actualWeight").getAsFloat() : 0f;
                    float goal = set.has("goalWeight") ? set.get("goalWeight").getAsFloat() : 0f;
                    set.addProperty("goalWeight", done && used > 0 ? used * 1.025f : Math.max(goal, used));
                }
            }
        }
        clearTracking(next);
        if (next.has("startOfWeek") && !next.get("startOfWeek").isJsonNull()) {
            next.addProperty("startOfWeek", next.get("startOfWeek").getAsLong() + WEEK_MS);
        }
        return next;
    }

    static void clearTracking(JsonObject week) {
        for (JsonElement d : array(week, "trainingDayList")) {
            // a new week's days are neither started nor finished
            for (String timer : new String[]{"lastStartDate", "finishDate", "trackedTrainingTime"}) d.getAsJsonObject().remove(timer);
            for (JsonElement ex : array(d.getAsJsonObject(), "exerciseList")) {
                for (JsonElement s : array(ex.getAsJsonObject(), "trainingSetList")) {
                    JsonObject set = s.getAsJsonObject();
                    set.remove("actualWeight");
                    set.remove("actualReps");
                    set.remove("actualRpe");
                    set.remove("isCheckboxChecked");
                }
            }
        }
    }

    /** Goal and actual weights times factor; a body-weight exercise keeps its own part of the body weight. */
    static void scaleWeights(JsonObject week, float factor) {
        forEachWeight(week, factor, false);
    }

    /** kg to lb (toPound) or lb to kg, on goal and actual weights and the training body weight. */
    static void convertWeights(JsonObject week, boolean toPound) {
        forEachWeight(week, toPound ? 2.20462f : 1 / 2.20462f, true);
    }

    private static void forEachWeight(JsonObject week, float factor, boolean bodyWeightToo) {
        float trainingBodyWeight = trainingBodyWeight(week);
        if (bodyWeightToo) week.addProperty("trainingBodyWeight", trainingBodyWeight * factor);
        for (JsonElement d : array(week, "trainingDayList")) {
            for (JsonElement ex : array(d.getAsJsonObject(), "exerciseList")) {
                float own = bodyWeightToo ? 0f : ownWeight(ex.getAsJsonObject().get("exerciseCatalogID").getAsInt(), trainingBodyWeight);
                for (JsonElement s : array(ex.getAsJsonObject(), "trainingSetList")) {
                    JsonObject set = s.getAsJsonObject();
                    for (String f : new String[]{"goalWeight", "actualWeight"}) {
                        if (set.has(f) && !set.get(f).isJsonNull() && set.get(f).getAsFloat() >= own) {
                            set.addProperty(f, own + (set.get(f).getAsFloat() - own) * factor);
                        }
                    }
                }
            }
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }
}
