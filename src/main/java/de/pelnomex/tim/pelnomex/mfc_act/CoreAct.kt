/*
 * Hosts the app's main screen. On creation it wires up the toolbar and bottom navigation,
 * schedules the hourly check-in alarm, starts polling and creates two notification channels. It
 * then runs checks in a fixed order before choosing the first fragment: a user with both training
 * values at -1 is reset and sent to onboarding with the rest skipped, then migrations, demo data
 * for one account, restoring a running training session and a background sync. The unread-count
 * listener is attached in onResume and detached in onPause, and the polling started in onCreate is
 * stopped in onDestroy. Menu items swap fragments into one container, and requestNextTrainingWeek
 * closes the current day before queueing a request for the next week.
 */
package de.pelnomex.tim.pelnomex.mfc_act

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import app.AppUtils
import app.common.DailyCheckinActivity
import app.common.MiscUtils
import app.util2.createContentTypeHeaders
import app.core.AppTaskHandler
import app.coach.CoachingBadgeUpdater
import app.callbacks2.OnboardingFragment
import app.exercise.ui.TrainingFragment
import app.food.ResponseHandler
import app.ralbetix.DrataVioPreferences
import app.headers.ExerciseIdentifier
import app.health.util.HealthUtils
import app.healthconnect.HealthConnectSync
import app.migration.ActivityPrefs
import app.network2.Endpoints
import app.network2.DrataVioApi.Companion as UrlResolver
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.network3.RequestHelper
import app.nutrition.NutritionFragment
import app.nutrition.NutritionStatsFragment
import app.onboarding3.Navigator
import app.purchases.RevenueCatFacade
import app.settings.ui.AdvancedTrainingFragment
import app.settings.ui.SettingsOverviewFragment
import app.training.PageItem
import app.training.PauseSoundPlayer
import app.training2.TrainingRepository
import app.tracking.AnalyticsLogger
import app.tracking.DiaryState
import app.tracking.initDiaryState
import app.ui2.ActionTask
import app.util2.AppStateHolder
import app.onboarding4.EdgeToEdgeUtils
import analytics.json.FeatureTag
import analytics.onboarding.AppScreen
import analytics.onboarding.MixpanelHelpers
import elvoro.ButtonClickListener
import dialogs.NotificationRequestDialog
import experiments.FeatureFlag
import experiments.ParticipantGroup
import dratavio.ui.DrataVioFragment
import preferences.NotificationSettings
import alteno.AlteNoStartFragment
import reporting.ErrorReporter
import callbacks.ProgressButtonCallback
import events.ListenerRegistry
import notifications.Bundle2
import app.errors.RequestErrorHandler
import app.util4.ExceptionUtils
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.revenuecat.purchases.Purchases

import de.talmeria.common.data.User
import de.talmeria.common.dto.ForceNextTWRequest
import de.talmeria.common.dto.ForceNextTWResponse
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.services.AlarmReceiverForDailyCheckin
import de.pelnomex.tim.pelnomex.services.AlarmReceiverForFetching
import de.pelnomex.tim.pelnomex.services.TrainingService

import io.intercom.android.sdk.Intercom

import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Extends DailyCheckinActivity; all setup happens in onCreate, so the other callbacks rely on the
 * fields assigned there.
 */
class CoreAct : DailyCheckinActivity() {

    /**
     * Badge updater for the bottom navigation, created in onCreate; the same object answers the
     * customer info query and serves as the unread conversation count listener between onResume
     * and onPause.
     */
    lateinit var unreadCountListener: CoachingBadgeUpdater

