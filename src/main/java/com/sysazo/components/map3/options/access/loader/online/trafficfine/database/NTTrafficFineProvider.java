package com.sysazo.components.map3.options.access.loader.online.trafficfine.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the free-flowing traffic lines in NTTrafficFineDatabase: one meta row and the main data per meshName. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTTrafficFineProvider {

    private final NTTrafficFineDatabase mOpenHelper;

    public NTTrafficFineProvider(Context context) {
        mOpenHelper = new NTTrafficFineDatabase(context);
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
            values.put(NTTrafficFineDatabase.Meta.SERIAL, serial);
            values.put(NTTrafficFineDatabase.Meta.META_JSON, metaJson);
            db.insert(NTTrafficFineDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTTrafficFineDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTTrafficFineDatabase.Meta.META_JSON);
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
    public synchronized void insertMainData(String meshName, String data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTTrafficFineDatabase.Tables.MAIN, NTTrafficFineDatabase.Main.MESH + "=?", new String[]{meshName});
            final ContentValues values = new ContentValues();
            values.put(NTTrafficFineDatabase.Main.MESH, meshName);
            values.put(NTTrafficFineDatabase.Main.DATA, data);
            db.insert(NTTrafficFineDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized String findMainData(String meshName) {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTTrafficFineDatabase.Tables.MAIN + " WHERE " + NTTrafficFineDatabase.Main.MESH + "=?", new String[]{meshName});
            final int index = cursor.getColumnIndex(NTTrafficFineDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTTrafficFineDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTTrafficFineDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
