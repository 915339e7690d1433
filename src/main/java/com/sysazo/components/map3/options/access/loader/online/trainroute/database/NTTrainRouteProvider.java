package com.sysazo.components.map3.options.access.loader.online.trainroute.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the train routes in NTTrainRouteDatabase: one meta row (serial and meta JSON) and the main data per meshName.
 * Public methods synchronize on this instance and catch every exception, so a database failure
 * shows up as a null result or a no-op.
 */
public class NTTrainRouteProvider {

    private final NTTrainRouteDatabase mOpenHelper;

    public NTTrainRouteProvider(Context context) {
        mOpenHelper = new NTTrainRouteDatabase(context);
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
            values.put(NTTrainRouteDatabase.Meta.SERIAL, serial);
            values.put(NTTrainRouteDatabase.Meta.META_JSON, metaJson);
            db.insert(NTTrainRouteDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTTrainRouteDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTTrainRouteDatabase.Meta.META_JSON);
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
     * Replaces the main data of the meshName (delete, then insert).
     */
    public synchronized void insertMainData(String meshName, byte[] data) {
        try {
            deleteMainDataDatabase(meshName);
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTTrainRouteDatabase.Main.MESH, meshName);
            values.put(NTTrainRouteDatabase.Main.DATA, data);
            db.insert(NTTrainRouteDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data of the meshName from the first matching row, or null when there is none
     * or on any error.
     */
    public synchronized byte[] findMainData(String meshName) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTTrainRouteDatabase.Tables.MAIN + " WHERE " + NTTrainRouteDatabase.Main.MESH + "=?", new String[]{meshName});
            final int index = cursor.getColumnIndex(NTTrainRouteDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(String meshName) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTTrainRouteDatabase.Tables.MAIN, NTTrainRouteDatabase.Main.MESH + "=?", new String[]{meshName});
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
            mOpenHelper.getWritableDatabase().delete(NTTrainRouteDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTTrainRouteDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
