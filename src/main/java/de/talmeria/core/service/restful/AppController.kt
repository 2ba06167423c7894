/*
 * Starts the application process: onCreate fills the companion's static references and builds a
 * context for the stored language. It sets up the purchase, Intercom and advertising-id helpers
 * and installs a process-wide cookie manager backed by PersistentCookieStore. It then finds or
 * creates one Mixpanel AppUser for the chosen token and application context, stores it in
 * sMixpanel and mixpanel, and starts session replay from it. The companion's lateinit fields are
 * usable only after onCreate has run; reading them earlier throws
 * UninitializedPropertyAccessException. Replay setup is the only step whose exceptions are
 * swallowed, so any other failure ends onCreate.
 */
package de.talmeria.core.service.restful

import analytics.json.FeatureTag
import analytics.onboarding.MixpanelHelpers
import analytics.onboarding.MixpanelReplayHelper
import analytics.onboarding.ScopeHolder
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.launch
import app.headers.Environment
import app.AppUtils.Companion.isLoggable
import app.AppUtils.Companion.logWarning
import app.purchases.RevenueCatFacade
import app.network2.AdvertIdTask
import app.network2.ServerConfig
import app.network3.MultiStateHolder
import coroutines.CoroutineBuilders
import de.talmeria.core.service.restful.cookie.PersistentCookieStore
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import io.intercom.android.sdk.Intercom
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.HashMap
import java.util.Locale
import paging.PageResult
import tracking.AppUser
import tracking.MetaDataConfig
import tracking.ReferralProps
import org.json.JSONObject
import preferences.NotificationSettings
import session.replay.models.ReplayConfig
import replay.ResultUtils

/**
 * Initialisierung der Betriebsysteminternen Komponenten in der Applikation.
 *
 * Beinhaltet:
 * - Statisches AppController Objekt für Zugriff auf die Application
 */
open class AppController : Application() {

    /**
     * Kept private; requestHolder hands out this same object, whose value starts at 0.
     */
    private val dispatcher = MultiStateHolder(8, '\u0000').apply { value = 0 }

    /** The holder of the app's request queue (MultiStateHolder.addRequest). */
    val requestHolder: MultiStateHolder get() = dispatcher

    /**
     * Built with the application at construction, but only executed from onCreate.
     */
    private val initTask: AdvertIdTask = AdvertIdTask(this)

    companion object {

        // Assigned first thing in onCreate; reading it before then throws
        // UninitializedPropertyAccessException.
        lateinit var instance: AppController

        // Java callers see this as instanceOrThrow; it only returns instance, so it throws the
        // same way before onCreate, adding a lock on the companion.
        @Synchronized
        @JvmName("instanceOrThrow")
        fun getInstance(): AppController {
            return instance
        }
        // Stays null until onCreate's Mixpanel lookup returns, and is set to null when that lookup
        // created nothing.
        var sMixpanel : AppUser? = null
        // Set in onCreate from the stored language tag; sContext reads and writes this same field.
        lateinit var localizedContext: Context

        /** The app's Mixpanel instance (sMixpanel once onCreate has set it). */
        lateinit var mixpanel: AppUser
        val userHandler: AppUser get() = mixpanel

        /** The application itself as a context. */
        lateinit var appContext: Context
        lateinit var A: Context

        /** The localized context, rebuilt by MfcBaseActivity when the default locale changes. */
        var sContext: Context
            get() = localizedContext
            set(value) { localizedContext = value }

        var appLabel: String? = null

        /** The advertising id AdvertIdTask reads at start. */
        @JvmField
        var advertisingId: String? = null

        // Copies the given context's configuration before changing the locale, so the original
        // context keeps its own; only the returned context uses the new locale.
        @JvmStatic
        fun createLocalizedContext(
            context: Context,
            locale: Locale?
        ): Context {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }
    }

    /**
     * Final, so subclasses cannot replace this start-up sequence.
     */
    final override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        A = this