    /**
     * Assigned in onCreate before the corrupt-user return, so it is always set once onCreate gets
     * that far; its settings decide whether the notification dialog appears.
     */
    lateinit var notificationPermissions: Bundle2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_mdcore)
        Log.d(FeatureTag.UNKNOWN.getLabel(), " RCPurchase debug  COre onCreate")

        val coreLayout = findViewById<View>(R.id.core_layout)
        // Only the app bar is passed in the first list of views; the second list is empty.
        EdgeToEdgeUtils.applyInsetsListener(
            coreLayout, listOfNotNull(findViewById<View>(R.id.mainAppBar)), Collections.emptyList<View>())


        DiaryState.initDiaryState()

        // Reads the user held by AppTaskHandler and writes it back to local storage; the cast
        // throws if the held value is not a User.
        var user = AppTaskHandler.getInstance().second as User
        AppTaskHandler.getInstance().saveUserLocal(user)

        val toolbar = findViewById<Toolbar>(R.id.myTestToolbar)
        setSupportActionBar(toolbar)
        toolbar.setTitleTextAppearance(this, R.style.toolBarTextApp)

        val navView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navView.itemTextAppearanceActive = R.style.bottomNavActive
        // Item selection on the bottom bar is delegated to ButtonClickListener, which receives
        // this activity.
        navView.setOnItemSelectedListener(ButtonClickListener(this))
        unreadCountListener = CoachingBadgeUpdater(this, navView)
        Purchases.sharedInstance.getCustomerInfo(unreadCountListener)
        // The badge starts from the current unread conversation count, before any listener is
        // registered.
        unreadCountListener.updateBadge(Intercom.client().unreadConversationCount)
        Log.d(FeatureTag.DALARMS.getLabel(), "initAlarmManagerForDC start ")
        val checkinIntent = Intent(this, AlarmReceiverForDailyCheckin::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every onCreate,
        // so scheduling it again replaces the existing alarm rather than adding a second one.
        val alarmIntent =
            PendingIntent.getBroadcast(this, 0, checkinIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager: AlarmManager? = getSystemService(ALARM_SERVICE) as AlarmManager?
        val timeToFirstAlarm = SystemClock.elapsedRealtime() + 1000 * 60 * 60L // 60 mins from now
        val intervalTime = 1000 * 60 * 60L // 60 mins in milliseconds
        // Elapsed realtime ignores wall-clock changes; 1000 * 60 * 60 = 3,600,000 ms is used for
        // both the first delay and the interval, and inexact repeats may be shifted by the system
        // to batch them.
        manager?.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, timeToFirstAlarm, intervalTime,
            alarmIntent
        )


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val name = getString(R.string.notificationChannelTitle)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Creating a channel whose ID already exists does not change its importance, so a changed
        // importance here only reaches users who never had the channel; name and description are
        // still updated.
        val mChannel = NotificationChannel("primary_notification_channel", name, importance)
        // Configure the notification channel.
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)
        mChannel.description = getString(R.string.notificationChannelDescription)
        notificationManager.createNotificationChannel(mChannel)
        val TrainingString = getString(R.string.notificationChannelTrainingTitle)
        val TrainingImportance = NotificationManager.IMPORTANCE_LOW
        // Second channel at low importance, fully visible on the lock screen; any code posting to
        // it must use the same ID string.
        val TrainingchannelMessage = NotificationChannel(
            "service_channel", TrainingString,
            TrainingImportance
        )

        // Create channel to show notifications.
        TrainingchannelMessage.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        TrainingchannelMessage.description = getString(R.string.notificationChannelTrainingDescription)
        notificationManager.createNotificationChannel(TrainingchannelMessage)

        // Back presses go to ActionTask with this activity; registering with the activity as owner
        // removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ActionTask(4, this))
        Log.d(FeatureTag.DALARMS.getLabel(), "initAlarmManagerForDC end ")

        // start alarmreceiverfordailycheckin
        getPackageManager()
            .setComponentEnabledSetting(
                ComponentName(this, AlarmReceiverForDailyCheckin::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )


        // start the periodic fetch alarm
        try {
            // A failure to start polling is logged and swallowed so the rest of onCreate still
            // runs.
            AlarmReceiverForFetching.startPolling(this)
            Log.d(FeatureTag.DALARMS.getLabel(), " initAlarmManagerForFetch nofail")
        } catch (e: Exception) {
            Log.d(FeatureTag.DALARMS.getLabel(), "initAlarmManagerForFetch fail in mdcore oncreate ")
        }



        UiHelper.logUserState("TESTCoreact end onCreate")

        try {
            // A failure while sending user properties is logged and reported, and onCreate
            // continues.
            AnalyticsLogger.logUserProperties()
        } catch (e: java.lang.Exception) {
            UiHelper.logUserState("Crashlyticsself Log bei update FBUSERProps1")
            ErrorReporter.getInstance().recordException(e)
        }

        RevenueCatFacade.syncAttributes(this)

        notificationPermissions = Bundle2(this)
        val permissionSettings = notificationPermissions.settings as NotificationSettings
        // Shown only from API 33, where posting notifications needs a runtime permission, and only
        // when settings ask for it; the trial day count from settings travels as the trial_days
        // argument.
        if (permissionSettings.showNotificationRequestDialog && Build.VERSION.SDK_INT >= 33) {
            Log.d("NotificationRequestHelper", "Showing notification dialog")
            val trialDays = permissionSettings.notificationRequestDialogTrialDays.toInt()
            val dialog = NotificationRequestDialog()
            dialog.arguments = Bundle().apply {
                putInt("trial_days", trialDays)
            }
            dialog.show(supportFragmentManager, "notification_request_dialog")
        }


        // The user is read again here, and the corruption check below works on this object.
        val user2 = AppTaskHandler.getInstance().second as User
        //FIX CORRUPT DATA
        Log.d("FixCorruptData", "Checking")
        // Only the pair counts as corrupt: both available training days and available training
        // time must be -1, a single -1 does not trigger the reset.
        if (user2.trainData.availableTrainingdays.toInt() == -1 && user2.trainData.availableTrianingtime.toInt() == -1) {
            ErrorReporter.getInstance()
                .log("Corrupt user data detected, sending user to onboarding")
            ErrorReporter.getInstance().recordException(java.lang.Exception("SEVERE [FixCorruptOnboardingData]"))
            Log.d("FixCorruptData", "User is corrupt")
            Log.d("FixCorruptData", "Fixing user")
            // create a clean user object that keeps the e-mail
            val cleanUser = User()
            cleanUser.email = user2.email
            b4_2.k(cleanUser, user2)
            AppStateHolder.getInstance().data = cleanUser
            AppStateHolder.getInstance().storeUser(cleanUser)
            // The old object is also marked as not having filled the questionnaire and saved
            // synchronously, and the saved questionnaire position preferences are reset to 1 and
            // 0.
            user2.accountdata.isQuestionaireFilled = false
            user2.accountdata.firstLogin = null
            user2.miscData.finishedQuestKats = 0
            b4_2.k(user2, User())
            AppTaskHandler.getInstance().saveUserLocalSync(user2, true)
            UiHelper.saveIntegerPreference("lastKatNumber", 1)
            UiHelper.saveIntegerPreference("lastQuestNumber", 0)
            // Clears every activity in this task before onboarding is opened. The rest of onCreate
            // is skipped after this branch.
            finishAffinity()
            startActivity(Intent(this, OnboardingActivity::class.java))
            return
        } else {
            Log.d("FixCorruptData", "User is okay")
        }


        // run migrations once after an app update
        val prefs = ActivityPrefs(this)
        val sharedPrefs: SharedPreferences = prefs.sharedPreferences
        // A missing key reads as 0 and so enters the check. Migrations run only when the user has
        // a non-empty e-mail; otherwise nothing is written and the check repeats on the next
        // onCreate.
        if (sharedPrefs.getInt("update_last_version_code", 0) != 623) {
            val email = (AppTaskHandler.getInstance().second as User).getEmail()
            if (email != null && email.isNotEmpty()) {
                Log.d(FeatureTag.MIGRATIONS.getLabel(), "Detected app update, running migrations")
                // The second read defaults to 623, so a missing key passes 623 to each handler's
                // isEnabled, while a stored 600 passes 600.
                val lastVersionCode = sharedPrefs.getInt("update_last_version_code", 623)
                for (action in ActivityPrefs.handlers) {
                    if (action.isEnabled(lastVersionCode)) {
                        // A failing migration is logged and skipped; later handlers still run and
                        // the version is still written, so the failed one is not retried.
                        try {
                            Log.i(FeatureTag.MIGRATIONS.getLabel(), "Running migration " + action::class.simpleName)
                            action.bind(prefs.activity)
                        } catch (e: Exception) {
                            Log.e(FeatureTag.MIGRATIONS.getLabel(), "Failed to run migration " + action::class.simpleName)
                            e.printStackTrace()
                        }
                    }
                }

                // apply updates the in-memory value at once and writes to disk in the background,
                // so a later onCreate in the same process already sees the new value.
                sharedPrefs
                    .edit()
                    .putInt("update_last_version_code", 623)
                    .apply()
            }
        }

        // prepare demo training history for the screenshot account
        if ((AppTaskHandler.getInstance().second as User).getEmail() == "screenshot@trainer.example") {
            // For the demo account only, the last days of the last three weeks get fixed dates
            // around Tuesday of the current week; the indexes size - 2 and size - 3 require at
            // least three weeks in the plan.
            val user = AppTaskHandler.getInstance().second as User
            val cal = Calendar.getInstance()
            // Setting DAY_OF_WEEK moves the date to Tuesday of the calendar's current week and
            // keeps the time of day.
            cal[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
            val date = cal.time
            var trainingDay = user.ggetLastTW().trainingDayList.last()!!
            // An unfinished last day gets zero tracked time, so its finish date equals its start
            // date.
            if (!ExerciseHelper.isDayFinished(trainingDay)) {
                trainingDay.trackedTrainingTime = 0
                trainingDay.setLastStartDate(date)
                trainingDay.finishDate =
                    Date(
                        trainingDay.getLastStartDate().time + trainingDay
                            .trackedTrainingTime * 1000L
                    )
            }

            var trainingDayNewerLater =
                user.trainData.trainingPlan[user.trainData.trainingPlan.size - 2]
            trainingDay = trainingDayNewerLater.trainingDayList.last()
            // 94 * 60 = 5640 seconds; the finish date adds 5640 * 1000 ms, so a start at 10:00
            // gives a finish at 11:34.
            trainingDay.trackedTrainingTime = 94 * 60

            // One week before that Tuesday; the next block does the same for the week before, 14
            // days back.
            trainingDay.setLastStartDate(Date(date.time + TimeUnit.DAYS.toMillis(-7)))
            trainingDay.finishDate =
                Date(
                    trainingDay.getLastStartDate().time + trainingDay
                        .trackedTrainingTime * 1000L
                )

            trainingDayNewerLater = user.trainData.trainingPlan[user.trainData.trainingPlan.size - 3]
            trainingDay = trainingDayNewerLater.trainingDayList.last()
            trainingDay.trackedTrainingTime = 94 * 60
            trainingDay.setLastStartDate(Date(date.time + TimeUnit.DAYS.toMillis(-14)))
            trainingDay.finishDate =
                Date(
                    trainingDay.getLastStartDate().time + trainingDay
                        .trackedTrainingTime * 1000L
                )
        }


        // restore the running training session once per process
        if (!TrainingRepository.isUpdating) {
            // With no current day nothing is restored, but the flag below is still set, so the
            // check does not repeat in this process.
            val currentDay = ExerciseHelper.findCurrentDay(TrainingRepository.getTrainData())
            if (currentDay != null) {
                val player = PauseSoundPlayer.instance
                // The previous player leaves the state holder's listeners before a new one is
                // made, so only one player receives events.
                if (player != null) {
                    (TrainingRepository.stateHolder.listeners as ListenerRegistry).unsubscribeOwner(player)
                }
                PauseSoundPlayer.instance = PauseSoundPlayer(this)
                // The current day is posted on the event bus, and the training service is then
                // started for it.
                TrainingRepository.eventBus.post(currentDay)
                TrainingService.start(this, currentDay)
            }
            TrainingRepository.isUpdating = true
        }

        // Health Connect sync
        val healthConnectSync = HealthConnectSync(this)
        // Runs in lifecycleScope, so the sync coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            healthConnectSync.foregroundSync()
        }

        // INTENT HANDLING
        var exerciseFragment: Fragment? = null
        val intent = getIntent()
        val action = intent.action
        if (action != null) {
            when (action) {
                "de.pelnomex.tim.mfc.ACTION_SHOW_EXERCISE" -> {
                    // Missing extras default to -1, which fails the range checks below and leaves
                    // exerciseFragment null.
                    val week = intent.getIntExtra("trainingWeek", -1)
                    val day = intent.getIntExtra("trainingDay", -1)
                    val exercise = intent.getIntExtra("exerciseIndex", -1)
                    val exerciseIdentifier = ExerciseIdentifier(week, day, exercise)
                    Log.d(
                        FeatureTag.INTENT_HANDLER.getLabel(),
                        "showExercise was called with $exerciseIdentifier"
                    )

                    // Start the TrainingFragment and pass along the trainingweek and exerciseindex
                    val dayId = exerciseIdentifier.toDayIdentifier()
                    val user = AppTaskHandler.getInstance().second as User
                    // Week and day are checked against the plan through dayId; the exercise index
                    // is not checked here.
                    val existingWeeks = user.trainData.trainingPlan.size
                    // Validate training week
                    if (dayId.week >= 0 && dayId.week < existingWeeks) {
                        val existingDays = user.trainData.trainingPlan[dayId.week].trainingDayList.size
                        // Validate training day
                        if (dayId.day >= 0 && dayId.day < existingDays) {
                            val bundle = android.os.Bundle()
                            // The bundle carries the raw extras, not the values held by dayId.
                            bundle.putInt("week", week)
                            bundle.putInt("day", day)
                            bundle.putInt("exerciseId", exercise)

                            val trainingFragment = TrainingFragment()
                            trainingFragment.arguments = bundle

                            // Mended: shown after the initial fragment below, which replaced it when shown here.
                            exerciseFragment = trainingFragment
                        }
                    }
                }

                "de.pelnomex.tim.mfc.ACTION_FINISH_TRAINING" -> {
                    val taskDispatcher = AppTaskHandler.getInstance()
                    val user = taskDispatcher.second as User
                    val trainData = user.trainData
                    val day = ExerciseHelper.findCurrentDay(trainData)
                    if (day != null) {
                        // Finishes the current day with AppScreen.NOTIFICATION as its source;
                        // nothing happens when no current day exists.
                        PageItem.finishTraining(this, day, AppScreen.NOTIFICATION, false)
                    }
                }
            }
        }
        // INTENT HANDLING END

        // initial fragment
        val notificationSettings = NotificationSettings(this)
        // Variant B with a decided mode shows one of two fragments chosen by useDrataVioMode,
        // variant B without a decided mode shows OnboardingFragment, and any other variant shows
        // the default state fragment. The DrataVioFragment here comes from app.onboarding, not the
        // dratavio.ui class used further down.
        var onboardingFragment: Fragment = if (HealthUtils.getOrAssignSplitTestVariant(
                this,
                FeatureFlag.FOLLOW_ALONG_WORKOUTS
            ) == ParticipantGroup.B
        ) {
            if (notificationSettings.modeDecided) {
                if (notificationSettings.useDrataVioMode) app.onboarding.DrataVioFragment() else
                RequestHelper.newDefaultState()
            } else {
                OnboardingFragment()
            }
        } else {
            RequestHelper.newDefaultState()
        }
        // The initial fragment must be placed before any exercise fragment, because a later
        // replace in the same container covers it.
        Navigator.replaceFragmentWithAnimation(
            supportFragmentManager,
            onboardingFragment,
            R.id.corescreen_fragcontainer,
            this,
            false
        )
        // the exercise a notification asked for goes over the initial fragment (back returns to it)
        exerciseFragment?.let {
            Navigator.replaceFragmentWithAnimation(supportFragmentManager, it, R.id.corescreen_fragcontainer, this, false)
        }


        // DRATAVIO HANDLING
        val drataVioPreferences = DrataVioPreferences(this)
        val sessionState = drataVioPreferences.savedSessionState
        // A non-empty saved session state opens the dratavio.ui fragment through
        // Navigator.showFragment, after the fragments placed above, with workout_id set to -1.
        if (sessionState.isNotEmpty()) {
            val drataVioFragment = DrataVioFragment()
            val bundle = Bundle()
            bundle.putLong("workout_id", -1L)
            drataVioFragment.arguments = bundle
            Navigator.showFragment(this, drataVioFragment)
        }


    }

    override fun onResume() {
        super.onResume()
        // The badge is refreshed from the current count before registering, so it is correct even
        // if no change arrives while resumed.
        unreadCountListener.updateBadge(Intercom.client().unreadConversationCount)
        Intercom.client().addUnreadConversationCountListener(unreadCountListener)
        ErrorReporter.getInstance().log(
            "App resumed - trainingPlan size: " + (AppTaskHandler.getInstance().second as User)
                .trainData.trainingPlan.size
        )
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration made in onResume.
        Intercom.client().removeUnreadConversationCountListener(unreadCountListener)
        ErrorReporter.getInstance().log("App paused")
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop the periodic fetch alarm
        try {
            // Stops the polling started in onCreate; any exception is ignored.
            AlarmReceiverForFetching.stopPolling(this)
        } catch (ignored: java.lang.Exception) {
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled; an empty grantResults, as when the request is cancelled,
        // counts as not granted and is tracked as false.
        when (requestCode) {
            0 -> {
                val permissionsGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                val map = HashMap<String, Any>()
                map["notification_permission_granted"] = permissionsGranted
                MixpanelHelpers.trackEvent("show_notification_popup", map)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled id sets this flag, and the method then returns true for it.
        var eventsAreProcessed = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                eventsAreProcessed = true
            }

            R.id.nav_coach_rec -> {
                // These activities are named by string, so renaming or moving the classes is not
                // caught at compile time and only fails when the item is chosen.
                startActivity(Intent().setClassName(this, "de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.NutritionRecommendationsOverlay"))
                eventsAreProcessed = true
            }
            R.id.nav_coach_art -> {
                startActivity(Intent().setClassName(this, "de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.ProfileArticleOverlay"))
                eventsAreProcessed = true
            }

            R.id.nav_nutstats -> {
                Navigator.replaceFragmentWithAnimation(
                    supportFragmentManager,
                    NutritionStatsFragment().apply {
                        arguments = Bundle()
                    },
                    R.id.corescreen_fragcontainer, this, false
                )
                eventsAreProcessed = true
            }

            R.id.nav_alteno -> {
                val user = AppTaskHandler.getInstance().second as User
                // Needs at least two weeks in the plan; with fewer a long toast says the
                // statistics are not available, and the item still counts as handled.
                if (user.trainData.trainingPlan.size >= 2) {
                    Navigator.replaceFragmentWithAnimation(
                        supportFragmentManager,
                        AlteNoStartFragment(), R.id.corescreen_fragcontainer, this, false
                    )
                } else {
                    ExceptionUtils.makeToast(
                        this,
                        R.string.training_stats_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                }
                eventsAreProcessed = true
            }


            R.id.nav_direct_help -> {
                // start activity with intent for browser and URL
                openInBrowser(this, "https://help.example/trainer/")
                eventsAreProcessed = true
            }

            R.id.bottomNav_nut -> {
                Navigator.replaceFragmentWithAnimation(
                    supportFragmentManager,
                    NutritionFragment(), R.id.corescreen_fragcontainer, this, false
                )
                eventsAreProcessed = true
            }

            R.id.nav_accsettings_training -> {
                // Shown as a dialog over the current screen instead of replacing the container.
                AdvancedTrainingFragment().show(
                    supportFragmentManager,
                    "mdSettingsAdvancedTraining"
                )
                eventsAreProcessed = true
            }

            R.id.nav_quest_nutrition -> {
                Navigator.showQuestChange(this)
                eventsAreProcessed = true
            }

            R.id.nav_settings_overview -> {
                Navigator.replaceFragmentWithAnimation(
                    supportFragmentManager,
                    SettingsOverviewFragment(), R.id.corescreen_fragcontainer, this, false
                )
                eventsAreProcessed = true
            }

            else -> eventsAreProcessed = super.onOptionsItemSelected(item)
        }
        return (if (!eventsAreProcessed) {
            super.onOptionsItemSelected(item)
        } else {
            true
        })
    }

    /**
     * Closes the current training day locally, records the check-in time, disables the button and
     * queues a request for the next training week. Both views are looked up by id and may be null
     * when the week-end layout is not shown; the button is null-checked here.
     */
    fun requestNextTrainingWeek() {
        var pb = findViewById<ProgressBar>(R.id.pBWeekEnd)
        val button = findViewById<Button>(R.id.nextBtnWeekEnd)


        val dataStore = TrainingRepository.dataStore
        val currentDay = ExerciseHelper.findCurrentDay(TrainingRepository.getTrainData())
        if (currentDay != null) {
            // The day is finished in the data store before the request is built from the user's
            // data.
            dataStore.finishTrainingDay(currentDay)
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // lastCheckin stores the time of the user's testValues date, not the current time.
        prefs.edit()
            .putLong("lastCheckin", (AppTaskHandler.getInstance().second as User).testValues.date.time).apply()

        button?.setEnabled(false)
        j4_2.d(true, pb)
        val errorListener = ButtonClickListener(this)
        // The progress bar and button go to this callback, which the error handler receives
        // together with the resolved URL.
        var calla = ProgressButtonCallback(this, pb, button, 0)
        val user = AppTaskHandler.getInstance().second as User
        // The week index sent is size - 1, the last week of the plan: a plan of three weeks sends
        // 2.
        val request = ForceNextTWRequest(
            user.getEmail(), user.ggetLastTW(), user.trainData.trainingPlan.size - 1,
            user.trainData.customExercises
        )
        val lis = ResponseHandler(7, user, errorListener)

        var url: String = Endpoints.forceNextTwUrl

        UiHelper.logUserState("forceNextTW")
        val resolvedUrl = UrlResolver.resolveUrl(url)
        // The content type is a versioned vendor type; the language header takes the device
        // language code such as de or en, and the auth header carries the credentials from
        // AppUtils.
        val headers =
            MiscUtils.createContentTypeHeaders("application/vnd.pelnomex.forcenexttwrequest.v2+json;charset=UTF-8")
        headers.putAcceptLanguage(Locale.getDefault().language)
        headers.putAuthHeader(AppUtils.buildCredentials())
        val responseClass: Class<ForceNextTWResponse> = ForceNextTWResponse::class.java

        //beginn processing forceNextTW
        val request2: UserJsonRequest = UserJsonRequest(
            1,
            resolvedUrl,
            responseClass,
            request,
            lis,
            RequestErrorHandler(calla, resolvedUrl, true),
            headers
        )
        MultiStateHolder.addToRequestQueue(request2, true)

    }

    companion object {
        const val ZERO_VALUE: Int = 0
        /**
         * Pops back to the first back-stack entry by its id. Flag 1 is POP_BACK_STACK_INCLUSIVE,
         * so with inclusiveFirstEntry true that entry is popped too and the stack ends empty,
         * while with false the stack keeps only that entry. An empty stack does nothing, and an
         * IllegalStateException, as after state is saved, is printed and ignored.
         */
        @JvmStatic
        fun popToFirstEntry(fragmentManager: FragmentManager, inclusiveFirstEntry: Boolean) {
            if (fragmentManager.backStackEntryCount > 0) {
                try {
                    fragmentManager.popBackStackImmediate(
                        fragmentManager.getBackStackEntryAt(0).id,
                        if (inclusiveFirstEntry) 1 else 0
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Builds an ACTION_VIEW intent in the browsable category for the parsed URI; when no app
         * can open it, startActivity throws ActivityNotFoundException to the caller.
         */
        @JvmStatic
        fun openInBrowser(activity: Activity, url: String?) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }

}
