package uuid;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.UUID;

/**
 * The id store behind the uuid content providers: one id for each provider kind (the number each
 * provider passes: 1 not integrated, 2 Sysazo, 3 KDDI, 4 docomo), kept in the app's preferences.
 * A query answers one row (column "uuid") with the id, made on the first query; insert keeps the
 * "uuid" value it is given; reset forgets the id.
 */
public final class UuidHelper {

    private static final String COLUMN_UUID = "uuid";

    private final SharedPreferences prefs;
    private final String key;

    public UuidHelper(Context context, int type) {
        prefs = context.getSharedPreferences("uuid_provider", Context.MODE_PRIVATE);
        key = "uuid_" + type;
    }

    public void insert(ContentValues values) {
        String uuid = values != null ? values.getAsString(COLUMN_UUID) : null;
        if (uuid != null) {
            prefs.edit().putString(key, uuid).apply();
        }
    }

    public Cursor query(Uri uri) {
        String uuid = prefs.getString(key, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(key, uuid).apply();
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {COLUMN_UUID});
        cursor.addRow(new Object[] {uuid});
        return cursor;
    }

    public void reset() {
        prefs.edit().remove(key).apply();
    }
}
