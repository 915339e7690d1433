package app.alarm;

import android.app.PendingIntent;

/**
 * Plain mutable holder; no field, including hour and minute, is range-checked here.
 */
public final class AlarmRecord
{
    public String title;
    public String message;

    public int hour;
    public int minute;

    public PendingIntent intent;
    public long triggerTime;
    public boolean repeating;

    /** The notification channel and category a foreground notification built from this record uses. */
    public String channelId;
    public String notificationAttribute;
}
