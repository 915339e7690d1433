package com.sysazo.components.map3.options.access.loader.online.openedroad.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadKey;

/**
 * Stores the newly opened roads in NTOpenedRoadDatabase: one meta row (serial and meta JSON) and the main data per key and meshName.
 * Public methods synchronize on this instance and catch every exception, so a database failure
 * shows up as a null result or a no-op.
 */
public class NTOpenedRoadProvider {

    private final NTOpenedRoadDatabase mOpenHelper;

    public NTOpenedRoadProvider(Context context) {
        mOpenHelper = new NTOpenedRoadDatabase(context);
    }

    public synchronized void destroy() {
        // Closes the helper's shared database; a later call opens it again.
        try {
            mOpenHelper.getWritableDatabase().close();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the meta row (delete, then insert).
     */
    public synchronized void insertMetaData(String serial, String metaJson) {
        try {
            deleteMetaDataDatabase();
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTOpenedRoadDatabase.Meta.SERIAL, serial);
            values.put(NTOpenedRoadDatabase.Meta.META_JSON, metaJson);
            db.insert(NTOpenedRoadDatabase.Tables.META, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the meta JSON of the first row, or null when there is none or on any error.
     */
    public synchronized String findMetaData() {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTOpenedRoadDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTOpenedRoadDatabase.Meta.META_JSON);
            if (cursor.moveToNext()) {
                data = cursor.getString(index);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Replaces the main data of the key and meshName (delete, then insert).
     */
    public synchronized void insertMainData(NTOpenedRoadKey key, String meshName, byte[] data) {
        try {
            deleteMainDataDatabase(key, meshName);
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTOpenedRoadDatabase.Main.REQUEST_DATE, requestDateText(key));
            values.put(NTOpenedRoadDatabase.Main.MESH, meshName);
            values.put(NTOpenedRoadDatabase.Main.DATA, data);
            db.insert(NTOpenedRoadDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data of the key and meshName from the first matching row, or null when there is none
     * or on any error.
     */
    public synchronized byte[] findMainData(NTOpenedRoadKey key, String meshName) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTOpenedRoadDatabase.Tables.MAIN + " WHERE " + NTOpenedRoadDatabase.Main.REQUEST_DATE + "=?" + " AND " + NTOpenedRoadDatabase.Main.MESH + "=?", new String[]{requestDateText(key), meshName});
            final int index = cursor.getColumnIndex(NTOpenedRoadDatabase.Main.DATA);
            if (cursor.moveToNext()) {
                data = cursor.getBlob(index);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    public synchronized void deleteMainDataDatabase(NTOpenedRoadKey key, String meshName) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTOpenedRoadDatabase.Tables.MAIN, NTOpenedRoadDatabase.Main.REQUEST_DATE + "=?" + " AND " + NTOpenedRoadDatabase.Main.MESH + "=?", new String[]{requestDateText(key), meshName});
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTOpenedRoadDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTOpenedRoadDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * The key's request date as stored in REQUEST_DATE: its epoch milliseconds, or "" for the
     * current roads (no date), so rows of different dates never mix.
     */
    private static String requestDateText(NTOpenedRoadKey key) {
        if (key == null || key.getRequestDate() == null) {
            return "";
        }
        return String.valueOf(key.getRequestDate().getTime());
    }
}
