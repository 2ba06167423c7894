/*
 * Builds the versioned REST endpoint paths once, in the static initializer.
 * ServerConfig.pathPrefix is joined with "/rest/" and "v2/", and then with each resource path. The
 * results are paths only, with no scheme or host. replayConfigUrl is the exception: it is a fixed
 * absolute address.
 */
package app.network2;

import compose3.ComposeErrors;

public abstract class Endpoints {
    public static final String loginUrl;
    public static final String createUserUrl;
    public static final String firstCheckinUrl;
    public static final String startPreUserTpCalcUrl;
    public static final String changeWeightUnitUrl;
    public static final String changeExerciseByUserUrl;
    public static final String addExerciseByUserUrl;
    public static final String changeRepRangeUrl;
    public static final String makeReentryUrl;
    public static final String forceNextTwUrl;
    public static final String fetchCurrentTwUrl;
    public static final String resetUserUrl;
    public static final String questionCatalogChangeUrl;
    public static final String syncBackwardCompatUrl;
    public static final String emailConsentUrl;
    public static final String startPasswordResetUrl;
    public static final String exerciseInfoUrl;
    public static final String drataVioSessionsUrl;
    public static final String drataVioWorkoutsUrl;
    public static final String replayConfigUrl;
    /** A pending request to this path is never cancelled by a newer one (MultiStateHolder.addRequest). */
    public static final String uncancellablePath;

    static {
        // With the LOCAL environment pathPrefix is "/app", giving "/app/rest/v2/". Otherwise the
        // prefix is empty and the base is "/rest/v2/".
        String apiPath = ComposeErrors.concat(ComposeErrors.concat(ServerConfig.pathPrefix, "/rest/"), "v2/");

        // Example: createUserUrl becomes "/rest/v2/data/user/createUser" in production and
        // "/app/rest/v2/data/user/createUser" locally.
        createUserUrl = ComposeErrors.concat(apiPath, "data/user/createUser");
        loginUrl = ComposeErrors.concat(apiPath, "data/user/login");
        firstCheckinUrl = ComposeErrors.concat(apiPath, "data/user/firstCheckin");
        startPreUserTpCalcUrl = ComposeErrors.concat(apiPath, "data/user/training/startPreUserTPCalc");
        changeWeightUnitUrl = ComposeErrors.concat(apiPath, "data/user/training/changeWeightUnit");
        changeExerciseByUserUrl = ComposeErrors.concat(apiPath, "data/user/training/changeExerciseByUserAPI");
        addExerciseByUserUrl = ComposeErrors.concat(apiPath, "data/user/training/addExerciseByUserAPI");
        changeRepRangeUrl = ComposeErrors.concat(apiPath, "data/user/training/changeRepRange");
        // Training actions sit under "data/training/" rather than "data/user/training/", so the
        // two groups differ in prefix.
        makeReentryUrl = ComposeErrors.concat(apiPath, "data/training/makeReentry");
        forceNextTwUrl = ComposeErrors.concat(apiPath, "data/training/forceNextTW");
        fetchCurrentTwUrl = ComposeErrors.concat(apiPath, "data/training/fetchCurrentTW");
        resetUserUrl = ComposeErrors.concat(apiPath, "data/user/resetUser");
        questionCatalogChangeUrl = ComposeErrors.concat(apiPath, "data/user/questionCatalogChange");
        syncBackwardCompatUrl = ComposeErrors.concat(apiPath, "data/user/syncBackwardCompat");
        emailConsentUrl = ComposeErrors.concat(apiPath, "data/user/update/emailConsent");
        // Password reset and exercise video lookups sit outside the "data/" tree.
        startPasswordResetUrl = ComposeErrors.concat(apiPath, "password/startPasswordReset");
        exerciseInfoUrl = ComposeErrors.concat(apiPath, "videos/exerciseinfo/geturl");

        drataVioSessionsUrl = ComposeErrors.concat(apiPath, "drataVio/sessions");
        drataVioWorkoutsUrl = ComposeErrors.concat(apiPath, "drataVio/workouts");

        // Holds the same string as createUserUrl, so it must be assigned after that field.
        uncancellablePath = createUserUrl;

        // Not built from apiPath, so neither the environment nor the path prefix affects it.
        replayConfigUrl = "https://public-resources.example/mp_replay_config/android.json";
    }
}
