/*
 * Handles two intent actions on the service's worker thread. The scheduling action arms a one-shot
 * wake-up alarm about one second ahead. When that alarm fires, it sends the execute action back to
 * this same service, which then starts the activity built by LaunchIntentFactory. The scheduling
 * action therefore has to arrive before the alarm path can run.
 */
package com.sysazo.intent;

import launch.LaunchIntentFactory;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class RebootService extends IntentService {

    public RebootService() {
        super(RebootService.class.getSimpleName());
    }

    /**
     * リブートアラームをスケジュール登録する。
     */
    private void scheduleRebootAlarm() {
        Intent scheduleIntent = new Intent("com.sysazo.intent.action.REBOOT_EXECUTE_ALARM", null, this, RebootService.class);
        // Request code 10000 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the
        // same intent, so a repeated scheduling request leaves only the newest alarm able to
        // deliver.
        PendingIntent pendingIntent = PendingIntent.getService(this, 10000, scheduleIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The fire time is the current time plus 1000 ms, and RTC_WAKEUP wakes the device if it is
        // asleep at that moment.
        calendar.add(Calendar.MILLISECOND, 1000);
        alarms.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        final String action = intent.getAction();
        if ("com.sysazo.intent.action.SCHEDULE_REBOOT_NOTIFICATION".equals(action)) {
            //スケジュール登録。
            scheduleRebootAlarm();
        } else if ("com.sysazo.intent.action.REBOOT_EXECUTE_ALARM".equals(action)) {
            //アラーム本体処理に進む。
            Intent routeSelectIntent = LaunchIntentFactory.createLaunchIntent(this);
            // NEW_TASK is needed because startActivity is called from a Service context rather
            // than from an Activity.
            routeSelectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(routeSelectIntent);
        }
    }
}
