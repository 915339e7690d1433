package config;

import android.content.Context;
import android.os.Build;

/**
 * The device the app runs on, as the environment-check reply names it: its model.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getValue(Context context) {
        return Build.MODEL;
    }
}
