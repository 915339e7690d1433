package com.sysazo.components.map3.options.access.loader.online.busroute.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey;

/**
 * Stores the bus routes in NTBusRouteDatabase: one meta row and the main data per key and meshName. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTBusRouteProvider {

    private final NTBusRouteDatabase mOpenHelper;

    public NTBusRouteProvider(Context context) {
        mOpenHelper = new NTBusRouteDatabase(context);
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
            values.put(NTBusRouteDatabase.Meta.SERIAL, serial);
            values.put(NTBusRouteDatabase.Meta.META_JSON, metaJson);
            db.insert(NTBusRouteDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTBusRouteDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTBusRouteDatabase.Meta.META_JSON);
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
    public synchronized void insertMainData(NTBusRouteKey key, String meshName, byte[] data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTBusRouteDatabase.Tables.MAIN, NTBusRouteDatabase.Main.COURSE_TYPE + "=?" + " AND " + NTBusRouteDatabase.Main.MESH + "=?", new String[]{key.getCourseTypeValue(), meshName});
            final ContentValues values = new ContentValues();
            values.put(NTBusRouteDatabase.Main.COURSE_TYPE, key.getCourseTypeValue());
            values.put(NTBusRouteDatabase.Main.MESH, meshName);
            values.put(NTBusRouteDatabase.Main.DATA, data);
            db.insert(NTBusRouteDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized byte[] findMainData(NTBusRouteKey key, String meshName) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTBusRouteDatabase.Tables.MAIN + " WHERE " + NTBusRouteDatabase.Main.COURSE_TYPE + "=?" + " AND " + NTBusRouteDatabase.Main.MESH + "=?", new String[]{key.getCourseTypeValue(), meshName});
            final int index = cursor.getColumnIndex(NTBusRouteDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(NTBusRouteKey key, String meshName) {
        try {
            mOpenHelper.getWritableDatabase().delete(NTBusRouteDatabase.Tables.MAIN, NTBusRouteDatabase.Main.COURSE_TYPE + "=?" + " AND " + NTBusRouteDatabase.Main.MESH + "=?", new String[]{key.getCourseTypeValue(), meshName});
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTBusRouteDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTBusRouteDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
