package uie.multiaccess.util;

import android.os.Build;

import java.util.HashMap;

/**
 * Device quirk flags are resolved once, from Build fields, when the class is first loaded.
 */
public final class DeviceProperties {
    /**
     * Set for devices whose GATT operations must be called on the UI thread.
     */
    public static final long CONNECT_GATT_CALL_ON_UI_THREAD = 1;

    /**
     * Set for devices whose GATT must be connected with auto connect.
     */
    public static final long CONNECT_GATT_AUTO_CONNECT = 2;

    /**
     * A bit set of the CONNECT_GATT_* constants, each a distinct power of two.
     */
    private static long deviceProperties;

    static {
        UMALog.d("Build.VERSION.CODENAME = " + Build.VERSION.CODENAME);
        UMALog.d("Build.VERSION.RELEASE = " + Build.VERSION.RELEASE);
        UMALog.d("Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        UMALog.d("Build.DEVICE = " + Build.DEVICE);
        UMALog.d("Build.DISPLAY = " + Build.DISPLAY);
        String model = Build.MODEL;
        UMALog.d("Build.MODEL = " + model);
        String manufacturer = Build.MANUFACTURER;
        UMALog.d("Build.MANUFACTURER = " + manufacturer);
        // No model entries are registered, so only the manufacturer map can set flags.
        HashMap<String, PropertyProvider> models = new HashMap<String, PropertyProvider>();
        HashMap<String, PropertyProvider> manufacturers = new HashMap<String, PropertyProvider>();

        // properties by manufacturer
        manufacturers.put("samsung", new PropertyProvider() {
            @Override
            public long getProperties() {
                return CONNECT_GATT_CALL_ON_UI_THREAD;
            }
        });

        // property read; a model entry overrides the manufacturer entry
        deviceProperties = 0;

        // The lookup is exact and case-sensitive on Build.MANUFACTURER.
        PropertyProvider manufacturerProvider = manufacturers.get(manufacturer);
        if (manufacturerProvider != null) {
            deviceProperties = manufacturerProvider.getProperties();
        }

        PropertyProvider modelProvider = models.get(model);
        if (modelProvider != null) {
            // A model entry replaces the manufacturer flags rather than merging with them.
            deviceProperties = modelProvider.getProperties();
        }

        UMALog.d("DeviceProperty: " + deviceProperties);
    }

    /** A device's CONNECT_GATT_* flags, registered by manufacturer or model. */
    private interface PropertyProvider {
        long getProperties();
    }

    /**
     * Returns true if any bit of the argument is set, so ORed flags test for any of them. An
     * argument of 0 is always false.
     */
    public static boolean getProperty(long deviceProperty) {
        return ((deviceProperties & deviceProperty) != 0);
    }
}
