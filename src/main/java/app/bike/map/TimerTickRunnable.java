/*
 * Once-per-second tick that posts timer actions to the GL context. Each run checks the stop flag
 * and posts interval actions for tick counts divisible by 10, 30, 60, 180, 300 and 600. It posts
 * date and hour actions when the calendar date or hour has changed, then increments the count and
 * reposts itself on the handler.
 */
package app.bike.map;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class TimerTickRunnable implements Runnable {
    public final TimerState owner;

    public TimerTickRunnable(TimerState timerState) {
        this.owner = timerState;
    }

    @Override
    public final void run() {
        TimerState sender = this.owner;
        if (!sender.stopped) {
            // Tick 0 fires every interval, and tick 60 fires the 10-second, 30-second and 1-minute
            // actions. Tick 600 fires all but the 3-minute one, since 600 is not a multiple of
            // 180.
            if (this.owner.tickCount % 10 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_10_SEC);
            }
            if (this.owner.tickCount % 30 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_30_SEC);
            }
            if (this.owner.tickCount % 60 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_1_MIN);
            }
            if (this.owner.tickCount % 180 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_3_MIN);
            }
            if (this.owner.tickCount % 300 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_5_MIN);
            }
            if (this.owner.tickCount % 600 == 0) {
                this.owner.glContext.postAction(EventAction.ACTION_UPDATE_TIMER_INTERVAL_10_MIN);
            }
            // A lastDate that is null or differs from today's yyyyMMdd string sends DATE once,
            // then stores today, so later ticks stay quiet until the date changes.
            if (!TextUtils.equals(this.owner.lastDate, DateFormat.format("yyyyMMdd", Calendar.getInstance()).toString())) {
                TimerState.sendAction(sender, EventAction.ACTION_UPDATE_TIMER_INTERVAL_DATE);
                sender = this.owner;
                sender.lastDate = DateFormat.format("yyyyMMdd", Calendar.getInstance()).toString();
            }
            // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23; a change sends HOUR and stores the new
            // hour.
            if (this.owner.lastHour != Calendar.getInstance().get(11)) {
                TimerState.sendAction(sender, EventAction.ACTION_UPDATE_TIMER_INTERVAL_HOUR);
                sender = this.owner;
                sender.lastHour = Calendar.getInstance().get(11);
            }
            sender.tickCount = this.owner.tickCount + 1;
            TimerState timerState = this.owner;
            // The stop flag is read again, so a stop during this run ends the chain. The 1000 ms
            // delay makes tickCount roughly a count of seconds.
            if (!timerState.stopped) {
                timerState.handler.postDelayed(this, 1000);
            }
        }
    }
}
