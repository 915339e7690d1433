package com.sysazo.components.map3.options.access.loader.online.turnrestriction.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores the turn restrictions in NTTurnRestrictionDatabase: one meta row (serial and meta JSON) and the main data per meshName.
 * Public methods synchronize on this instance and catch every exception, so a database failure
 * shows up as a null result or a no-op.
 */
public class NTTurnRestrictionProvider {

    private final NTTurnRestrictionDatabase mOpenHelper;

    public NTTurnRestrictionProvider(Context context) {
        mOpenHelper = new NTTurnRestrictionDatabase(context);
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
            values.put(NTTurnRestrictionDatabase.Meta.SERIAL, serial);
            values.put(NTTurnRestrictionDatabase.Meta.META_JSON, metaJson);
            db.insert(NTTurnRestrictionDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTTurnRestrictionDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTTurnRestrictionDatabase.Meta.META_JSON);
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
            deleteMainDataDatabase(meshName);
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            values.put(NTTurnRestrictionDatabase.Main.MESH, meshName);
            values.put(NTTurnRestrictionDatabase.Main.DATA, data);
            db.insert(NTTurnRestrictionDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data of the meshName from the first matching row, or null when there is none
     * or on any error.
     */
    public synchronized String findMainData(String meshName) {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTTurnRestrictionDatabase.Tables.MAIN + " WHERE " + NTTurnRestrictionDatabase.Main.MESH + "=?", new String[]{meshName});
            final int index = cursor.getColumnIndex(NTTurnRestrictionDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(String meshName) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTTurnRestrictionDatabase.Tables.MAIN, NTTurnRestrictionDatabase.Main.MESH + "=?", new String[]{meshName});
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
            mOpenHelper.getWritableDatabase().delete(NTTurnRestrictionDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTTurnRestrictionDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
