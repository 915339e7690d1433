package com.sysazo.components.map3.options.access.loader.online.elnorix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixKey;

/**
 * Stores the ElnoRix data in NTElnoRixDatabase, per key and meshName. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTElnoRixProvider {

    private final NTElnoRixDatabase mOpenHelper;

    public NTElnoRixProvider(Context context) {
        mOpenHelper = new NTElnoRixDatabase(context);
    }

    public synchronized void destroy() {
        // Closes the helper's shared database; a later call opens it again.
        try {
            mOpenHelper.getWritableDatabase().close();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the main data of the key and meshName (delete, then insert).
     */
    public synchronized void insertMainData(NTElnoRixKey key, String meshName, String data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTElnoRixDatabase.Tables.MAIN, NTElnoRixDatabase.Main.KEY + "=?" + " AND " + NTElnoRixDatabase.Main.MESH + "=?", new String[]{keyText(key), meshName});
            final ContentValues values = new ContentValues();
            values.put(NTElnoRixDatabase.Main.KEY, keyText(key));
            values.put(NTElnoRixDatabase.Main.MESH, meshName);
            values.put(NTElnoRixDatabase.Main.DATA, data);
            db.insert(NTElnoRixDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first matching row's data and the time it was stored (SQLite's
     * "yyyy-MM-dd HH:mm:ss", UTC), or null when there is none or on any error.
     */
    public synchronized NTElnoRixMainRecord findMainData(NTElnoRixKey key, String meshName) {
        NTElnoRixMainRecord record = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTElnoRixDatabase.Tables.MAIN + " WHERE " + NTElnoRixDatabase.Main.KEY + "=?" + " AND " + NTElnoRixDatabase.Main.MESH + "=?", new String[]{keyText(key), meshName});
            final int dataIndex = cursor.getColumnIndex(NTElnoRixDatabase.Main.DATA);
            final int timeIndex = cursor.getColumnIndex(NTElnoRixDatabase.Main.TIMESTAMP);
            if (cursor.moveToNext()) {
                record = new NTElnoRixMainRecord(cursor.getString(dataIndex), cursor.getString(timeIndex));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return record;
    }

    public synchronized void deleteMainDataDatabase(NTElnoRixKey key, String meshName) {
        try {
            mOpenHelper.getWritableDatabase().delete(NTElnoRixDatabase.Tables.MAIN, NTElnoRixDatabase.Main.KEY + "=?" + " AND " + NTElnoRixDatabase.Main.MESH + "=?", new String[]{keyText(key), meshName});
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTElnoRixDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * The key as stored in KEY: tags, product and coordinate unit, so data of another request
     * form is not mixed in.
     */
    private static String keyText(NTElnoRixKey key) {
        return key.getTags() + "|" + key.getProduct() + "|" + (key.getCoordUnit() != null ? key.getCoordUnit().label : "");
    }
}
