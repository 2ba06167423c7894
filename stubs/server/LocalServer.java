package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own REST backend, which can't be had: a small HTTP server on this
 * machine (JDK com.sun.net.httpserver), holding users in memory as the JSON the app sends. It
 * answers the paths of app.network2.Endpoints and ServerConfig (with or without the "/app"
 * prefix and "v2/"). The plan calculation is a plain stand-in for the backend's engine: it builds
 * a week from the answers (training days, split, equipment) and the app's exercise catalog.
 *
 * start() binds 127.0.0.1 on the port named by the "mfc.server" setting (host:port), or on a
 * free port that it then writes into that setting; ServerConfig reads the setting.
 */
public final class LocalServer {
    /** The setting that points the app at this machine: "host:port". */
    public static final String SETTING = "mfc.server";

    private static HttpServer server;
    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Users by lower-case email; pre-users (before registration) by their UUID. */
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, JsonObject> preUsers = new HashMap<>();
    /** Open password resets: email to token. */
    private static final Map<String, String> passwordResets = new HashMap<>();
    /** Follow-along sessions by user email. */
    private static final Map<String, JsonArray> sessions = new HashMap<>();
    private static long nextSessionId = 1;
    /** Whether a next week asked for is still being calculated until releaseNextWeek() (tests). */
    private static boolean holdNextWeek;
    /** Whether the exercise videos are missing: their URL is refused with 404 (tests). */
    private static boolean noExerciseVideos;
    /** How often each path (as route() sees it) was asked for. */
    private static final Map<String, Integer> requests = new HashMap<>();

    private LocalServer() {
    }

