package com.sysazo.shoei.domain.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

/**
 * The phone's battery as the helmet HUD link follows it: one receiver for ACTION_BATTERY_CHANGED
 * (BatteryChangedReceiver, registered by the HUD controller with this filter), the last battery
 * intent, and the BatteryInfo event posted on each change.
 */
public final class BatteryStateReceiver {
    private static final BatteryStateReceiver INSTANCE = new BatteryStateReceiver();

    public static BatteryStateReceiver getInstance() {
        return INSTANCE;
    }

    public final BatteryChangedReceiver receiver = new BatteryChangedReceiver(this);
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    /** The context the receiver was registered with. */
    public Context context;
    /** The sticky battery intent returned when the receiver was registered. */
    public Intent stickyIntent;
    /** The last intent the receiver got. */
    public Intent intent;

    private BatteryStateReceiver() {
    }

    /** The latest battery intent: the last one received, else the sticky one from registration. */
    public Intent getBatteryIntent() {
        Intent last = intent;
        return last != null ? last : stickyIntent;
    }

    /** The charge as a fraction 0..1 of the scale; -1 without an intent or level. */
    public static float getBatteryLevelFraction(Intent intent) {
        if (intent == null) {
            return -1f;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1f;
        }
        return (float) level / scale;
    }

    /** The charge in percent (0..100); -1 without an intent or level. */
    public static float getBatteryLevel(Intent intent) {
        float fraction = getBatteryLevelFraction(intent);
        return fraction < 0f ? -1f : fraction * 100f;
    }

    /** The same percentage as getBatteryLevel, under the name the HUD controller reads it by. */
    public static float toBatteryLevel(Intent intent) {
        return getBatteryLevel(intent);
    }

    /** Where the phone takes its power from. */
    public enum PowerSource {
        USB,
        AC,
        WIRELESS,
        NOT_CHARGING
    }

    /** A charge level as a fraction 0..1 of the scale (-1 when unknown). */
    public static final class BatteryLevel {
        public final float fraction;

        public BatteryLevel(float fraction) {
            this.fraction = fraction;
        }

        @Override
        public String toString() {
            return String.format(Locale.JAPAN, "BatteryLevel -> %1$.2f", fraction);
        }
    }

    /** Posted on the event bus on each battery change. */
    public static final class BatteryInfo {
        public final PowerSource powerSource;
        public final BatteryLevel level;

        public BatteryInfo(PowerSource powerSource, BatteryLevel level) {
            this.powerSource = powerSource;
            this.level = level;
        }

        @Override
        public String toString() {
            return String.format(Locale.JAPAN, "BatteryInfo -> PowerSource:%1$s, %2$s", powerSource, level);
        }
    }
}
