/*
 * Packs many small, unrelated jobs into one Runnable: the int kind, fixed at construction, picks a
 * branch in run() and toString(), and payload and context hold that branch's two operands, cast to
 * whatever types the branch expects. The typed constructors fix kind and the operand order
 * themselves. The two generic constructors store their object arguments in opposite orders, so
 * callers must match the order each branch reads. Kind 17 is the largest job:
 * initializeMeasurement builds and initializes the measurement runtime's components on its worker
 * thread in a set order, then applies identity, consent, upload and trigger settings. Kind 1
 * drains a SequentialExecutor's queue and uses payload to hold the task it is running, which
 * toString reports. The other kinds deliver future results, finish swipe removals, manage IPC
 * connections, and forward measurement API calls to their owners.
 */
package app.tasks2;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.v0;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import futures.FutureValues;

import recycler.ItemAnimatorBase;
import recycler.ItemViewHolder;
import recycler.RecoverAnimation;
import recycler.SwipeTouchHelper;

import app.callbacks.AppUtils;

import measurement.AppIdResolver;
import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.ConsentGate;
import measurement.ConsentResendTask;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.ConsentValue;
import measurement.DelayedTask;
import measurement.DeviceInfo;
import measurement.DmaConsent;
import measurement.EventApi;
import measurement.EventInterceptor;
import measurement.Flags;
import measurement.InstallReferrerConnection;
import measurement.InstallReferrerReader;
import measurement.JobController;
import measurement.JobServiceHost;
import measurement.LocalDatastore;
import measurement.LongPreference;
import measurement.MeasurementBackend;
import measurement.MeasurementConfig;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.PersistedConfig;
import measurement.RuntimeComponent;
import measurement.RuntimeOptions;
import measurement.ScheduledTask;
import measurement.ScreenInfo;
import measurement.ServiceApi;
import measurement.ServiceBinder;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.TcfPreferenceListener;
import measurement.ThreadUtil;
import measurement.TriggerUriRecord;
import measurement.Worker;

import util.Checks;

import app.onboarding2.TaskHolder;
import app.dispatch3.TaskDispatcher;
import app.ralbetix.WorkoutException;
import app.ops.SessionHelper;
import alteno.AlteNoAdapter;

