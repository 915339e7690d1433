package com.sysazo.components.map3.options.access.loader.online.definedregulation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationKey;

/**
 * Stores the defined traffic regulations in NTDefinedRegulationDatabase: one meta row and the main data per key and meshName. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTDefinedRegulationProvider {

    private final NTDefinedRegulationDatabase mOpenHelper;

    public NTDefinedRegulationProvider(Context context) {
        mOpenHelper = new NTDefinedRegulationDatabase(context);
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
            values.put(NTDefinedRegulationDatabase.Meta.SERIAL, serial);
            values.put(NTDefinedRegulationDatabase.Meta.META_JSON, metaJson);
            db.insert(NTDefinedRegulationDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTDefinedRegulationDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTDefinedRegulationDatabase.Meta.META_JSON);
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
    public synchronized void insertMainData(NTDefinedRegulationKey key, String meshName, String data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTDefinedRegulationDatabase.Tables.MAIN, NTDefinedRegulationDatabase.Main.CATEGORY + "=?" + " AND " + NTDefinedRegulationDatabase.Main.MESH + "=?", new String[]{key.getRegulationCategory(), meshName});
            final ContentValues values = new ContentValues();
            values.put(NTDefinedRegulationDatabase.Main.CATEGORY, key.getRegulationCategory());
            values.put(NTDefinedRegulationDatabase.Main.MESH, meshName);
            values.put(NTDefinedRegulationDatabase.Main.DATA, data);
            db.insert(NTDefinedRegulationDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized String findMainData(NTDefinedRegulationKey key, String meshName) {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTDefinedRegulationDatabase.Tables.MAIN + " WHERE " + NTDefinedRegulationDatabase.Main.CATEGORY + "=?" + " AND " + NTDefinedRegulationDatabase.Main.MESH + "=?", new String[]{key.getRegulationCategory(), meshName});
            final int index = cursor.getColumnIndex(NTDefinedRegulationDatabase.Main.DATA);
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
            mOpenHelper.getWritableDatabase().delete(NTDefinedRegulationDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTDefinedRegulationDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
