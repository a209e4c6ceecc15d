/*
 * Uploads the app's database file to the backend as a one-off backup job. doWork first forces a
 * full WAL checkpoint so the single database file holds all committed data. It then streams that
 * file as a multipart part and maps the HTTP outcome to success or failure. getForegroundInfo
 * supplies the notification WorkManager shows when the expedited request runs in the foreground.
 */
package com.cyvelin.cashier.common.workers

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import app.api.CashierApi
import com.cyvelin.cashier.R
import com.cyvelin.cashier.model.local.AppDatabase
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The database and API are constructor arguments, so a WorkerFactory that supplies them must build
 * this worker, because the default factory passes only the context and the parameters.
 */
class BackupWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appDatabase: AppDatabase,
    private val api: CashierApi,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * The request asks to run expedited, and if the app's expedited quota is used up it runs
         * as normal work instead of being dropped.
         */
        val REQUEST = OneTimeWorkRequestBuilder<BackupWorker>()
            .setConstraints(Constraints.NONE)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
    }


    override suspend fun doWork(): Result {
        val dbPath = appDatabase.openHelper.databaseName
        appDatabase.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        val file = File(applicationContext.getDatabasePath(dbPath).toURI())
        val fileSize = file.length()
        Log.i("Logger - Cashier", "fileSize203 $fileSize")
        val fileName = file.name

        // The server receives the file under the form field backup_file, with the database's own
        // file name.
        val part = MultipartBody.Part.createFormData(
            "backup_file",
            fileName,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )

        // A non-2xx response yields failure rather than retry, so WorkManager will not rerun this
        // one-time request on its own.
        return when (api.backupRestaurants(part).isSuccessful) {
            true -> Result.success()
            false -> Result.failure()
        }
    }

    /**
     * The notification uses id 3288 on channel 1928, at minimum priority and silent, so the backup
     * runs without alerting the user.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            3288,
            NotificationCompat.Builder(applicationContext, "1928").apply {
                setOngoing(true)
                setAutoCancel(true)
                setOnlyAlertOnce(true)
                priority = NotificationCompat.PRIORITY_MIN
                setContentTitle(applicationContext.getString(R.string.app_name))
                setSilent(true)
                setSmallIcon(R.drawable.ic_logo)
                setContentText("Running Backup...")
            }.build(),
            0
        )
    }

}
