package app.timetick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util6.EventBusHelper;

/**
 * The minute tick as the helmet HUD link follows it: one receiver for ACTION_TIME_TICK (registered
 * by the HUD controller with this filter) that posts a TimeTickEvent on the event bus each minute.
 */
public final class TimeTickObserver {
    private static final TimeTickObserver INSTANCE = new TimeTickObserver();

    public static TimeTickObserver getInstance() {
        return INSTANCE;
    }

    public final Receiver receiver = new Receiver();
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);

    private TimeTickObserver() {
    }

    /** Posted on the event bus on each minute tick. */
    public static final class TimeTickEvent {
    }

    /** Posts a TimeTickEvent for each ACTION_TIME_TICK broadcast. */
    public static final class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                EventBusHelper.post(new TimeTickEvent());
            }
        }
    }
}
