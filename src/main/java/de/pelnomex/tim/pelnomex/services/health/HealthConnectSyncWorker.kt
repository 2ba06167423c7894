/*
 * A WorkManager job that runs a background Health Connect sync only after the account
 * questionnaire is filled. An unfilled questionnaire gives failure, a finished sync gives success,
 * and any exception gives retry, so WorkManager reschedules it.
 */
package de.pelnomex.tim.pelnomex.services.health

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.AppTaskHandler
import app.healthconnect.HealthConnectSync

class HealthConnectSyncWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val me = AppTaskHandler.getInstance().me
        try {
            if (!me.accountdata.isQuestionaireFilled) return Result.failure()

            HealthConnectSync(applicationContext).backgroundSync()
            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.retry()
        }
    }
}
