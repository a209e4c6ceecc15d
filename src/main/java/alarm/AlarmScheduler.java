/*
 * Schedules exact wall-clock wakeup alarms for work spec ids and cancels them. scheduleAlarm first
 * looks up a record for the id. If one is found, its alarm id is reused after any pending alarm
 * for it is cancelled. If not, a new id is taken from the "next_alarm_manager_id" counter under a
 * class lock and paired with the work spec id. Both paths then pass a service PendingIntent, keyed
 * by that id, to setExact with RTC_WAKEUP.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import f2.d_2;
import f2.e_2;
import f2.g_2;
import f2.i_2;

import work.progress.f;

import w1.l_2;

/**
 * Class that takes the right steps to schedule alarms without any duplications
 */

public final class AlarmScheduler {

    public static final String logTag = l_2.e("Alarms");

    public static void scheduleAlarm(Context context, x1.l_2 workManagerImpl, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManagerImpl.c;

        i_2 workSpecDao = (i_2) workDatabase.u();
        g_2 systemIdInfo = workSpecDao.a(workSpecId);
        if (systemIdInfo != null) {

            // Cancelling builds the same request code and intent as the PendingIntent below, so
            // the previous alarm for this id is removed before the new one is set.
            int alarmId = systemIdInfo.b;
            // Cancel existing alarm.
            cancelAlarm(alarmId, context, workSpecId);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Create a PendingIntent with FLAG_UPDATE_CURRENT.
            Intent intent =
                    androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId);
            // The alarm id as request code plus the intent identify this PendingIntent;
            // cancelAlarm must build both the same way to find it.
            PendingIntent pendingIntent = PendingIntent.getService(
                    context,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (alarmManager != null) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }

        } else {    // New alarm.

            int alarmId;
            // Synchronize on the lock object to ensure that the ID allocation is done without
            // race conditions.
            synchronized (f.class) {

                // Create a new workSpecId -> alarmId mapping.
                workDatabase.c();
                try {
                    Long nextAlarmManagerId = ((f2.f) workDatabase.t()).a("next_alarm_manager_id");
                    alarmId = nextAlarmManagerId != null ? nextAlarmManagerId.intValue() : 0;
                    int nextIdToStore = alarmId;
                    // Example: a stored 5 gives alarmId 5 and stores 6. No stored value gives
                    // alarmId 0 and stores 1. A stored Integer.MAX_VALUE is used as it is and
                    // wraps the counter back to 0.
                    if (nextIdToStore == Integer.MAX_VALUE) {
                        nextIdToStore = 0;
                    } else {
                        nextIdToStore += 1;
                    }
                    e_2 preferenceDao = workDatabase.t();
                    d_2 preference = new d_2("next_alarm_manager_id", nextIdToStore);
                    ((f2.f) preferenceDao).b(preference);
                    workDatabase.q();
                } finally {
                    // This sits in finally, so m() runs even if the read or the write throws.
                    workDatabase.m();
                }
            }
            // The pairing is built after the lock is released; only the counter read and update
            // are guarded, not this step.
            workSpecDao.b(new g_2(workSpecId, alarmId));

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Create a PendingIntent with FLAG_UPDATE_CURRENT.
            Intent intent =
                    androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId);
            PendingIntent pendingIntent = PendingIntent.getService(
                    context,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (alarmManager != null) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        }
    }

    /**
     * With FLAG_NO_CREATE, getService yields null instead of creating a PendingIntent when none
     * matches, so the log and the cancel happen only if an alarm was set with this id and intent.
     */
    public static void cancelAlarm(int alarmId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId);

        PendingIntent pendingIntent = PendingIntent.getService(
                context, alarmId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            l_2.c().a(
                    logTag,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }
}