    /** Starts the server once per process and returns its "host:port". */
    public static synchronized String start() {
        if (server != null) return address();
        String setting = System.getProperty(SETTING);
        int port = 0;
        if (setting != null && setting.contains(":")) {
            port = Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1));
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("local server: can't bind port " + port, e);
        }
        server.createContext("/", LocalServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(SETTING, address());
        return address();
    }

    /** "127.0.0.1:port" of the running server. */
    public static synchronized String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets every stored user, session and reset. */
    public static synchronized void reset() {
        users.clear();
        preUsers.clear();
        passwordResets.clear();
        sessions.clear();
        holdNextWeek = false;
        noExerciseVideos = false;
        requests.clear();
    }

    /** From now on no exercise has a video: the URL request answers 404. */
    public static synchronized void dropExerciseVideos() {
        noExerciseVideos = true;
    }

    /** How often the path (without "/app", "/rest/", "v2/") was asked for since the last reset. */
    public static synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** From now on a next week asked for is still being calculated (not available) until released. */
    public static synchronized void holdNextWeek() {
        holdNextWeek = true;
    }

    /** The weeks still being calculated are done: each user's last week becomes available. */
    public static synchronized void releaseNextWeek() {
        holdNextWeek = false;
        for (JsonObject user : users.values()) {
            JsonArray plan = plan(user);
            if (plan.size() == 0) continue;
            plan.get(plan.size() - 1).getAsJsonObject().addProperty("isAvailable", true);
            plan.get(plan.size() - 1).getAsJsonObject().remove("reasonForStatus");
        }
    }

    /** What the server keeps for a user without an account (its pre-user UUID), or null (a copy). */
    public static synchronized JsonObject preUser(String uuid) {
        JsonObject u = preUsers.get(uuid);
        return u == null ? null : u.deepCopy();
    }

    /** The stored user with this email, or null (a copy). */
    public static synchronized JsonObject storedUser(String email) {
        JsonObject u = users.get(key(email));
        return u == null ? null : u.deepCopy();
    }

    /** The follow-along sessions the user uploaded (a copy), for the tests. */
    public static synchronized JsonArray storedSessions(String email) {
        JsonArray list = sessions.get(key(email));
        return list == null ? new JsonArray() : list.deepCopy();
    }

    // ---- HTTP ----

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply ok(JsonElement e) {
        return new Reply(200, gson.toJson(e));
    }

    private static Reply error(int code, String errorClass, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorClass", errorClass);
        JsonObject messages = new JsonObject();
        messages.addProperty("ENGLISH", message);
        o.add("messages", messages);
        return new Reply(code, gson.toJson(o));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            URI uri = ex.getRequestURI();
            synchronized (LocalServer.class) {
                requests.merge(path(uri.getPath()), 1, Integer::sum);
                reply = route(ex.getRequestMethod(), path(uri.getPath()), uri.getRawQuery(), body, auth);
            }
        } catch (RuntimeException e) {
            reply = error(400, e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
        }
        System.err.println("local server: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + reply.code);
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The path without "/app", "/rest/" and "v2/": "data/user/login". */
    static String path(String p) {
        if (p.startsWith("/app/")) p = p.substring(4);
        if (p.startsWith("/rest/")) p = p.substring(6);
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("v2/")) p = p.substring(3);
        return p;
    }

    private static Reply route(String method, String path, String query, String body, String auth) {
        JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path) {
            case "data/user/createUser": return createUser(req);
            case "data/user/login": return login(req);
            case "data/fullsave": return fullSave(req);
            case "password/startPasswordReset": return startPasswordReset(req);
            case "data/food/trainerLogin": return ok(new JsonPrimitive("PasswordIsWrong"));
            case "videos/exerciseinfo/geturl": return exerciseVideoUrl(req);
            case "data/user/training/startPreUserTPCalc": return preUserPlan(req);
            default:
        }
        // the media host's files (exercise videos, music tracks): a few placeholder bytes each
        if (path.startsWith("video-trainings/")) return new Reply(200, "media " + path);
        // an exercise video (the URL that exerciseVideoUrl hands out)
        if (path.startsWith("videos/exercise_")) return new Reply(200, "video " + path);
        JsonObject user = authenticate(auth, req);
        if (user == null) return error(401, "AuthFailure", "wrong email or password");
        switch (path) {
            case "data/user/firstCheckin": return firstCheckin(user, req);
            case "data/user/dailyCheckin": return dailyCheckin(user, req);
            case "data/user/questionCatalogChange": return questionCatalogChange(user, req);
            case "data/user/update/emailConsent": return emailConsent(user, req);
            case "data/user/syncBackwardCompat": return backwardCompat(user, req);
            case "data/user/resetUser": return resetUser(user);
            case "data/user/training/changeWeightUnit": return changeWeightUnit(user, req);
            case "data/user/training/changeExerciseByUserAPI": return changeExercise(user, req);
            case "data/user/training/addExerciseByUserAPI": return addExercise(user, req);
            case "data/user/training/changeRepRange": return changeRepRange(user, req);
            case "data/training/makeReentry": return makeReentry(user, req);
            case "data/training/forceNextTW": return forceNextWeek(user, req);
            case "data/training/fetchCurrentTW": return fetchCurrentWeek(user, req);
            case "drataVio/workouts": return workouts(query);
            case "drataVio/sessions":
                return "POST".equals(method) ? createSession(user, req) : listSessions(user);
            default: return error(404, "NotFound", "no such path: " + path);
        }
    }

    // ---- users ----

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name, int dflt) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            o.add(name, n);
            return n;
        }
        return e.getAsJsonObject();
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray n = new JsonArray();
            o.add(name, n);
            return n;
        }
        return e.getAsJsonArray();
    }

    /** The user named by Basic auth (email:password), else by the body's email or mail. */
    private static JsonObject authenticate(String auth, JsonObject req) {
        if (auth != null && auth.startsWith("Basic ")) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon < 0) return null;
            JsonObject u = users.get(key(pair.substring(0, colon)));
            return u != null && pair.substring(colon + 1).equals(str(u, "password")) ? u : null;
        }
        String email = str(req, "email") != null ? str(req, "email") : str(req, "mail");
        return users.get(key(email));
    }

    private static Reply createUser(JsonObject req) {
        String email = str(req, "email");
        if (email == null || email.isEmpty() || str(req, "password") == null) {
            return error(400, "BadRequest", "email and password are needed");
        }
        if (users.containsKey(key(email))) {
            JsonObject taken = new JsonObject();
            taken.addProperty("errorCode", 4);
            return ok(taken);
        }
        String uuid = str(req, "preUserUUID");
        JsonObject user = uuid != null && preUsers.containsKey(uuid) ? preUsers.remove(uuid).deepCopy() : new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", str(req, "password"));
        user.addProperty("id", users.size() + 1L);
        user.addProperty("errorCode", 0);
        user.addProperty("firstLogin", true);
        JsonObject account = obj(user, "accountdata");
        account.addProperty("firstLogin", System.currentTimeMillis());
        account.addProperty("loginCounter", 1);
        for (String f : new String[]{"gaid", "idfa", "os", "att", "lastLoginOS"}) {
            if (str(req, f) != null) account.addProperty(f, str(req, f));
        }
        account.addProperty("backwardCompatibilityVersionID", num(req, "backwardCompatibilityVersionID", 0));
        account.addProperty("userObjVersionIDios", num(req, "userObjVersionIDios", 0));
        // the app sends its whole User: the name the user typed is in its privateData
        if (req.has("privateData") && req.get("privateData").isJsonObject()) user.add("privateData", req.getAsJsonObject("privateData").deepCopy());
        if (str(req, "firstName") != null) obj(user, "privateData").addProperty("firstname", str(req, "firstName"));
        fillDays(user);
        users.put(key(email), user);
        return ok(user);
    }

    private static Reply login(JsonObject req) {
        JsonObject user = users.get(key(str(req, "email")));
        if (user == null || !String.valueOf(str(req, "password")).equals(str(user, "password"))) {
            return error(401, "AuthFailure", "wrong email or password");
        }
        JsonObject account = obj(user, "accountdata");
        account.addProperty("loginCounter", num(account, "loginCounter", 0) + 1);
        if (str(req, "lastLoginOS") != null) account.addProperty("lastLoginOS", str(req, "lastLoginOS"));
        user.addProperty("firstLogin", false);
        user.addProperty("errorCode", 0);
        fillDays(user);
        subscriptionStatus(user);
        return ok(user);
    }

    /**
     * The subscription status the backend keeps from RevenueCat (accountdata's
     * subscriptionStatusProvidedByRevenueCat, bits 1 training, 2 nutrition, 4 coaching), which the
     * app reads from the log-in and first check-in answers: here from the RevenueCat stand-in's store,
     * under the user's RevenueCat id (the hash of the email the app logs in with).
     */
    private static void subscriptionStatus(JsonObject user) {
        int mask = 0;
        for (com.revenuecat.purchases.EntitlementInfo e : com.revenuecat.purchases.Purchases.getBackend().entitlements(com.bumptech.glide.f_2.t(str(user, "email")))) {
            if (!e.isActive()) continue;
            if (e.getIdentifier().equals("rc_entitle_training")) mask |= 1;
            if (e.getIdentifier().equals("rc_entitle_nutrition")) mask |= 2;
            if (e.getIdentifier().equals("rc_entitle_coaching")) mask |= 4;
        }
        obj(user, "accountdata").addProperty("subscriptionStatusProvidedByRevenueCat", mask);
    }

    /**
     * Stores the whole User the app sends (email and password in it). The answer is that user with
     * "success" in place of its email: FullSaveUserCallback counts only that as saved.
     */
    private static Reply fullSave(JsonObject req) {
        String email = str(req, "email");
        JsonObject stored = users.get(key(email));
        if (stored == null || !String.valueOf(str(req, "password")).equals(str(stored, "password"))) {
            return error(401, "AuthFailure", "wrong email or password");
        }
        JsonObject user = req.deepCopy();
        user.addProperty("errorCode", 0);
        fillDays(user);
        users.put(key(email), user);
        JsonObject answer = user.deepCopy();
        answer.addProperty("email", "success");
        return ok(answer);
    }

    private static Reply startPasswordReset(JsonObject req) {
        String email = str(req, "email");
        if (!users.containsKey(key(email))) return error(404, "UnknownEmail", "no account for this email");
        passwordResets.put(key(email), UUID.randomUUID().toString());
        return new Reply(200, "");
    }

    private static Reply firstCheckin(JsonObject user, JsonObject req) {
        for (String part : new String[]{"privateData", "measurements", "oldtrackingData", "miscData"}) {
            if (req.has(part) && req.get(part).isJsonObject()) user.add(part, req.get(part).deepCopy());
        }
        if (req.has("currentGoalDetailList")) user.add("goalDetailList", req.get("currentGoalDetailList").deepCopy());
        JsonObject train = req.has("trainData") && req.get("trainData").isJsonObject()
                ? req.getAsJsonObject("trainData").deepCopy() : obj(user, "trainData");
        JsonArray plan = arr(train, "trainingPlan");
        if (plan.size() == 0) plan.add(PlanStandIn.buildWeek(train, 0, bodyWeight(user)));
        user.add("trainData", train);
        obj(user, "accountdata").addProperty("questionaireFilled", true);
        fillDays(user);
        firstDayBodyFat(user);
        weekGoals(user);
        subscriptionStatus(user);
        JsonObject res = new JsonObject();
        res.add("accountData", obj(user, "accountdata").deepCopy());
        res.add("messageList", user.has("messageList") ? user.get("messageList").deepCopy() : new JsonArray());
        res.add("miscData", obj(user, "miscData").deepCopy());
        res.add("trainData", train.deepCopy());
        res.add("calculatedData", obj(user, "calculatedData").deepCopy());
        res.add("goalRecommendations", obj(user, "goalRecommendations").deepCopy());
        return ok(res);
    }

    /**
     * The body-fat stat (mfcStats 0) of an account's first check-in gets the self-estimate as its
     * entry of the first login's day (UTC), as the app's BackwardCompat.syncFirstLoginStats leaves
     * every logged-in user it loads; the account page (QuestSummaryDialog page 0) reads that entry.
     */
    private static void firstDayBodyFat(JsonObject user) {
        JsonObject misc = obj(user, "miscData");
        JsonElement stats = misc.get("mfcStats");
        if (stats == null || !stats.isJsonObject() || !stats.getAsJsonObject().has("0")) return;
        JsonArray data = arr(stats.getAsJsonObject().getAsJsonObject("0"), "data");
        if (data.size() > 0) return;
        long first = millis(obj(user, "accountdata").get("firstLogin"), System.currentTimeMillis());
        JsonObject entry = new JsonObject();
        entry.addProperty("date", first - Math.floorMod(first, DAY_MS));
        entry.add("weight", misc.has("bodyFatSelfEstimation") ? misc.get("bodyFatSelfEstimation") : new JsonPrimitive(-1f));
        data.add(entry);
    }

    /** The user's body weight: the latest weight entry, else the start weight, else 75 kg. */
    private static float bodyWeight(JsonObject user) {
        JsonObject misc = obj(user, "miscData");
        float weight = num(misc, "startWeight", 0);
        for (JsonElement e : arr(misc, "weightDateList")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("weight") && e.getAsJsonObject().get("weight").getAsFloat() > 0) {
                weight = e.getAsJsonObject().get("weight").getAsFloat();
            }
        }
        return weight > 0 ? weight : 75f;
    }

    /**
     * The user's nutrition goals as the app reads them (miscData goalMacros, and cardioGoalList at
     * the same index): when the app sent none, the first one at the first login; then one for each
     * week that is over, dated the next week's first day (UTC; the first week ends before the first
     * Monday after the first login, later ones run Monday to Sunday), as the app takes a week's goal
     * from the first one dated after the day before the week less six hours. Each goal of macros
     * gets its cardio goal.
     */
    private static void weekGoals(JsonObject user) {
        JsonObject misc = obj(user, "miscData");
        JsonArray goals = arr(misc, "goalMacros");
        long first = millis(obj(user, "accountdata").get("firstLogin"), System.currentTimeMillis());
        if (goals.size() == 0) goals.add(goalMacros(user, first));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (LocalDate week = Instant.ofEpochMilli(first).atZone(ZoneOffset.UTC).toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
                !week.isAfter(today); week = week.plusWeeks(1)) {
            long start = week.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            long last = millis(goals.get(goals.size() - 1).getAsJsonObject().get("date"), 0);
            if (last <= start - DAY_MS - 6 * 60 * 60 * 1000L) goals.add(goalMacros(user, start));
        }
        JsonArray cardio = arr(misc, "cardioGoalList");
        for (int i = 0; i < goals.size(); i++) {
            if (i == cardio.size()) cardio.add(new JsonObject());
            JsonObject dated = cardio.get(i).getAsJsonObject();
            if (dated.has("cardioGoal") && dated.get("cardioGoal").isJsonObject()) continue;
            dated.add("date", goals.get(i).getAsJsonObject().get("date"));
            dated.add("cardioGoal", cardioGoal(user));
        }
    }

    /**
     * The cardio goal beside a goal of macros: the burn of 8000 steps a day (0.0005 kcal a step and
     * kg of body weight) with the bounds of 4000 and 12000 steps; the slider's preference in the
     * middle (50, the goal itself).
     */
    private static JsonObject cardioGoal(JsonObject user) {
        float perStep = 0.0005f * bodyWeight(user);
        JsonObject goal = new JsonObject();
        goal.addProperty("pref", 50f);
        goal.addProperty("kcal", 8000 * perStep);
        goal.addProperty("minKcal", 4000 * perStep);
        goal.addProperty("maxKcal", 12000 * perStep);
        return goal;
    }

    /**
     * A goal of macros dated [date]: 2 g protein and 1 g fat a kg of body weight, the rest of the
     * day's energy (30 kcal a kg, plus 1000 kcal a kg of the weekly goal gain) as carbs.
     */
    private static JsonObject goalMacros(JsonObject user, long date) {
        JsonObject misc = obj(user, "miscData");
        float weight = bodyWeight(user);
        JsonArray gains = arr(misc, "goalWeightGain");
        float gain = gains.size() == 0 ? 0f : gains.get(gains.size() - 1).getAsJsonObject().get("weight").getAsFloat();
        float protein = 2f * weight;
        float fat = 1f * weight;
        float carb = Math.max(50f, (30f * weight + 1000f * gain - 4f * protein - 9f * fat) / 4f);
        JsonObject macros = new JsonObject();
        macros.addProperty("protein", protein);
        macros.addProperty("carb", carb);
        macros.addProperty("fat", fat);
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.add("macros", macros);
        return day;
    }

    /** The app sends its User; the server keeps what it sent, counts the check-in and adds the goals of weeks over. */
    private static Reply dailyCheckin(JsonObject user, JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("email")) user.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject account = obj(user, "accountdata");
        account.addProperty("lastDailyCheckin", System.currentTimeMillis());
        arr(obj(user, "miscData"), "checkinDates").add(System.currentTimeMillis());
        user.addProperty("errorCode", 0);
        fillDays(user);
        weekGoals(user);
        return ok(user);
    }

    /** New answers without the plan: the answers are stored and the last week is rebuilt from them. */
    private static Reply questionCatalogChange(JsonObject user, JsonObject req) {
        JsonArray plan = arr(obj(user, "trainData"), "trainingPlan");
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getKey().equals("password")) user.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject train = obj(user, "trainData");
        JsonObject week = PlanStandIn.buildWeek(train, Math.max(0, plan.size() - 1), bodyWeight(user));
        if (plan.size() == 0) plan.add(week);
        else plan.set(plan.size() - 1, week);
        train.add("trainingPlan", plan);
        JsonObject withoutPlan = user.deepCopy();
        withoutPlan.getAsJsonObject("trainData").remove("trainingPlan");
        JsonObject res = new JsonObject();
        res.add("lastTrainingWeek", week.deepCopy());
        res.add("userWithoutTrainingPlan", withoutPlan);
        return ok(res);
    }

    private static Reply emailConsent(JsonObject user, JsonObject req) {
        JsonElement consent = req.get("emailConsent");
        obj(user, "accountdata").add("emailConsent", consent == null ? new JsonPrimitive(false) : consent);
        // The app reads no answer (its response type is Unit): an empty body.
        return new Reply(200, "");
    }

    /** The stored version id only grows; the answer tells the one now in force. */
    private static Reply backwardCompat(JsonObject user, JsonObject req) {
        JsonObject account = obj(user, "accountdata");
        int version = Math.max(num(account, "backwardCompatibilityVersionID", 0), num(req, "backwardCompatVersionID", 0));
        account.addProperty("backwardCompatibilityVersionID", version);
        JsonObject res = new JsonObject();
        res.addProperty("backwardCompatVersionID", version);
        return ok(res);
    }

    /** Keeps the account, drops the answers and the plan. */
    private static Reply resetUser(JsonObject user) {
        JsonObject fresh = new JsonObject();
        for (String f : new String[]{"email", "password", "id", "accountdata"}) {
            if (user.has(f)) fresh.add(f, user.get(f));
        }
        obj(fresh, "accountdata").addProperty("questionaireFilled", false);
        fresh.addProperty("errorCode", 0);
        users.put(key(str(user, "email")), fresh);
        return ok(fresh.deepCopy());
    }

    // ---- day lists ----

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Epoch milliseconds of a date the app sent (DateAdapter writes epoch ms; ISO text is read too). */
    private static long millis(JsonElement e, long fallback) {
        if (e == null || e.isJsonNull()) return fallback;
        String text = e.getAsString();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException notNumber) {
            try {
                return Instant.parse(text).toEpochMilli();
            } catch (RuntimeException notIso) {
                return fallback;
            }
        }
    }

    /**
     * The user's day lists (miscData foodDiary, macroDateList, cardioDateList, weightDateList) are
     * indexed by day id from the first login's UTC day: each gets one entry per day from that day
     * to two weeks past today (the nutrition pager's last tab, next week, ends up to 13 days
     * ahead); days already there are kept, missing ones are appended empty.
     */
    static void fillDays(JsonObject user) {
        long now = System.currentTimeMillis();
        long first = millis(obj(user, "accountdata").get("firstLogin"), now);
        long start = first - Math.floorMod(first, DAY_MS);
        long end = now - Math.floorMod(now, DAY_MS) + 14 * DAY_MS;
        int days = (int) ((end - start) / DAY_MS) + 1;
        JsonObject misc = obj(user, "miscData");
        JsonArray food = arr(misc, "foodDiary");
        JsonArray macros = arr(misc, "macroDateList");
        JsonArray cardio = arr(misc, "cardioDateList");
        JsonArray weights = arr(misc, "weightDateList");
        for (int i = food.size(); i < days; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", start + i * DAY_MS);
            day.add("foodList", new JsonArray());
            day.addProperty("dayID", i);
            food.add(day);
        }
        for (int i = macros.size(); i < days; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", start + i * DAY_MS);
            day.add("macros", new JsonObject());
            macros.add(day);
        }
        for (int i = cardio.size(); i < days; i++) {
            JsonObject day = new JsonObject();
            day.add("act", new JsonArray());
            day.addProperty("date", start + i * DAY_MS);
            cardio.add(day);
        }
        for (int i = weights.size(); i < days; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", start + i * DAY_MS);
            day.addProperty("weight", -1);
            weights.add(day);
        }
    }

    // ---- training weeks ----

    private static JsonArray plan(JsonObject user) {
        return arr(obj(user, "trainData"), "trainingPlan");
    }

    private static JsonObject lastWeek(JsonObject user) {
        JsonArray plan = plan(user);
        if (plan.size() == 0) plan.add(PlanStandIn.buildWeek(obj(user, "trainData"), 0, bodyWeight(user)));
        return plan.get(plan.size() - 1).getAsJsonObject();
    }

    /** The week the app sends replaces the stored last week (the app's tracking wins). */
    private static void takeWeek(JsonObject user, JsonObject req, String name) {
        if (req.has(name) && req.get(name).isJsonObject()) {
            JsonArray plan = plan(user);
            if (plan.size() == 0) plan.add(req.get(name).deepCopy());
            else plan.set(plan.size() - 1, req.get(name).deepCopy());
        }
    }

    private static Reply changeWeightUnit(JsonObject user, JsonObject req) {
        String unit = str(req, "goalWeightUnit");
        JsonObject misc = obj(user, "privateData");
        String old = str(misc, "weightUnit");
        takeWeek(user, req, "trainingWeek");
        JsonObject res = new JsonObject();
        for (String name : new String[]{"trainingWeek", "futureTrainingWeek"}) {
            if (req.has(name) && req.get(name).isJsonObject()) {
                JsonObject week = req.getAsJsonObject(name).deepCopy();
                if (unit != null && !unit.equals(old)) PlanStandIn.convertWeights(week, "POUND".equals(unit));
                res.add(name, week);
            }
        }
        if (res.has("trainingWeek")) plan(user).set(plan(user).size() - 1, res.get("trainingWeek").deepCopy());
        if (unit != null) misc.addProperty("weightUnit", unit);
        return ok(res);
    }

    private static Reply changeExercise(JsonObject user, JsonObject req) {
        JsonObject week = lastWeek(user);
        int day = num(req, "dayPositionID", 0);
        int pos = num(req, "exPositionID", 0);
        JsonArray list = arr(arr(week, "trainingDayList").get(day).getAsJsonObject(), "exerciseList");
        JsonObject current = req.has("currentExercise") ? req.getAsJsonObject("currentExercise") : list.get(pos).getAsJsonObject();
        JsonObject changed = current.deepCopy();
        changed.addProperty("exerciseCatalogID", num(req, "newExID", num(current, "exerciseCatalogID", -1)));
        for (JsonElement set : arr(changed, "trainingSetList")) {
            set.getAsJsonObject().addProperty("goalWeight", PlanStandIn.ownWeight(num(changed, "exerciseCatalogID", -1), PlanStandIn.trainingBodyWeight(week)));
        }
        list.set(pos, changed);
        // The app's answer type is the Exercise.
        return ok(changed.deepCopy());
    }

    private static Reply addExercise(JsonObject user, JsonObject req) {
        takeWeek(user, req, "trainingWeek");
        JsonObject week = lastWeek(user);
        for (JsonElement id : arr(req, "exercisesToAdd")) {
            JsonObject ident = id.getAsJsonObject();
            JsonArray days = arr(week, "trainingDayList");
            JsonArray list = arr(days.get(num(ident, "dayID", 0)).getAsJsonObject(), "exerciseList");
            JsonObject added = PlanStandIn.exercise(num(ident, "exCataID", -1), 8, 12,
                    PlanStandIn.ownWeight(num(ident, "exCataID", -1), PlanStandIn.trainingBodyWeight(week)));
            // at the position asked for (exPosID), else at the end of the day
            int at = num(ident, "exPosID", -1);
            if (at < 0 || at >= list.size()) {
                list.add(added);
            } else {
                JsonArray moved = new JsonArray();
                for (int i = 0; i < list.size(); i++) {
                    if (i == at) moved.add(added);
                    moved.add(list.get(i));
                }
                days.get(num(ident, "dayID", 0)).getAsJsonObject().add("exerciseList", moved);
            }
        }
        return ok(week.deepCopy());
    }

    private static Reply changeRepRange(JsonObject user, JsonObject req) {
        int[] range = PlanStandIn.repRange(num(req, "goalRepSetting", 1));
        JsonObject sent = req.has("exercise") ? req.getAsJsonObject("exercise") : new JsonObject();
        JsonObject changed = sent.deepCopy();
        for (JsonElement set : arr(changed, "trainingSetList")) {
            set.getAsJsonObject().addProperty("repRangeLower", range[0]);
            set.getAsJsonObject().addProperty("repRangeUpper", range[1]);
            set.getAsJsonObject().addProperty("goalReps", range[1]);
        }
        // the same exercise (by catalog id) in the stored last week gets the new range too
        for (JsonElement d : arr(lastWeek(user), "trainingDayList")) {
            JsonArray list = arr(d.getAsJsonObject(), "exerciseList");
            for (int i = 0; i < list.size(); i++) {
                if (num(list.get(i).getAsJsonObject(), "exerciseCatalogID", -2) == num(changed, "exerciseCatalogID", -3)) {
                    list.set(i, changed.deepCopy());
                }
            }
        }
        return ok(changed);
    }

    /** Back after a break: the last week again, with lighter goal weights. */
    private static Reply makeReentry(JsonObject user, JsonObject req) {
        takeWeek(user, req, "trainingWeek");
        JsonArray plan = plan(user);
        JsonObject week = lastWeek(user).deepCopy();
        week.addProperty("reEntryPercentage", 0.8f);
        PlanStandIn.scaleWeights(week, 0.8f);
        PlanStandIn.clearTracking(week);
        plan.add(week);
        JsonObject res = new JsonObject();
        res.add("trainingWeek", week.deepCopy());
        res.add("futureTrainingWeek", PlanStandIn.nextWeek(week));
        res.addProperty("trainingWeekIndex", plan.size() - 1);
        return ok(res);
    }

    private static Reply forceNextWeek(JsonObject user, JsonObject req) {
        takeWeek(user, req, "trainingWeek");
        JsonArray plan = plan(user);
        JsonObject next = PlanStandIn.nextWeek(lastWeek(user));
        if (holdNextWeek) {
            // still being calculated: reason "2" is the app's "in progress"
            next.addProperty("isAvailable", false);
            next.addProperty("reasonForStatus", "2");
        }
        plan.add(next);
        JsonObject res = new JsonObject();
        res.add("trainingWeek", next.deepCopy());
        res.addProperty("trainingWeekIndex", plan.size() - 1);
        return ok(res);
    }

    private static Reply fetchCurrentWeek(JsonObject user, JsonObject req) {
        JsonArray plan = plan(user);
        lastWeek(user);
        int index = plan.size() - 1;
        JsonObject res = new JsonObject();
        res.add("trainingWeek", plan.get(index).deepCopy());
        res.addProperty("trainingWeekIndex", index);
        res.add("futureTrainingWeek", PlanStandIn.nextWeek(plan.get(index).getAsJsonObject()));
        return ok(res);
    }

    /** The answers of a user who has no account yet give the first plan; kept by the pre-user UUID. */
    private static Reply preUserPlan(JsonObject req) {
        JsonObject train = new JsonObject();
        train.addProperty("availableTrainingdays", num(req, "availableTrainingDays", 3));
        train.addProperty("availableTrianingtime", num(req, "availableTrainingTime", 60));
        train.addProperty("splitPreference", num(req, "splitPreference", -1));
        train.addProperty("gymCategoryID", num(req, "gymCategoryID", 0));
        train.addProperty("trainingExperienceID", num(req, "trainingExperienceID", -1));
        train.addProperty("flexibleTrainingDays", req.has("flexibleTrainingDays") && req.get("flexibleTrainingDays").getAsBoolean());
        for (String f : new String[]{"positionOfTrainingDays", "includedSpecificEquipmentIDs", "excludedExIDs", "dePrioritizedMuscles", "excludedMuscles"}) {
            if (req.has(f)) train.add(f, req.get(f).deepCopy());
        }
        JsonArray plan = new JsonArray();
        float startWeight = num(req, "startWeight", 0);
        plan.add(PlanStandIn.buildWeek(train, 0, startWeight > 0 ? startWeight : 75f));
        train.add("trainingPlan", plan);
        String uuid = str(req, "preUserUUID");
        if (uuid != null) {
            JsonObject pre = preUsers.computeIfAbsent(uuid, k -> new JsonObject());
            pre.addProperty("preUserUUID", uuid);
            pre.add("trainData", train.deepCopy());
        }
        JsonObject stored = users.get(key(str(req, "email")));
        if (stored != null) {
            JsonObject old = obj(stored, "trainData");
            for (Map.Entry<String, JsonElement> e : train.entrySet()) old.add(e.getKey(), e.getValue().deepCopy());
        }
        return ok(train);
    }

    // ---- videos and follow-along ----

    private static Reply exerciseVideoUrl(JsonObject req) {
        if (noExerciseVideos) return error(404, "NoVideo", "no video for exercise " + num(req, "exerciseId", -1));
        String format = str(req, "videoFormat") == null ? "WEBM" : str(req, "videoFormat");
        String url = "http://" + address() + "/videos/exercise_" + num(req, "exerciseId", -1) + "_"
                + num(req, "gender", 0) + "." + format.toLowerCase(Locale.ROOT);
        // the URL as plain text: the app reads the answer of its String request as it comes
        return new Reply(200, url);
    }

    private static JsonObject bundle() {
        InputStream in = LocalServer.class.getResourceAsStream("/server/dratavio_bundle.json");
        if (in == null) throw new IllegalStateException("server/dratavio_bundle.json missing");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bundle, with only the workouts and exercises changed after ?since= (epoch ms). */
    private static Reply workouts(String query) {
        long since = 0;
        if (query != null) {
            for (String p : query.split("&")) {
                if (p.startsWith("since=")) since = Long.parseLong(p.substring(6));
            }
        }
        JsonObject all = bundle();
        JsonObject res = new JsonObject();
        for (String part : new String[]{"workouts", "exercises"}) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(all, part)) {
                String updated = str(e.getAsJsonObject(), "updatedAt");
                if (updated == null || Instant.parse(updated).toEpochMilli() > since) kept.add(e);
            }
            res.add(part, kept);
        }
        return ok(res);
    }

    private static Reply listSessions(JsonObject user) {
        JsonObject res = new JsonObject();
        res.add("sessions", sessions.computeIfAbsent(key(str(user, "email")), k -> new JsonArray()).deepCopy());
        return ok(res);
    }

    private static Reply createSession(JsonObject user, JsonObject req) {
        JsonObject session = new JsonObject();
        session.addProperty("id", nextSessionId++);
        for (String f : new String[]{"start", "end", "duration", "workoutId"}) {
            if (req.has(f)) session.add(f, req.get(f).deepCopy());
        }
        sessions.computeIfAbsent(key(str(user, "email")), k -> new JsonArray()).add(session);
        return ok(session);
    }

    /** The token of the open password reset for this email, or null. */
    public static synchronized String resetToken(String email) {
        return passwordResets.get(key(email));
    }
}
