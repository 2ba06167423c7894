/*
 * A foreground service that follows one training day. start() passes the week and day as extras
 * and sets the shared running flag, which keeps a second start from going through. onStartCommand
 * rebuilds the session, registers three ServiceCallbacks in TrainingRepository's observer registry
 * with this service as owner, then posts notification 101 and goes foreground. onDestroy removes
 * those subscriptions by owner and clears the flag, so a later start() can run again.
 */
package de.pelnomex.tim.pelnomex.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.glue.MixedHandler
import app.headers.TrainingDayIdentifier
import app.training2.TrainingRepository
import callback.ServiceCallback
import compat.ForegroundCompat
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import reporting.ErrorReporter

class TrainingService : Service() {
    lateinit var session: TrainingDayIdentifier

    companion object {
        var running = false

        /** The same flag under the name the training screen reads. */
        var isRunning: Boolean
            get() = running
            @JvmName("setIsRunning")
            set(value) {
                running = value
            }
        fun start(act: CoreAct, m: TrainingDayIdentifier) {
            if (running) return;
            Log.d("TrainingService", "Starting service")
            val intent = Intent(act, TrainingService::class.java)
            intent.putExtra("trainingDayWeek", m.week)
            intent.putExtra("trainingDayIndex", m.day)
            // If startService throws, the error is recorded and running stays false, so a later
            // call can try again.
            try {
                act.startService(intent);
                running = true
            } catch (e: Exception) {
                ErrorReporter.getInstance().recordException(e)
                e.printStackTrace()
                Log.w("TrainingService", "Couldn't start foreground service")
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        val registry = TrainingRepository.observerRegistry
        registry.dayObservers.unsubscribeOwner(this)
        registry.setObservers.unsubscribeOwner(this)
        registry.dayLoops.unsubscribeOwner(this)
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        running = true
        // With START_NOT_STICKY, Android does not restart the service with a null intent after
        // killing it, so the intent here comes from start().
        session = TrainingDayIdentifier(
            intent!!.getIntExtra("trainingDayWeek", -1),
            intent.getIntExtra("trainingDayIndex", -1)
        )
        val registry = TrainingRepository.observerRegistry
        // Subscribing with this as owner is what lets onDestroy drop all three registrations
        // through unsubscribeOwner.
        registry.dayObservers.subscribe(this@TrainingService, session, ServiceCallback(this, 0))
        registry.setObservers.subscribe(this@TrainingService, session.toExerciseIdentifier(-1), ServiceCallback(this, 1))
        registry.dayLoops.subscribe(this@TrainingService, null, ServiceCallback(this, 2))
        val notification = MixedHandler(this@TrainingService, session).buildNotification()
        // On API 34 and above, the notification is attached through ForegroundCompat; on older
        // versions, startForeground is called with id 101.
        if (Build.VERSION.SDK_INT >= 34) ForegroundCompat.attachNotification(this, notification)
        else startForeground(101, notification)
        return START_NOT_STICKY
    }

    /**
     * Posting under id 101 replaces the foreground notification. session is lateinit, so this must
     * only run after onStartCommand has set it.
     */
    fun showNotification() {
        val handler = MixedHandler(this@TrainingService, session)
        ((getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager)
            .notify(101, handler.buildNotification())
    }
}
