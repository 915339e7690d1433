package com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the customized route shapes in NTCustomizedRouteShapeDatabase: one meta row (serial and meta JSON) and the main data per routeId.
 * Public methods synchronize on this instance and catch every exception, so a database failure
 * shows up as a null result or a no-op.
 */
public class NTCustomizedRouteShapeProvider {

    private final NTCustomizedRouteShapeDatabase mOpenHelper;

    public NTCustomizedRouteShapeProvider(Context context) {
        mOpenHelper = new NTCustomizedRouteShapeDatabase(context);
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
            values.put(NTCustomizedRouteShapeDatabase.Meta.SERIAL, serial);
            values.put(NTCustomizedRouteShapeDatabase.Meta.META_JSON, metaJson);
            db.insert(NTCustomizedRouteShapeDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTCustomizedRouteShapeDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTCustomizedRouteShapeDatabase.Meta.META_JSON);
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
     * Replaces the main data of the routeId (delete, then insert).
     */
    public synchronized void insertMainData(String routeId, String data) {
        try {
            deleteMainDataDatabase(routeId);
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTCustomizedRouteShapeDatabase.Main.ROUTE_ID, routeId);
            values.put(NTCustomizedRouteShapeDatabase.Main.SHAPE_JSON, data);
            db.insert(NTCustomizedRouteShapeDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data of the routeId from the first matching row, or null when there is none
     * or on any error.
     */
    public synchronized String findMainData(String routeId) {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTCustomizedRouteShapeDatabase.Tables.MAIN + " WHERE " + NTCustomizedRouteShapeDatabase.Main.ROUTE_ID + "=?", new String[]{routeId});
            final int index = cursor.getColumnIndex(NTCustomizedRouteShapeDatabase.Main.SHAPE_JSON);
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

    public synchronized void deleteMainDataDatabase(String routeId) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTCustomizedRouteShapeDatabase.Tables.MAIN, NTCustomizedRouteShapeDatabase.Main.ROUTE_ID + "=?", new String[]{routeId});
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
            mOpenHelper.getWritableDatabase().delete(NTCustomizedRouteShapeDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTCustomizedRouteShapeDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