        // Apply user selected language tag as proper Configuration context
        val langTag = NotificationSettings(this).languageTag
        // An empty stored tag falls back to the device default locale; otherwise the tag is
        // parsed, e.g. "de-DE" gives German as used in Germany.
        val loc = if (langTag.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(langTag)
        localizedContext = createLocalizedContext(this, loc)

        RevenueCatFacade.configure(this)

        UiHelper.logUserState("AppController onCreate start")

        // Intercom initialisieren
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

        initTask.execute()
        // Accepts every cookie and keeps it in the persistent store; setDefault makes this the
        // default handler that HttpURLConnection consults in this process.
        val cookieManager = CookieManager(
            PersistentCookieStore(localizedContext),
            CookiePolicy.ACCEPT_ALL
        )
        CookieHandler.setDefault(cookieManager)

        /**
         * MIXPANEL
         */

        val MIXPANEL_TOKEN = if (ServerConfig.environment == Environment.AWSPROD) {
            "YOUR_MIXPANEL_PROD_TOKEN"
        } else {
            "YOUR_MIXPANEL_DEV_TOKEN"
        }

        // Only options reaches AppUser below; it takes over builder's null name and its empty
        // JSONObject, so both objects share that one JSONObject.
        val builder = ReferralProps()
        builder.properties = JSONObject()
        builder.name = null
        val options = ReferralProps()
        options.name = builder.name
        options.properties = builder.properties

        // Reuse the instance registered for this token and application context, or create one
        val mixpanelInstance: AppUser? = synchronized(AppUser.instances) {
            // The whole block holds the lock on AppUser.instances, so two concurrent lookups for
            // the same token cannot both create an instance.
            val appContext = applicationContext
            // Referral info is loaded only on the first lookup; later lookups reuse the cached
            // value.
            if (AppUser.referralInfo == null) {
                AppUser.referralInfo = AppUser.prefsLoader.loadPreferences(
                    this, "com.mixpanel.android.mpmetrics.ReferralInfo", null
                )
            }
            // instances maps each token to a map from context to AppUser; the first lookup for a
            // token adds an empty inner map.
            var contextInstances = AppUser.instances[MIXPANEL_TOKEN] as MutableMap<Context, AppUser>?
            if (contextInstances == null) {
                contextInstances = HashMap()
                AppUser.instances[MIXPANEL_TOKEN] = contextInstances
            }
            // Keyed by the application context, so every caller in this process shares one AppUser
            // per token.
            var user = contextInstances[appContext]
            if (user == null) {
                val packageManager = appContext.packageManager
                val packageName = appContext.packageName
                if (packageManager != null && packageName != null) {
                    // 0 is PackageManager.PERMISSION_GRANTED; without the INTERNET permission no
                    // AppUser is created and the block yields null.
                    if (packageManager.checkPermission("android.permission.INTERNET", packageName) == 0) {
                        val referralInfo = AppUser.referralInfo
                        val configContext = applicationContext
                        val configPackageName = configContext.packageName
                        val config = try {
                            // 128 is PackageManager.GET_META_DATA, which fills metaData from the
                            // manifest; when there is none, an empty Bundle is used so
                            // MetaDataConfig always receives one.
                            var metaData = configContext.packageManager
                                .getApplicationInfo(configPackageName, 128).metaData
                            if (metaData == null) {
                                metaData = Bundle()
                            }
                            MetaDataConfig(metaData)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // Not recovered here: the rethrown exception ends onCreate.
                            throw RuntimeException(
                                "Can't configure Mixpanel with package name $configPackageName", e
                            )
                        }
                        // The new instance is registered and cached under the application context,
                        // so the next lookup for this token returns it instead of building
                        // another.
                        user = AppUser(appContext, referralInfo, MIXPANEL_TOKEN, config, options)
                        AppUser.register(this, user)
                        contextInstances[appContext] = user
                    } else {
                        logWarning(
                            "MixpanelAPI.ConfigurationChecker",
                            "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                        )
                        // 4 is android.util.Log.INFO, so the manifest hint is logged only when
                        // info-level logging is allowed.
                        if (isLoggable(4)) {
                            Log.i(
                                "MixpanelAPI.ConfigurationChecker",
                                "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                            )
                        }
                    }
                } else {
                    logWarning(
                        "MixpanelAPI.ConfigurationChecker",
                        "Can't check configuration when using a Context with null packageManager or packageName"
                    )
                }
            }
            // Runs on every lookup, whether the instance was found, created or not created; the
            // block then yields user, which may be null.
            AppUser.checkIntent(this)
            user
        }

        sMixpanel = mixpanelInstance
        mixpanel = mixpanelInstance!!
        MixpanelHelpers.identifyUser(mixpanelInstance)

        // Replay start-up failures, including a null sMixpanel on the token read below, are
        // printed and swallowed, so onCreate still reaches its end log.
        try {
            val mixpanel = sMixpanel
            // Recording is active while the stored end time lies in the future
            val recordedUser = NotificationSettings(this).recordUserUntil > System.currentTimeMillis()
            Log.d(FeatureTag.MIXPANEL_REPLAY_HELPER.label, "Initializing MPNorlaVo, recordedUser=$recordedUser")
            val config = ReplayConfig(false, 10L, recordedUser, 100.0, PageResult, false)
            val token: String = mixpanel!!.token
            val distinctId: String = mixpanel.identity.distinctId
            ResultUtils.initialize(this, token, distinctId, config)
            // Launched in ScopeHolder.scope only while recording is active; onCreate does not wait
            // for it.
            if (recordedUser) {
                ScopeHolder.scope.launch { MixpanelReplayHelper.stopRecordingIfDisabled(this@AppController) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        UiHelper.logUserState("AppController onCreate end")
    }

}
