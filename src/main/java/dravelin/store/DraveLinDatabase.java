/*
 * Writes and reads geographic points through a content provider whose URI comes from
 * AbsDraveLinDataProvider. Row ids run from 1 to 10000 and are reused in a cycle, with the last
 * written id kept in shared preferences under swept_pass_index. Each public method is static
 * synchronized, so within one process a record cannot overlap another record or a load.
 */
package dravelin.store;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.map.manager.swept.AbsDraveLinDataProvider;

import java.util.ArrayList;

public final class DraveLinDatabase {

    /**
     * Stores the integers from getLatitudeMillSec and getLongitudeMillSec under the id that an
     * update also uses to match its row.
     */
    public static ContentValues toContentValues(long id, NTGeoLocation location) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Long.valueOf(id));
        contentValues.put("lat", Integer.valueOf(location.getLatitudeMillSec()));
        contentValues.put("lon", Integer.valueOf(location.getLongitudeMillSec()));
        return contentValues;
    }

    /**
     * Any exception from the provider or from the preferences is caught and dropped, so a failed
     * write silently loses that point.
     */
    public static synchronized void recordDraveLin(Context context, NTGeoLocation location) {
        Uri contentUri = AbsDraveLinDataProvider.getContentUri();
        if (contentUri != null && !AbsDraveLinDataProvider.diskFull) {
            // The cursor is used only for its row count, which decides between updating an
            // existing id and inserting a new one.
            try (Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"lat", "lon"}, null, null, null)) {
                if (cursor != null) {
                    long lastIndex = context.getSharedPreferences("swept_pass_preferences", 0).getLong("swept_pass_index", 0L);
                    // the index wraps around after 10000 entries, so old rows get overwritten
                    if (10000 <= lastIndex) {
                        lastIndex = 0;
                    }
                    // For example, a stored index of 10000 resets to 0, so nextIndex is 1, and
                    // with 10000 rows present row id=1 is overwritten; a stored 5 with 5 rows
                    // gives nextIndex 6 and an insert.
                    long nextIndex = lastIndex + 1;
                    long insertedId = -1L;
                    if (cursor.getCount() >= nextIndex) {
                        // The index advances only if at least one row changed, so a failed update
                        // tries the same id again on the next call.
                        if (0 < context.getContentResolver().update(contentUri, toContentValues(nextIndex, location), "id=" + nextIndex, null)) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("swept_pass_preferences", 0).edit();
                            editor.putLong("swept_pass_index", nextIndex);
                            editor.apply();
                        }
                    } else {
                        Uri insertedUri = context.getContentResolver().insert(contentUri, toContentValues(nextIndex, location));
                        if (insertedUri != null) {
                            insertedId = ContentUris.parseId(insertedUri);
                        }
                        // A null insert URI leaves the index unchanged.
                        if (insertedId != -1L) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("swept_pass_preferences", 0).edit();
                            editor.putLong("swept_pass_index", nextIndex);
                            editor.apply();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * True only when the disk is not flagged full and a provider URI exists.
     */
    public static synchronized boolean hasDraveLinSource() {
        boolean available = false;
        if (!AbsDraveLinDataProvider.diskFull) {
            if (AbsDraveLinDataProvider.getContentUri() != null) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Returns null for a missing URI, a null cursor or a cursor with no columns, and otherwise a
     * list, possibly empty, in cursor order. Unlike recordDraveLin, it ignores diskFull and lets
     * query exceptions propagate.
     */
    public static synchronized ArrayList loadSweptPasses(Context context) {
        Uri contentUri = AbsDraveLinDataProvider.getContentUri();
        if (contentUri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"lat", "lon"}, null, null, null)) {
            if (cursor == null || cursor.getColumnCount() == 0) {
                return null;
            }
            ArrayList locations = new ArrayList();
            for (boolean moveToFirst = cursor.moveToFirst(); moveToFirst; moveToFirst = cursor.moveToNext()) {
                int latitude = cursor.getInt(0);
                int longitude = cursor.getInt(1);
                // Rows with -1 in either column are skipped; column 0 is lat and column 1 is lon
                // because of the projection order.
                if (latitude != -1 && longitude != -1) {
                    locations.add(new NTGeoLocation(latitude, longitude));
                }
            }
            return locations;
        }
    }
}
