package com.sysazo.components.map3.options.access.loader.online.administrativepolygon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the administrative polygons in NTAdministrativePolygonDatabase: one meta row (serial and meta JSON) and the main data per code.
 * Public methods synchronize on this instance and catch every exception, so a database failure
 * shows up as a null result or a no-op.
 */
public class NTAdministrativePolygonProvider {

    private final NTAdministrativePolygonDatabase mOpenHelper;

    public NTAdministrativePolygonProvider(Context context) {
        mOpenHelper = new NTAdministrativePolygonDatabase(context);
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
            values.put(NTAdministrativePolygonDatabase.Meta.SERIAL, serial);
            values.put(NTAdministrativePolygonDatabase.Meta.META_JSON, metaJson);
            db.insert(NTAdministrativePolygonDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTAdministrativePolygonDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTAdministrativePolygonDatabase.Meta.META_JSON);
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
            deleteMainDataDatabase(code);
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTAdministrativePolygonDatabase.Main.CODE, code);
            values.put(NTAdministrativePolygonDatabase.Main.DATA, data);
            db.insert(NTAdministrativePolygonDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data of the code from the first matching row, or null when there is none
     * or on any error.
     */
    public synchronized byte[] findMainData(String code) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTAdministrativePolygonDatabase.Tables.MAIN + " WHERE " + NTAdministrativePolygonDatabase.Main.CODE + "=?", new String[]{code});
            final int index = cursor.getColumnIndex(NTAdministrativePolygonDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(String code) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTAdministrativePolygonDatabase.Tables.MAIN, NTAdministrativePolygonDatabase.Main.CODE + "=?", new String[]{code});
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
            mOpenHelper.getWritableDatabase().delete(NTAdministrativePolygonDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTAdministrativePolygonDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
