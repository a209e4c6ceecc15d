package com.cyvelin.cashier;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.di.CashierBaseApplication;
import app.preferences.AppPreferences;

import com.cyvelin.cashier.common.workers.SyncOrdersWorker;
import com.cyvelin.cashier.ui.crash.CrashActivity;

/**
 * The application: the singleton component injects workerFactory before this onCreate body runs
 * (CashierBaseApplication), and WorkManager builds every worker through it.
 */
public final class Cashier extends CashierBaseApplication implements Configuration.Provider {
    public HiltWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        // The workers post their foreground notifications on these two channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("1928", getString(R.string.backup_channel), NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel("6545", getString(R.string.work_channel), NotificationManager.IMPORTANCE_LOW));
        }
        SyncOrdersWorker.Scheduler.INSTANCE.schedule(this);
        // A crash opens the crash screen (database export) in a new task and ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            startActivity(new Intent(this, CrashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
