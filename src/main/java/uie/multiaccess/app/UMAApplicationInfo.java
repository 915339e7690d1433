/*
 * Holds an application's properties in a sparse array keyed by the PROP_ constants, with any value
 * type allowed. setProperty stores or replaces a value and returns this for chaining; the getters
 * return the caller's default when the key is unset, and the integer and boolean getters also do
 * so when the stored value has another type.
 */
package uie.multiaccess.app;

import android.util.SparseArray;

public class UMAApplicationInfo {
    public static final int PROP_APP_ID = 1;
    public static final int PROP_APP_NAME = 2;
    public static final int PROP_APP_VENDOR = 3;
    public static final int PROP_APP_DESCRIPTION = 4;
    public static final int PROP_APP_CATEGORY = 5;
    public static final int PROP_APP_URL = 6;
    public static final int PROP_APP_ICON_URL = 8;
    public static final int PROP_APP_NEW = 9;
    public static final int PROP_APP_PACKAGE = 10;
    public static final int PROP_APP_ACTIVITY = 11;
    public static final int PROP_APP_DEV2 = 12;
    public static final int PROP_APP_RECMD = 13;
    public static final int PROP_APP_DATE = 14;
    public static final int PROP_APP_DRIVE = 15;
    private SparseArray properties;

    public UMAApplicationInfo() {
        properties = new SparseArray();
    }

    public String getStringProperty(int key, String def) {
        Object result = properties.get(key);
        if (result != null) {
            // Any stored type is accepted here through toString, so an Integer 5 reads as "5".
            return result.toString();
        }
        return def;
    }

    public UMAApplicationInfo setProperty(int key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Integer getIntegerProperty(int key, int def) {
        Object result = properties.get(key);
        // Only an Integer counts, so a stored "5" string or a Long returns def.
        if (result == null || !(result instanceof Integer)) {
            return def;
        }
        return (Integer) result;
    }

    public boolean getBoolProperty(int key, boolean def) {
        Object result = properties.get(key);
        if (result == null || !(result instanceof Boolean)) {
            return def;
        }
        return (Boolean) result;
    }
}
