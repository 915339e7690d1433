package app.carlocation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The positioning handler's last position: "location" as "latitudeMillSec,longitudeMillSec" and
 * "datum" as the datum's value, the form CarPositioningProvider reads back under this object's
 * monitor.
 */
public final class LocationPrefs {
    public final SharedPreferences sharedPreferences;

    public LocationPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("positioning", Context.MODE_PRIVATE);
    }

    public final synchronized void saveLocation(NTGeoLocation location) {
        sharedPreferences.edit()
                .putString("location", location.getLatitudeMillSec() + "," + location.getLongitudeMillSec())
                .apply();
    }

    public final synchronized void saveDatum(NTDatum datum) {
        sharedPreferences.edit().putInt("datum", datum.getValue()).apply();
    }
}
