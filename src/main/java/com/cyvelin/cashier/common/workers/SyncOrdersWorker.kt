/*
 * Pushes orders created since the last successful sync to the backend once an hour. doWork reads
 * the stored lastSyncTime and loads the orders, with their items, in the window up to now. It
 * converts them to request objects and sends them all in one call. Only a successful response with
 * a body advances the stored sync time. Scheduler.schedule registers the hourly run under one
 * unique name, and the run needs a connected network.
 */
package com.cyvelin.cashier.common.workers

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.api.CashierApi
import requests.OrderItemRequest
import requests.OrderRequest
import app.prefs.LocalUserPreferencesSetter
import app.preferences.AppScheduler
import storage.save
import app.repository.OrdersRepository
import com.cyvelin.cashier.R
import java.util.concurrent.TimeUnit

class SyncOrdersWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ordersRepo: OrdersRepository,
    private val api: CashierApi,
    private val preferencesManager: AppScheduler
) : CoroutineWorker(appContext, workerParams) {



    /**
     * Worked example: a stored lastSyncTime of 1000 and a now of 5000 query the orders between
     * 1000 and 5000, and after a successful reply the stored time becomes 5000, so the next run
     * starts there.
     */
    override suspend fun doWork(): Result {
        val now = System.currentTimeMillis()
        // With no stored time the window starts at now, so orders created before the first run are
        // never queried.
        val lastSyncTime = preferencesManager.receiptText().lastSyncTime ?: now
        val orders = ordersRepo.dao.getOrdersBetween(lastSyncTime, now)

        // An empty window still advances the stored time, so later runs do not query it again.
        if (orders.isEmpty()) {
            preferencesManager.preferences.save(
                "User_Key_V2",
                preferencesManager.receiptText().apply {
                    this.lastSyncTime = now
                }
            )
            return Result.success()
        }

        Log.i("Workeeeeeer", orders.toString())

        // Each (order, items) pair becomes one OrderRequest, and only the count, price and name of
        // each item are sent.
        val resp = api.syncOrders(orders.map { (order, items) ->
            OrderRequest(
                id = order.id,
                creationDate = order.creationDate,
                orderItems = items.map { orderItem ->
                    OrderItemRequest(
                        count = orderItem.count,
                        price = orderItem.price,
                        name = orderItem.name,
                    )
                },
                totalPrice = order.totalPrice
            )
        })

        // A failed request or a null body leaves lastSyncTime unchanged while the worker still
        // reports success, so the same orders are sent again on the next hourly run.
        if (resp.isSuccessful) {
            resp.body()?.let {
                preferencesManager.edit(
                    LocalUserPreferencesSetter(now)
                )
            }
        }


        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            1338,
            NotificationCompat.Builder(applicationContext, "6545").apply {
                setOngoing(true)
                setAutoCancel(true)
                setOnlyAlertOnce(true)
                priority = NotificationCompat.PRIORITY_MIN
                setContentTitle(applicationContext.getString(R.string.app_name))
                setSilent(true)
                setSmallIcon(R.drawable.ic_logo)
                setContentText(applicationContext.getString(R.string.syncing_orders))
            }.build(),
            0
        )
    }

        object Scheduler {
            fun schedule(context: Context) {
                val workManager = WorkManager.getInstance(context)

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // The work repeats every hour and runs only while the device has a connected
                // network.
                val request = PeriodicWorkRequestBuilder<SyncOrdersWorker>(1, TimeUnit.HOURS)
                    .setConstraints(
                        constraints
                    )
                    .build()

                // REPLACE cancels any existing sync_worker schedule and enqueues this one, so
                // calling schedule again restarts the hourly period instead of adding a second
                // job.
                workManager.enqueueUniquePeriodicWork(
                    "sync_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    request
                )
            }
        }
    }