import appinfo.InstantAppCheck;
import appinfo.PackageWrappers;
import channel.Message;
import channel.MessageHandler;
import compat.ReceiverRegistration;
import component.ComponentBase;
import concurrent.SequentialExecutor;
import concurrent.WorkerState;
import connection.ConnectionStatus;
import coroutines.ContinuationTask;
import draw.FirstDrawListener;
import events.Event;
import executor.ThreadRunnerConfig;
import failure.FailureAccess;
import health.HealthMonitor;
import holders.ValueHolder;
import ipc.ConnectionTask;
import ipc.IpcConnection;
import ipc.IpcRequest;
import loading.LoaderCallback;
import logging.LogChannel;
import perf.StartupTracker;
import receivers.TriggerReceiver;
import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import results.Results;
import tasks.RunnableTask;
import threading.MainThreadCheck;
import tostring.ToStringHelper;
import workdelay.DelayedWorkTracker;
import worklog.WorkLogger;
import workspec.WorkSpec;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code payload} and {@code context}
 * carry the objects the selected task works on.
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the branch in run() and toString(). Values 0 to 28 each have their own case in
     * run(); any other value falls to the default branch, which finishes a job on a
     * JobServiceHost. toString() has special text only for 0 and 1.
     */
    public final int kind;
    /**
     * Left non-final because kind 1 reuses it as scratch state: drainQueue stores each task here
     * while it runs and sets it back to null afterwards, so toString can show what is running at
     * that moment.
     */
    public Object payload;
    /**
     * The second operand; for most measurement kinds it is the component that owns the operation,
     * for kind 1 it is the SequentialExecutor whose queue lock guards the worker state.
     */
    public final Object context;

    /**
     * Generic form: obj becomes payload and obj2 becomes context. The four-argument constructor
     * below stores them the other way round, so the branch's casts decide which one a caller must
     * use.
     */
    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.context = obj2;
    }

    /**
     * Must run on the runtime's worker thread, and only once per runtime: utils, persistedConfig,
     * the app identity and the job controller each throw IllegalStateException("Can't initialize
     * twice") when their initialized flag is already set. Each of these in-place initializations
     * also increments initializedComponentCount, which is compared with expectedComponentCount
     * further down. The order matters: identity setup reads utils and the logger, and the consent
     * and upload steps read persistedConfig preferences that are opened here first.
     */
    private final void initializeMeasurement() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.context;
        RuntimeOptions options = (RuntimeOptions) this.payload;
        Worker worker = runtime.worker;
        MeasurementLogger logger = runtime.logger;
        PersistedConfig persistedConfig = runtime.persistedConfig;
        MeasurementUtils utils = runtime.utils;
        MeasurementRuntime.requireInitialized(worker);
        worker.checkOnWorkerThread();
        MeasurementConfig config = runtime.config;
        ((MeasurementRuntime) config.runtime).getClass();

        // DeviceInfo, AppIdentity, LocalDatastore and ServiceClient are each constructed,
        // registered and only then stored on the runtime, so later steps in this method can reach
        // them through the runtime's getters.
        DeviceInfo deviceInfo = new DeviceInfo(runtime);
        deviceInfo.initialize();
        runtime.deviceInfo = deviceInfo;
        v0 initParams = options.initParams;
        // Without init params the version passed to AppIdentity is 0; otherwise it is the params'
        // x field. The debug log below prints the identity's sdkVersion and dynamiteVersion that
        // come from these two values.
        long paramsVersion = initParams == null ? 0L : initParams.x;
        long bundledVersion = options.bundledVersion;

        AppIdentity appIdentity = new AppIdentity(runtime, bundledVersion, paramsVersion);
        appIdentity.register();
        runtime.appIdentity = appIdentity;

        LocalDatastore localDatastore = new LocalDatastore(runtime);
        localDatastore.register();
        runtime.localDatastore = localDatastore;

        ServiceClient serviceClient = new ServiceClient(runtime);
        serviceClient.register();
        runtime.serviceClient = serviceClient;

        // Utils initialization: picks a nonzero random seed from SecureRandom, stores it, counts
        // the component and sets the flag last, so an exception earlier leaves utils
        // uninitialized.
        boolean utilsInitialized = utils.initialized;
        MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
        if (utilsInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        // Zero is treated as an unusable draw: one more value is drawn, and if that is also zero
        // only a warning is logged before the value is stored.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                MeasurementLogger utilsLogger = ((MeasurementRuntime) utils.runtime).logger;
                MeasurementRuntime.requireInitialized(utilsLogger);
                utilsLogger.warning.log("Utils falling back to Random for random id");
            }
        }
        utils.randomSeed.set(nextLong);
        utilsRuntime.initializedComponentCount.incrementAndGet();
        utils.initialized = true;

        if (persistedConfig.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Opens the measurement preferences file with mode 0 (private). The has_been_opened value
        // is read before it is written, so hasBeenOpened is false only on the very first start and
        // true on every later one.
        persistedConfig.preferences = ((MeasurementRuntime) persistedConfig.runtime).context
                .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        persistedConfig.hasBeenOpened = persistedConfig.preferences.getBoolean("has_been_opened", false);
        if (!persistedConfig.hasBeenOpened) {
            SharedPreferences.Editor edit = persistedConfig.preferences.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // The window comes from a flag and is clamped to at least 0, but checkArgument then
        // requires it to be strictly positive, so a flag value of 0 or below makes initialization
        // fail here. The three keys share the health_monitor prefix used by the monitor to store
        // its start time, count and value.
        long healthWindow = Math.max(0L, ((Long) Flags.healthMonitorWindow.get(null)).longValue());
        HealthMonitor healthMonitor = new HealthMonitor();
        healthMonitor.config = persistedConfig;
        Checks.checkNotEmpty("health_monitor");
        Checks.checkArgument(healthWindow > 0L);
        healthMonitor.startKey = "health_monitor:start";
        healthMonitor.countKey = "health_monitor:count";
        healthMonitor.valueKey = "health_monitor:value";
        healthMonitor.windowMillis = healthWindow;
        persistedConfig.healthMonitor = healthMonitor;
        ((MeasurementRuntime) persistedConfig.runtime).initializedComponentCount.incrementAndGet();
        persistedConfig.initialized = true;

        // Identity initialization collects package name, installer, version and label. Every
        // lookup failure falls back to placeholder values and is logged instead of being thrown,
        // so this step completes even on a device with no usable PackageManager.
        AppIdentity identity = runtime.appIdentity;
        if (identity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        MeasurementRuntime identityRuntime = (MeasurementRuntime) identity.runtime;
        MeasurementLogger identityLogger = identityRuntime.logger;
        MeasurementRuntime.requireInitialized(identityLogger);
        identityLogger.debug.logValues(identity.sdkVersion, "sdkVersion bundled with app, dynamiteVersion", identity.dynamiteVersion);
        Context appContext = identityRuntime.context;
        String packageName = appContext.getPackageName();
        PackageManager packageManager = appContext.getPackageManager();
        String versionName = "Unknown";
        String installerPackage = "unknown";
        int versionCode;
        String appName;
        // With no PackageManager the version code becomes Integer.MIN_VALUE, the names become
        // "Unknown" and the installer keeps its "unknown" default.
        if (packageManager == null) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.error.logValue(MeasurementLogger.safeAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            // If the lookup throws, installerPackage keeps "unknown". A null result becomes
            // "manual_install", and one specific installer package name is recorded as the empty
            // string. Any other name is stored as returned.
            try {
                installerPackage = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException unused) {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.error.logValue(MeasurementLogger.safeAppId(packageName), "Error retrieving app installer package name. appId");
            }
            if (installerPackage == null) {
                installerPackage = "manual_install";
            } else if ("com.android.vending".equals(installerPackage)) {
                installerPackage = "";
            }
            appName = "Unknown";
            // A missing package record gives Integer.MIN_VALUE as version code and leaves both
            // names at "Unknown". An empty or null application label also falls back to "Unknown"
            // while the real version name and code are still kept.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException unused2) {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.error.logValues(MeasurementLogger.safeAppId(packageName), "Error retrieving package info. appId, appName", appName);
                versionCode = Integer.MIN_VALUE;
            }
        }

        identity.packageName = packageName;
        identity.installerPackage = installerPackage;
        identity.versionName = versionName;
        identity.versionCode = versionCode;
        identity.appName = appName;
        // The install timestamp always starts at 0 here; nothing in this method sets it later.
        identity.installTimestamp = 0L;
        // State 0 means collection is enabled; states 1, 3, 4, 6, 7 and 8 each log the reason
        // given in their message. Any other value logs both "App measurement disabled" and an
        // internal error. The state is only logged here; it does not stop the rest of
        // initialization.
        int state = identityRuntime.getMeasurementState();
        if (state == 0) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.debug.log("App measurement collection enabled");
        } else if (state == 1) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.info.log("App measurement deactivated via the manifest");
        } else if (state == 3) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (state == 4) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.info.log("App measurement disabled via the manifest");
        } else if (state == 6) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.warningNotMonitored.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (state != 7) {
            if (state != 8) {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled");
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.internalError.log("Invalid scion state in identity");
            } else {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.info.log("App measurement disabled due to denied storage consent");
            }
        } else {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.info.log("App measurement disabled via the global data collection setting");
        }

        // googleAppId starts empty, and both a null or empty resolver result and an
        // IllegalStateException from the resolver leave it empty. The enabled message is logged
        // only when state is 0.
        identity.googleAppId = "";
        try {
            String googleAppId = AppIdResolver.resolve(appContext, identityRuntime.customPackageName);
            identity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (state == 0) {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.debug.logValues(identity.packageName, "App measurement enabled for app package, google app id", identity.googleAppId);
            }
        } catch (IllegalStateException e) {
            MeasurementRuntime.requireInitialized(identityLogger);
            identityLogger.error.logValues(MeasurementLogger.safeAppId(packageName), "Fetching Google App Id failed with exception. appId", e);
        }

        // The safelist is read through a resource id stored under the analytics.safelisted_events
        // metadata key. A null metadata bundle, a missing key or a missing resource all leave the
        // list null, and the null and resource cases are logged.
        List safelistedEvents = null;
        identity.safelistedEvents = null;
        MeasurementConfig identityConfig = identityRuntime.config;
        MeasurementRuntime configRuntime = (MeasurementRuntime) identityConfig.runtime;
        Checks.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = identityConfig.getMetadataBundle();
        Integer resourceId;
        if (metadata == null) {
            MeasurementLogger configLogger = configRuntime.logger;
            MeasurementRuntime.requireInitialized(configLogger);
            configLogger.error.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            try {
                String[] stringArray = configRuntime.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e2) {
                MeasurementLogger configLogger = configRuntime.logger;
                MeasurementRuntime.requireInitialized(configLogger);
                configLogger.error.logValue(e2, "Failed to load string array from metadata: resource not found");
            }
        }
        // An empty list is ignored with a warning. Otherwise every name must pass isValidName
        // before the list is stored; the list is only assigned once the iterator is exhausted.
        if (safelistedEvents != null) {
            if (safelistedEvents.isEmpty()) {
                MeasurementRuntime.requireInitialized(identityLogger);
                identityLogger.warningNotMonitored.log("Safelisted event list is empty. Ignoring");
            } else {
                Iterator it = safelistedEvents.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        identity.safelistedEvents = safelistedEvents;
                        break;
                    }
                    String eventName = (String) it.next();
                    MeasurementUtils identityUtils = identityRuntime.utils;
                    MeasurementRuntime.requireSetUp(identityUtils);
                    // A single invalid name discards the whole list.
                    if (!identityUtils.isValidName("safelisted event", eventName)) {
                        break;
                    }
                }
            }
        }

        // Without a PackageManager the app is always recorded as not instant (0). Otherwise the
        // flag is 1 or 0 from InstantAppCheck.
        if (packageManager != null) {
            identity.instantApp = InstantAppCheck.isInstantApp(appContext) ? 1 : 0;
        } else {
            identity.instantApp = 0;
        }
        ((MeasurementRuntime) identity.runtime).initializedComponentCount.incrementAndGet();
        identity.initialized = true;

        // The job controller is created and registered like the earlier components, but is then
        // initialized right here, in place, with the system JobScheduler service.
        JobController jobController = new JobController(runtime);
        jobController.register();
        runtime.jobController = jobController;
        if (jobController.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobController.jobScheduler = (JobScheduler) ((MeasurementRuntime) jobController.runtime).context.getSystemService("jobscheduler");
        ((MeasurementRuntime) jobController.runtime).initializedComponentCount.incrementAndGet();
        jobController.initialized = true;

        // The logger must be ready before its channels are read. The channels are kept in locals
        // because the rest of the method logs through them many times.
        MeasurementRuntime.requireInitialized(logger);
        final LogChannel verbose = logger.verbose;
        LogChannel info = logger.info;
        final LogChannel debug = logger.debug;
        final LogChannel error = logger.error;
        config.getSdkVersion();
        // The version value is a constant, logged as it stands; getSdkVersion is called just
        // before, but its result is not used in the message.
        info.logValue(133005L, "App measurement initialized, version");
        MeasurementRuntime.requireInitialized(logger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = appIdentity.getAppPackageName();
        // When the app package matches the configured debug app, the message explains how to turn
        // faster debug logging off. Otherwise it prints the command to turn it on, with the
        // package name appended.
        if (utils.matchesDebugApp(appPackage, config.debugAppPackage)) {
            MeasurementRuntime.requireInitialized(logger);
            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            MeasurementRuntime.requireInitialized(logger);
            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(appPackage)));
        }
        MeasurementRuntime.requireInitialized(logger);
        verbose.log("Debug-level message logging enabled");
        // A mismatch between expected and initialized component counts is only logged;
        // componentsInitialized is set to true in either case.
        int expectedCount = runtime.expectedComponentCount;
        AtomicInteger initializedCount = runtime.initializedComponentCount;
        if (expectedCount != initializedCount.get()) {
            MeasurementRuntime.requireInitialized(logger);
            error.logValues(runtime.expectedComponentCount, "Not all components initialized", initializedCount.get());
        }
        runtime.componentsInitialized = true;

        long startTime = runtime.startTimeMillis;
        EventApi eventApi = runtime.eventApi;
        Worker runtimeWorker = runtime.worker;
        MeasurementRuntime.requireInitialized(runtimeWorker);
        runtimeWorker.checkOnWorkerThread();
        MeasurementRuntime.requireRegistered(runtime.jobController);
        // The app receiver is registered when the job controller reports CLIENT_UPLOAD_ELIGIBLE,
        // or when the trigger URI flag is on and utils reports trigger support 1. An upload is
        // scheduled only in the eligible case. For example, trigger support 1 with another
        // eligibility registers the receiver but schedules nothing.
        r3_2 uploadEligibility = runtime.jobController.getUploadEligibility();
        t8_2.a();
        boolean triggersEnabled = config.isFlagEnabled(null, Flags.triggerUrisEnabled);
        boolean uploadEligible = uploadEligibility == r3_2.CLIENT_UPLOAD_ELIGIBLE;
        boolean registerReceiver = uploadEligible;
        if (triggersEnabled) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerUriSupport() == 1L) {
                registerReceiver = true;
            }
        }
        if (registerReceiver) {
            utils.checkOnWorkerThread();
            // The receiver listens for the two measurement broadcast actions added below and is
            // registered against the utils runtime's context.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            TriggerReceiver receiver = new TriggerReceiver(utilsRuntime);
            ReceiverRegistration.register(utilsRuntime.context, receiver, intentFilter, 2);
            MeasurementLogger utilsLogger = utilsRuntime.logger;
            MeasurementRuntime.requireInitialized(utilsLogger);
            utilsLogger.verbose.log("Registered app receiver");
            if (uploadEligible) {
                MeasurementRuntime.requireRegistered(runtime.jobController);
                // The upload delay comes from a flag and is passed unchanged to the job
                // controller.
                runtime.jobController.scheduleUpload((Long) Flags.uploadDelay.get(null));
            }
        }

        // Manifest defaults for ad and analytics storage apply only if at least one is set and
        // source -10 may override the stored consent_source, which counts as 100 when absent.
        // Otherwise, if a GMP app id exists and the stored source is 0, 30, 10 or 40, an empty
        // consent at source -10 is set with the flag false. Then consent falls back to the stored
        // settings.
        SessionHelper appInstanceIdStore = persistedConfig.appInstanceId;
        ConsentSettings storedConsent = persistedConfig.getConsentSettings();
        int storedSource = storedConsent.source;
        ConsentValue adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentValue analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
        ConsentSettings consent;
        if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized)
                && ConsentSettings.canOverride(-10, persistedConfig.getPreferences().getInt("consent_source", 100))) {
            EnumMap enumMap = new EnumMap<>(ConsentType.class);
            enumMap.put(ConsentType.AD_STORAGE, adStorageDefault);
            enumMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorageDefault);
            consent = new ConsentSettings(enumMap, -10);
        } else {
            if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())
                    && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40)) {
                MeasurementRuntime.requireActive(eventApi);
                eventApi.setConsent(new ConsentSettings(-10), false);
            }
            consent = null;
        }
        // Only manifest-built consent is set with the flag true. In every case applyConsent then
        // runs with whichever settings were chosen.
        if (consent != null) {
            MeasurementRuntime.requireActive(eventApi);
            eventApi.setConsent(consent, true);
        } else {
            consent = storedConsent;
        }
        MeasurementRuntime.requireActive(eventApi);
        MeasurementRuntime eventRuntime = (MeasurementRuntime) eventApi.runtime;
        eventApi.applyConsent(consent);
        persistedConfig.checkOnWorkerThread();
        // The stored DMA consent source decides whether the defaults below may replace what is
        // stored. The ad personalization default is only logged here and not applied.
        int dmaSource = DmaConsent.fromString(persistedConfig.getPreferences().getString("dma_consent_settings", null)).source;
        ConsentValue adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        if (adPersonalizationDefault != uninitialized) {
            MeasurementRuntime.requireInitialized(logger);
            debug.logValue(adPersonalizationDefault, "Default ad personalization consent from Manifest");
        }
        ConsentValue adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        // Three exclusive branches: the manifest ad user data default at source -10 when -10 may
        // override the stored source; an empty DMA consent at -10 when a GMP app id exists and the
        // stored source is 0 or 30; or, with no GMP app id, consent taken from the init params
        // bundle at source 30.
        if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
            MeasurementRuntime.requireActive(eventApi);
            EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
            enumMap2.put(ConsentType.AD_USER_DATA, adUserDataDefault);
            eventApi.setDmaConsent(new DmaConsent(enumMap2, -10, null, null), true);
        } else if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementRuntime.requireActive(eventApi);
            eventApi.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else if (TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId()) && initParams != null) {
            Bundle paramsBundle = initParams.A;
            // Bundle consent is applied only when 30 may override the stored source and at least
            // one of its values is not UNINITIALIZED; a bundle where every value is uninitialized
            // changes nothing.
            if (paramsBundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                DmaConsent bundleConsent = DmaConsent.fromBundle(30, paramsBundle);
                Iterator it2 = bundleConsent.settings.values().iterator();
                while (it2.hasNext()) {
                    if ((ConsentValue) it2.next() != ConsentValue.UNINITIALIZED) {
                        MeasurementRuntime.requireActive(eventApi);
                        eventApi.setDmaConsent(bundleConsent, true);
                        break;
                    }
                }
            }
        }
        // A missing metadata value counts as enabled, so TCF handling is turned off only by an
        // explicit false.
        Boolean tcfEnabled = config.getMetadataBoolean("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementRuntime.requireInitialized(logger);
            verbose.log("TCF client enabled.");
            MeasurementRuntime.requireActive(eventApi);
            eventApi.checkOnWorkerThread();
            MeasurementLogger eventLogger = eventRuntime.logger;
            MeasurementRuntime.requireInitialized(eventLogger);
            eventLogger.verbose.log("Register tcfPrefChangeListener.");
            // The listener and its delayed update task are created only once per EventApi, so
            // running this again reuses the same listener rather than creating a second one.
            // updateTcfConsent then reads the current values at once instead of waiting for a
            // preference change.
            if (eventApi.tcfPreferenceListener == null) {
                eventApi.tcfUpdateTask = new DelayedTask(eventApi, eventRuntime, 2);
                eventApi.tcfPreferenceListener = new TcfPreferenceListener(eventApi);
            }
            PersistedConfig eventConfig = eventRuntime.persistedConfig;
            MeasurementRuntime.requireSetUp(eventConfig);
            eventConfig.getDefaultPreferences().registerOnSharedPreferenceChangeListener(eventApi.tcfPreferenceListener);
            MeasurementRuntime.requireActive(eventApi);
            eventApi.updateTcfConsent();
        }

        // First open time is written only when still 0, using the runtime's start time, so later
        // starts keep the original value.
        LongPreference firstOpenTime = persistedConfig.firstOpenTime;
        if (firstOpenTime.get() == 0L) {
            MeasurementRuntime.requireInitialized(logger);
            debug.logValue(startTime, "Persisting first open");
            firstOpenTime.set(startTime);
        }
        MeasurementRuntime.requireActive(eventApi);
        ConsentGate consentGate = eventApi.consentGate;
        // When the consent gate is active and asks for clearing, the cached consent state string
        // is set to null.
        if (consentGate.isActive() && consentGate.shouldClear()) {
            PersistedConfig gateConfig = consentGate.runtime.persistedConfig;
            MeasurementRuntime.requireSetUp(gateConfig);
            gateConfig.consentStateCache.storeString(null);
        }

        // When upload is impossible but measurement is enabled, the method logs each missing
        // permission and, outside instant apps and the service process, each missing receiver or
        // service, followed by a final disabled message. When measurement is disabled nothing at
        // all is logged.
        if (!runtime.isUploadPossible()) {
            if (runtime.isMeasurementEnabled()) {
                if (!utils.hasPermission("android.permission.INTERNET")) {
                    MeasurementRuntime.requireInitialized(logger);
                    error.log("App is missing INTERNET permission");
                }
                if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementRuntime.requireInitialized(logger);
                    error.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context runtimeContext = runtime.context;
                if (!PackageWrappers.of(runtimeContext).isCallerInstantApp() && !config.isServiceProcess()) {
                    if (!MeasurementUtils.isReceiverEnabled(runtimeContext)) {
                        MeasurementRuntime.requireInitialized(logger);
                        error.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isServiceEnabled(runtimeContext)) {
                        MeasurementRuntime.requireInitialized(logger);
                        error.log("AppMeasurementService not registered/enabled");
                    }
                }
                MeasurementRuntime.requireInitialized(logger);
                error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            // Compares the current GMP app id with the one stored at the previous start. Example:
            // stored "A" and current "B" triggers the full reset below, while a first start with
            // no stored id only stores the current one.
            if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())) {
                String gmpAppId = runtime.getAppIdentity().getGmpAppId();
                persistedConfig.checkOnWorkerThread();
                String storedGmpAppId = persistedConfig.getPreferences().getString("gmp_app_id", null);
                if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
                    Checks.checkStringNotEmpty(gmpAppId);
                    if (!gmpAppId.equals(storedGmpAppId)) {
                        MeasurementRuntime.requireInitialized(logger);
                        info.log("Rechecking which service to use due to a GMP App Id change");
                        persistedConfig.checkOnWorkerThread();
                        persistedConfig.checkOnWorkerThread();
                        Boolean bool;
                        // measurement_enabled is read before the clear and written back after it,
                        // only when it existed, so the user's enablement choice survives the reset
                        // while every other key is wiped.
                        if (persistedConfig.getPreferences().contains("measurement_enabled")) {
                            bool = persistedConfig.getPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            bool = null;
                        }
                        SharedPreferences.Editor edit2 = persistedConfig.getPreferences().edit();
                        edit2.clear();
                        edit2.apply();
                        if (bool != null) {
                            persistedConfig.checkOnWorkerThread();
                            SharedPreferences.Editor edit3 = persistedConfig.getPreferences().edit();
                            edit3.putBoolean("measurement_enabled", bool);
                            edit3.apply();
                        }
                        // After the preferences, the local datastore is reset, the service client
                        // reconnects, first open time restarts at this start time and the app
                        // instance id is cleared.
                        runtime.getLocalDatastore().reset();
                        runtime.serviceClient.disconnect();
                        runtime.serviceClient.reconnect();
                        firstOpenTime.set(startTime);
                        appInstanceIdStore.storeString(null);
                    }
                }
                // Stores the current id so the next start can detect a change.
                String currentGmpAppId = runtime.getAppIdentity().getGmpAppId();
                persistedConfig.checkOnWorkerThread();
                SharedPreferences.Editor edit4 = persistedConfig.getPreferences().edit();
                edit4.putString("gmp_app_id", currentGmpAppId);
                edit4.apply();
            }
            // The app instance id is cleared unless analytics storage consent is granted. The
            // value then loaded, possibly null, is cached on the EventApi.
            if (!persistedConfig.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInstanceIdStore.storeString(null);
            }
            MeasurementRuntime.requireActive(eventApi);
            String appInstanceId = appInstanceIdStore.loadString();
            eventApi.cachedAppInstanceId.set(appInstanceId);
            // A class-loading probe for the remote config library. When it is absent and feature
            // rollouts are stored, a warning is logged and the rollouts are cleared.
            try {
                utilsRuntime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e3) {
                SessionHelper featureRollouts = persistedConfig.featureRollouts;
                if (!TextUtils.isEmpty(featureRollouts.loadString())) {
                    MeasurementRuntime.requireInitialized(logger);
                    logger.warning.log("Remote config removed with active feature rollouts");
                    featureRollouts.storeString(null);
                }
            }
            if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())) {
                boolean measurementEnabled = runtime.isMeasurementEnabled();
                SharedPreferences preferences = persistedConfig.preferences;
                // Deferred collection is written only when the preference key is absent and the
                // config has no override, and it is stored as the opposite of measurementEnabled.
                if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection")) && !config.hasCollectionOverride()) {
                    persistedConfig.setDeferredCollection(!measurementEnabled);
                }
                if (measurementEnabled) {
                    MeasurementRuntime.requireActive(eventApi);
                    eventApi.onMeasurementEnabled();
                }
                // With a GMP app id present, the session tracker is restarted, an app instance id
                // is requested from the service client, and the stored default event parameters
                // are sent to it.
                SessionManager sessionManager = runtime.sessionManager;
                MeasurementRuntime.requireActive(sessionManager);
                sessionManager.sessionTracker.restart();
                runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                runtime.getServiceClient().sendDefaultEventParameters(persistedConfig.defaultEventParameters.read());
            }
        }

        // Delay = boot delay seconds × 1000 + jitter in 0..4999 − elapsed time since boot, but
        // never below 500 ms. Example: 60 s boot delay, jitter 2000 and 30000 ms since boot gives
        // 32000 ms; after 100000 ms the result is negative and becomes 500. Only delays above 500
        // are logged.
        t8_2.a();
        if (config.isFlagEnabled(null, Flags.triggerUrisEnabled)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerUriSupport() == 1L) {
                long bootDelaySeconds = ((Integer) Flags.triggerBootDelay.get(null)).intValue();
                int jitter = new Random().nextInt(5000);
                runtime.clock.getClass();
                long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                if (delay > 500L) {
                    MeasurementRuntime.requireInitialized(logger);
                    debug.logValue(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                MeasurementRuntime.requireActive(eventApi);
                eventApi.checkOnWorkerThread();
                // The fetch task is created once per EventApi and then rescheduled with the
                // computed delay.
                if (eventApi.triggerFetchTask == null) {
                    eventApi.triggerFetchTask = new DelayedTask(eventApi, eventRuntime, 0);
                }
                eventApi.triggerFetchTask.schedule(delay);
            }
        }
        // Set only after every step above has completed; an exception earlier leaves it unset.
        persistedConfig.startupCompleted.set(true);
    }

    /**
     * Worker loop for a SequentialExecutor. The queue lock is held only to claim the worker state
     * and to poll; each task runs outside the lock so new tasks can be queued meanwhile. A
     * RuntimeException from a task is logged and the loop continues; an Error escapes to the kind
     * 1 branch in run().
     */
    public void drainQueue() {
        boolean interrupted = false;
        try {
            int i = 0;
            while (true) {
                synchronized (((SequentialExecutor) this.context).queue) {
                    // Only the first pass claims the worker: it returns at once if another worker
                    // is RUNNING, and otherwise bumps workerRunCount and marks the state RUNNING.
                    // The local i just records that the claim is done.
                    if (i == 0) {
                        SequentialExecutor executor = (SequentialExecutor) this.context;
                        // Another worker is already draining the queue.
                        if (executor.workerState == WorkerState.RUNNING) {
                            return;
                        }
                        executor.workerRunCount++;
                        executor.workerState = WorkerState.RUNNING;
                        i = 1;
                    }
                    // Setting IDLE in the same locked block as the empty poll means a task queued
                    // after this point finds an idle executor and can start a new worker.
                    if ((this.payload = (Runnable) ((SequentialExecutor) this.context).queue.poll()) == null) {
                        ((SequentialExecutor) this.context).workerState = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next, while remembering that any interrupt happened.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + this.payload, e);
                } finally {
                    // Cleared so toString falls back to reporting the worker state between tasks.
                    this.payload = null;
                }
            }
        } finally {
            // Restores the interrupt status that was cleared during the loop, so the caller of
            // this worker still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts payload and context to the types its constructor stored; a runnable
        // built with the wrong kind or operand order fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                FutureCallback callback = (FutureCallback) this.context;
                Future future = (Future) this.payload;
                // For a future that stores its own failure, a Failure value is passed to onFailure
                // directly without calling get. Other futures, or one that did not fail, go
                // through the normal done check below.
                if (future instanceof FailureAccess) {
                    AbstractFuture abstractFuture = (AbstractFuture) (FailureAccess) future;
                    Throwable failure;
                    if (abstractFuture instanceof TrustedFuture) {
                        Object value = abstractFuture.value;
                        if (value instanceof Failure) {
                            failure = ((Failure) value).exception;
                        } else {
                            failure = null;
                        }
                    } else {
                        abstractFuture.getClass();
                        failure = null;
                    }
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object result;
                // The future must already be done; otherwise the IllegalStateException is passed
                // to onFailure. An ExecutionException is unwrapped to its cause, and any other
                // Throwable is passed as is.
                try {
                    if (!future.isDone()) {
                        throw new IllegalStateException(AppUtils.formatMessage("Future was expected to be done: %s", future));
                    }
                    result = FutureValues.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e2) {
                    callback.onFailure(e2);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess propagates instead
                // of being reported to onFailure.
                callback.onSuccess(result);
                return;
            }
            case 1:
                try {
                    drainQueue();
                    break;
                } catch (Error e5) {
                    synchronized (((SequentialExecutor) this.context).queue) {
                        ((SequentialExecutor) this.context).workerState = WorkerState.IDLE;
                    }
                    throw e5;
                }
            case 2: {
                ThreadRunnerConfig runnerConfig = (ThreadRunnerConfig) this.context;
                // When network operations are forbidden, StrictMode makes any network access on
                // this thread kill the process.
                if (runnerConfig.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th2) {
                    runnerConfig.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th2);
                        return;
                    }
                    return;
                }
            }
            case 3:
                // Resumes, via j4_2.C applied to the payload, with a failure result built from the
                // Throwable in context.
                com.google.android.gms.internal.measurement.j4_2.C((ContinuationTask) this.payload).resumeWith(Results.createFailure((Throwable) this.context));
                break;
            case 4:
                ((LifecycleCheckCallbacks) this.payload).recreatingToken = this.context;
                break;
            case 5:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) this.context);
                break;
            case 6: {
                Object token = this.context;
                Object activityThread = this.payload;
                try {
                    // Stops the activity by reflection on the activity thread: the three-parameter
                    // variant is used when it was found, otherwise the two-parameter one, with
                    // false as the second argument in both.
                    Method method = ActivityRecreator.performStopActivity3Params;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e6) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, other messages and every other Throwable are logged
                    // and swallowed.
                    if (e6.getClass() == RuntimeException.class && e6.getMessage() != null && e6.getMessage().startsWith("Unable to stop")) {
                        throw e6;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            }
            case 7: {
                final LoaderCallback loaderCallback = (LoaderCallback) this.payload;
                try {
                    // Loads emoji metadata from the context's assets. Any Throwable, including one
                    // thrown by onLoaded itself, is reported through onFailed.
                    loaderCallback.onLoaded(TaskHolder.loadEmojiMetadata(((Context) this.context).getAssets()));
                } catch (Throwable th3) {
                    loaderCallback.onFailed(th3);
                }
                break;
            }
            case 8: {
                final RecoverAnimation animation = (RecoverAnimation) this.payload;
                final ItemViewHolder viewHolder = animation.viewHolder;
                final SwipeTouchHelper touchHelper = (SwipeTouchHelper) this.context;
                RecyclerView recyclerView = touchHelper.recyclerView;
                // The item is removed only when the RecyclerView exists, its P field is set, the
                // animation was not overridden and the holder still has an adapter position (not
                // -1). If any of these fails, the runnable ends without reposting.
                if (recyclerView != null && recyclerView.P && !animation.overridden && viewHolder.getAdapterPosition() != -1) {
                    ItemAnimatorBase itemAnimator = touchHelper.recyclerView.getItemAnimator();
                    // Removal also waits for the item animator to be idle and for every recover
                    // animation to have ended. The loop breaks at the first one still running.
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        int size = touchHelper.recoverAnimations.size();
                        int i = 0;
                        while (true) {
                            if (i >= size) {
                                AlteNoAdapter adapter = touchHelper.callback.adapter;
                                // Uses the layout position to remove from the adapter's backing
                                // list, then notifies observers of that same position so the view
                                // and the data stay in step.
                                int position = viewHolder.getLayoutPosition();
                                adapter.items.remove(position);
                                adapter.observable.notifyItemRemoved(position);
                                return;
                            } else if (!((RecoverAnimation) touchHelper.recoverAnimations.get(i)).ended) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    // Retry once the running animations have finished.
                    touchHelper.recyclerView.post(this);
                    return;
                }
                return;
            }
            case 9:
                ((MessageHandler) this.context).handleMessage((Message) this.payload);
                break;
            case 10:
                ((MessageHandler) this.payload).handleEvent((Event) this.context);
                break;
            case 11: {
                // Must run on the main thread. It marks the startup tracker's first draw done and
                // the listener state drawn, detaches the draw listener held in payload from the
                // view's tree observer, and clears the pending callbacks.
                StartupTracker tracker = StartupTracker.getInstance();
                tracker.getClass();
                MainThreadCheck.ensureMainThread();
                tracker.firstDrawDone.set(true);
                ((FirstDrawListener) this.context).state.drawn = true;
                ((FirstDrawListener) this.context).view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) this.payload);
                ((FirstDrawListener) this.context).state.callbacks.clear();
                break;
            }
            case 12: {
                // Logs the work id under the delayed tracker's tag, then passes the spec to the
                // tracker's scheduler.
                WorkLogger workLogger = WorkLogger.get();
                String tag = DelayedWorkTracker.TAG;
                WorkSpec workSpec = (WorkSpec) this.payload;
                workLogger.debug(tag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.context).scheduler.schedule(workSpec);
                break;
            }
            case 13: {
                IpcConnection connection = (IpcConnection) this.payload;
                IBinder iBinder = (IBinder) this.context;
                // Binder hand-off runs under the connection's lock. A null binder fails the
                // connection; otherwise the binder is wrapped, state becomes 2, and a
                // ConnectionTask of kind 0 is queued on the client's executor. A RemoteException
                // while wrapping also fails the connection.
                synchronized (connection) {
                    if (iBinder == null) {
                        connection.handleFailure("Null service connection");
                    } else {
                        try {
                            connection.messenger = new ValueHolder(iBinder);
                            connection.state = 2;
                            ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                        } catch (RemoteException e7) {
                            connection.handleFailure(e7.getMessage());
                        }
                    }
                }
                break;
            }
            case 14: {
                IpcConnection connection = (IpcConnection) this.payload;
                int requestId = ((IpcRequest) this.context).requestId;
                // Timeout for one request: it acts only if the request id is still pending under
                // the lock. A request already answered and removed is left alone; a pending one is
                // removed, failed with a timeout error, and the connection may then unbind.
                synchronized (connection) {
                    IpcRequest request = (IpcRequest) connection.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        connection.pendingRequests.remove(requestId);
                        request.fail(new WorkoutException("Timed out waiting for response", null));
                        connection.maybeUnbind();
                    }
                }
                break;
            }
            case 15: {
                RuntimeComponent component = (RuntimeComponent) this.payload;
                // When called on the main thread, the same runnable is posted to the component's
                // worker and does its work there.
                component.checkAlive();
                if (ThreadUtil.isMainThread()) {
                    component.getWorker().post(this);
                } else {
                    ScheduledTask task = (ScheduledTask) this.context;
                    // scheduledAt is read and reset to 0 before executing, so a task whose
                    // schedule was cleared (0) is skipped and each schedule runs the task at most
                    // once.
                    boolean wasScheduled = task.scheduledAt != 0;
                    task.scheduledAt = 0L;
                    if (wasScheduled) {
                        task.execute();
                    }
                }
                break;
            }
            case 16: {
                InstallReferrerConnection connection = (InstallReferrerConnection) this.context;
                MeasurementRuntime referrerRuntime = ((InstallReferrerReader) connection.reader).runtime;
                Worker referrerWorker = referrerRuntime.worker;
                MeasurementRuntime.requireInitialized(referrerWorker);
                referrerWorker.checkOnWorkerThread();
                // The request bundle carries only the package name. The exchange goes through the
                // proxy with code 1, and a null reply bundle or any exception is logged.
                // Afterwards, whatever the outcome, the worker thread is checked and
                // IllegalStateException is thrown.
                Bundle request = new Bundle();
                request.putString("package_name", (String) connection.packageName);
                com.google.android.gms.internal.measurement.c0_2 referrerService = (com.google.android.gms.internal.measurement.c0_2) this.payload;
                try {
                    com.google.android.gms.internal.measurement.x_2 proxy = (a0_2) referrerService;
                    Parcel data = proxy.H();
                    z_2.b(data, request);
                    Parcel reply = proxy.G(data, 1);
                    Bundle response = (Bundle) z_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementLogger referrerLogger = referrerRuntime.logger;
                        MeasurementRuntime.requireInitialized(referrerLogger);
                        referrerLogger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e8) {
                    MeasurementLogger referrerLogger = referrerRuntime.logger;
                    MeasurementRuntime.requireInitialized(referrerLogger);
                    referrerLogger.error.logValue(e8.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                Worker finalWorker = referrerRuntime.worker;
                MeasurementRuntime.requireInitialized(finalWorker);
                finalWorker.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 17:
                // Kind 17 runs the full measurement initialization above on the calling thread.
                initializeMeasurement();
                break;
            case 18: {
                MeasurementBackend backend = ((ServiceBinder) this.context).backend;
                // A property with a null value is cleared and any other value is saved. Both need
                // stored app metadata for the non-empty app id, and when that metadata is missing
                // nothing happens.
                backend.ensureReady();
                ConditionalProperty property = (ConditionalProperty) this.payload;
                AppMetadata metadata;
                if (property.property.getValue() == null) {
                    backend.getClass();
                    String appId = property.appId;
                    Checks.checkStringNotEmpty(appId);
                    metadata = backend.getAppMetadata(appId);
                    if (metadata != null) {
                        backend.clearConditionalProperty(property, metadata);
                        break;
                    }
                } else {
                    backend.getClass();
                    String appId = property.appId;
                    Checks.checkStringNotEmpty(appId);
                    metadata = backend.getAppMetadata(appId);
                    if (metadata != null) {
                        backend.saveConditionalProperty(property, metadata);
                    }
                }
                break;
            }
            case 19: {
                n0_2 listener = (n0_2) this.payload;
                ComponentBase component = (EventApi) this.context;
                MeasurementRuntime apiRuntime = (MeasurementRuntime) component.runtime;
                SessionManager sessionManager = apiRuntime.sessionManager;
                MeasurementRuntime.requireActive(sessionManager);
                MeasurementRuntime sessionRuntime = (MeasurementRuntime) sessionManager.runtime;
                PersistedConfig sessionConfig = sessionRuntime.persistedConfig;
                MeasurementRuntime.requireSetUp(sessionConfig);
                Long sessionId;
                // A session id is returned only when analytics storage is granted, the session has
                // not expired at the current time, and the stored id is nonzero. Every other case
                // sends null to the listener.
                if (!sessionConfig.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLogger sessionLogger = sessionRuntime.logger;
                    MeasurementRuntime.requireInitialized(sessionLogger);
                    sessionLogger.warningNotMonitored.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementRuntime.requireSetUp(sessionConfig);
                    LongPreference storedSessionId = sessionConfig.sessionId;
                    sessionRuntime.clock.getClass();
                    if (!sessionConfig.isSessionExpired(System.currentTimeMillis()) && storedSessionId.get() != 0L) {
                        sessionId = storedSessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    MeasurementUtils apiUtils = apiRuntime.utils;
                    MeasurementRuntime.requireSetUp(apiUtils);
                    apiUtils.returnLong(listener, sessionId);
                } else {
                    // A RemoteException while sending the null result is logged, not rethrown.
                    try {
                        listener.s(null);
                    } catch (RemoteException e9) {
                        MeasurementLogger apiLogger = apiRuntime.logger;
                        MeasurementRuntime.requireInitialized(apiLogger);
                        apiLogger.error.logValue(e9, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 20:
                ((EventApi) this.context).setMeasurementEnabled((Boolean) this.payload, true);
                break;
            case 21: {
                ComponentBase component = (EventApi) this.context;
                MeasurementRuntime apiRuntime = (MeasurementRuntime) component.runtime;
                PersistedConfig apiConfig = apiRuntime.persistedConfig;
                MeasurementLogger apiLogger = apiRuntime.logger;
                MeasurementRuntime.requireSetUp(apiConfig);
                apiConfig.checkOnWorkerThread();
                apiConfig.checkOnWorkerThread();
                DmaConsent storedDma = DmaConsent.fromString(apiConfig.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.payload;
                int proposedSource = proposed.source;
                // The proposed DMA consent replaces the stored one only when its source may
                // override the stored source. Otherwise it is dropped and the rejected source is
                // logged.
                if (ConsentSettings.canOverride(proposedSource, storedDma.source)) {
                    SharedPreferences.Editor edit5 = apiConfig.getPreferences().edit();
                    edit5.putString("dma_consent_settings", proposed.encoded);
                    edit5.apply();
                    MeasurementRuntime.requireInitialized(apiLogger);
                    apiLogger.debug.logValue(proposed, "Setting DMA consent(FE)");
                    MeasurementRuntime ownerRuntime = (MeasurementRuntime) component.runtime;
                    // After storing, a capable service gets a ServiceTask of kind 1. Otherwise
                    // consent is resent with freshly built app metadata, but only while the client
                    // is connected.
                    if (ownerRuntime.getServiceClient().isServiceCapable()) {
                        ServiceClient client = ownerRuntime.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        client.runWhenConnected(new ServiceTask(client, 1));
                    } else {
                        ServiceClient client = ownerRuntime.getServiceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        if (client.isConnected()) {
                            AppMetadata metadata = client.buildAppMetadata(false);
                            client.runWhenConnected(new ConsentResendTask(client, metadata));
                        }
                    }
                } else {
                    MeasurementRuntime.requireInitialized(apiLogger);
                    apiLogger.info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                break;
            }
            case 22: {
                EventApi eventApi = ((AppMeasurementDynamiteService) this.context).d.eventApi;
                MeasurementRuntime.requireActive(eventApi);
                EventInterceptor interceptor = (EventInterceptor) this.payload;
                eventApi.checkOnWorkerThread();
                eventApi.checkInitialized();
                EventInterceptor current = eventApi.eventInterceptor;
                // The same interceptor may be set again, and a different one only when none is set
                // yet; replacing an existing one fails checkState.
                if (interceptor != current) {
                    Checks.checkState("EventInterceptor already set.", current == null);
                }
                eventApi.eventInterceptor = interceptor;
                break;
            }
            case 23: {
                EventApi eventApi = (EventApi) this.payload;
                eventApi.checkOnWorkerThread();
                // Trigger URI records are handled only on API 30 and above; on older versions the
                // list is ignored.
                if (Build.VERSION.SDK_INT >= 30) {
                    List list = (List) this.context;
                    PersistedConfig apiConfig = ((MeasurementRuntime) eventApi.runtime).persistedConfig;
                    MeasurementRuntime.requireSetUp(apiConfig);
                    SparseArray timestamps = apiConfig.getTriggerTimestamps();
                    for (int i = 0; i < list.size(); i++) {
                        TriggerUriRecord record = (TriggerUriRecord) list.get(i);
                        int source = record.source;
                        // Skip records that are not newer than the stored timestamp for their source.
                        if (!timestamps.contains(source) || ((Long) timestamps.get(source)).longValue() < record.timestamp) {
                            eventApi.getPendingTriggerUris().add(record);
                        }
                    }
                    // Runs once, after all new records have been queued.
                    eventApi.processTriggerUris();
                    break;
                }
                break;
            }
            case 24: {
                MeasurementRuntime apiRuntime = (MeasurementRuntime) ((EventApi) this.payload).runtime;
                AppIdentity identity = apiRuntime.getAppIdentity();
                String userId = (String) this.context;
                String currentUserId = identity.userId;
                // The identity is reset only when a previous user id existed and differs. Example:
                // null to "u1" only stores it; "u1" to "u2" or "u1" to null resets it.
                boolean changed = currentUserId != null && !currentUserId.equals(userId);
                identity.userId = userId;
                if (changed) {
                    apiRuntime.getAppIdentity().resetIdentity();
                    break;
                }
                break;
            }
            case 25: {
                ServiceClient client = (ServiceClient) this.context;
                ServiceApi service = client.service;
                MeasurementRuntime clientRuntime = (MeasurementRuntime) client.runtime;
                // Without a bound service the screen is dropped and an error is logged.
                if (service == null) {
                    MeasurementLogger clientLogger = clientRuntime.logger;
                    MeasurementRuntime.requireInitialized(clientLogger);
                    clientLogger.error.log("Failed to send current screen to service");
                    break;
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        // A null screen is sent as null names with id 0. The sent screen is
                        // recorded only after the remote call succeeds; a RemoteException is
                        // logged instead.
                        if (screen == null) {
                            service.setCurrentScreen(null, null, 0L, clientRuntime.context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenName, screen.screenClass, screen.screenId, clientRuntime.context.getPackageName());
                        }
                        client.recordScreenSent();
                        break;
                    } catch (RemoteException e10) {
                        MeasurementLogger clientLogger = clientRuntime.logger;
                        MeasurementRuntime.requireInitialized(clientLogger);
                        clientLogger.error.logValue(e10, "Failed to send current screen to the service");
                        break;
                    }
                }
            }
            case 26:
                ((ServiceConnectionHandler) this.context).client.onServiceDisconnected((ComponentName) this.payload);
                break;
            case 27: {
                ServiceClient client = ((ServiceConnectionHandler) this.context).client;
                // The service reference is always cleared first. Error code 7777 schedules a
                // reconnect attempt after the flag's delay; every other code makes the client fall
                // back to local.
                client.service = null;
                if (((ConnectionStatus) this.payload).errorCode != 7777) {
                    client.fallBackToLocal();
                    break;
                } else {
                    // The reconnect executor is created lazily with one thread and reused for
                    // later attempts.
                    if (client.reconnectExecutor == null) {
                        client.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    client.reconnectExecutor.schedule(new RunnableTask(16, this), ((Long) Flags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    break;
                }
            }
            case 28: {
                MeasurementBackend backend = (MeasurementBackend) this.payload;
                backend.ensureReady();
                Runnable runnable = (Runnable) this.context;
                backend.getWorker().checkOnWorkerThread();
                // The pending list is created on first use. The new runnable is appended and then
                // the whole list is processed on the worker thread.
                if (backend.pendingTasks == null) {
                    backend.pendingTasks = new ArrayList<>();
                }
                backend.pendingTasks.add(runnable);
                backend.processPendingTasks();
                break;
            }
            default: {
                TaskDispatcher dispatcher = (TaskDispatcher) this.payload;
                JobParameters jobParameters = (JobParameters) this.context;
                // Logs the finished upload and reports the job parameters as finished to the
                // dispatcher's service.
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceHost) ((Service) dispatcher.service)).onJobFinished(jobParameters);
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // For kind 0 the text names this class and lists only the callback from context,
                // not the future.
                ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName(), 2);
                FutureCallback callback = (FutureCallback) this.context;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) helper.lastHolder).next = holder;
                helper.lastHolder = holder;
                holder.value = callback;
                return helper.toString();
            }
            case 1: {
                // Shows the task currently running when there is one; between tasks it shows the
                // executor's worker state.
                Runnable running = (Runnable) this.payload;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                return "SequentialExecutorWorker{state=" + ((SequentialExecutor) this.context).workerState + "}";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Stores obj in context and obj2 in payload, the reverse of the three-argument constructor;
     * the boolean only selects this overload.
     */
    public MultiTaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.context = obj;
        this.payload = obj2;
    }

    /**
     * Kind 25 with the screen as payload. A null client fails requireNonNull with
     * NullPointerException once construction reaches that call.
     */
    public MultiTaskRunnable(ServiceClient client, ScreenInfo screen) {
        this.kind = 25;
        this.payload = screen;
        this.context = client;

        Objects.requireNonNull(client);
    }

    /**
     * Kind 1 starts with a null payload, so toString reports the executor's state until a task is
     * running.
     */
    public MultiTaskRunnable(SequentialExecutor executor) {
        this.kind = 1;
        this.context = executor;
    }

    /**
     * Kind 8: the touch helper is context and the animation to watch is payload.
     */
    public MultiTaskRunnable(SwipeTouchHelper touchHelper, RecoverAnimation animation, int i) {
        this.kind = 8;
        this.context = touchHelper;
        this.payload = animation;
    }

    /**
     * Kind 16: the referrer service is payload and the connection is context.
     */
    public MultiTaskRunnable(InstallReferrerConnection connection, com.google.android.gms.internal.measurement.c0_2 referrerService, InstallReferrerConnection other) {
        this.kind = 16;
        this.payload = referrerService;
        this.context = connection;
    }

    /**
     * Kind 19: the session id listener is payload and the event API is context; a null event API
     * fails requireNonNull.
     */
    public MultiTaskRunnable(EventApi eventApi, n0_2 listener) {
        this.kind = 19;
        this.payload = listener;
        this.context = eventApi;

        Objects.requireNonNull(eventApi);
    }

    /**
     * Kind 28: the backend is payload and the runnable to queue is context.
     */
    public MultiTaskRunnable(TaskDispatcher dispatcher, MeasurementBackend backend, Runnable runnable) {
        this.kind = 28;
        this.payload = backend;
        this.context = runnable;
    }
}
