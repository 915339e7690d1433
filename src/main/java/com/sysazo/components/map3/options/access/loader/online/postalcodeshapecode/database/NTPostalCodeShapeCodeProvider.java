package com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the postal code shape codes in NTPostalCodeShapeCodeDatabase: one meta row and the main data per meshName. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTPostalCodeShapeCodeProvider {

    private final NTPostalCodeShapeCodeDatabase mOpenHelper;

    public NTPostalCodeShapeCodeProvider(Context context) {
        mOpenHelper = new NTPostalCodeShapeCodeDatabase(context);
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
    public synchronized void insertMetaData(String serial, String identifier, String metaJson) {
        try {
            deleteMetaDataDatabase();
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTPostalCodeShapeCodeDatabase.Meta.SERIAL, serial);
            values.put(NTPostalCodeShapeCodeDatabase.Meta.IDENTIFIER, identifier);
            values.put(NTPostalCodeShapeCodeDatabase.Meta.META_JSON, metaJson);
            db.insert(NTPostalCodeShapeCodeDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTPostalCodeShapeCodeDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTPostalCodeShapeCodeDatabase.Meta.META_JSON);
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
            db.delete(NTPostalCodeShapeCodeDatabase.Tables.MAIN, NTPostalCodeShapeCodeDatabase.Main.MESH + "=?", new String[]{meshName});
            final ContentValues values = new ContentValues();
            values.put(NTPostalCodeShapeCodeDatabase.Main.MESH, meshName);
            values.put(NTPostalCodeShapeCodeDatabase.Main.DATA, data);
            db.insert(NTPostalCodeShapeCodeDatabase.Tables.MAIN, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTPostalCodeShapeCodeDatabase.Tables.MAIN + " WHERE " + NTPostalCodeShapeCodeDatabase.Main.MESH + "=?", new String[]{meshName});
            final int index = cursor.getColumnIndex(NTPostalCodeShapeCodeDatabase.Main.DATA);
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
            mOpenHelper.getWritableDatabase().delete(NTPostalCodeShapeCodeDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTPostalCodeShapeCodeDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
