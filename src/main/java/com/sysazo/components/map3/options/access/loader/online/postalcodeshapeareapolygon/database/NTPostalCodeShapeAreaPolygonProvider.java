package com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the postal code area polygons in NTPostalCodeShapeAreaPolygonDatabase: one meta row and the main data per code. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTPostalCodeShapeAreaPolygonProvider {

    private final NTPostalCodeShapeAreaPolygonDatabase mOpenHelper;

    public NTPostalCodeShapeAreaPolygonProvider(Context context) {
        mOpenHelper = new NTPostalCodeShapeAreaPolygonDatabase(context);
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
            values.put(NTPostalCodeShapeAreaPolygonDatabase.Meta.SERIAL, serial);
            values.put(NTPostalCodeShapeAreaPolygonDatabase.Meta.IDENTIFIER, identifier);
            values.put(NTPostalCodeShapeAreaPolygonDatabase.Meta.META_JSON, metaJson);
            db.insert(NTPostalCodeShapeAreaPolygonDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTPostalCodeShapeAreaPolygonDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTPostalCodeShapeAreaPolygonDatabase.Meta.META_JSON);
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
     * Replaces the main data of the code (delete, then insert).
     */
    public synchronized void insertMainData(String code, byte[] data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTPostalCodeShapeAreaPolygonDatabase.Tables.MAIN, NTPostalCodeShapeAreaPolygonDatabase.Main.CODE + "=?", new String[]{code});
            final ContentValues values = new ContentValues();
            values.put(NTPostalCodeShapeAreaPolygonDatabase.Main.CODE, code);
            values.put(NTPostalCodeShapeAreaPolygonDatabase.Main.DATA, data);
            db.insert(NTPostalCodeShapeAreaPolygonDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized byte[] findMainData(String code) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTPostalCodeShapeAreaPolygonDatabase.Tables.MAIN + " WHERE " + NTPostalCodeShapeAreaPolygonDatabase.Main.CODE + "=?", new String[]{code});
            final int index = cursor.getColumnIndex(NTPostalCodeShapeAreaPolygonDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTPostalCodeShapeAreaPolygonDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTPostalCodeShapeAreaPolygonDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
