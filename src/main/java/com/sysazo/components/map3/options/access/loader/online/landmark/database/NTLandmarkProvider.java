package com.sysazo.components.map3.options.access.loader.online.landmark.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkKey;

/**
 * Stores the landmark models in NTLandmarkDatabase: one meta row and the main data per key and landmarkName and serial. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTLandmarkProvider {

    private final NTLandmarkDatabase mOpenHelper;

    public NTLandmarkProvider(Context context) {
        mOpenHelper = new NTLandmarkDatabase(context);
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
            values.put(NTLandmarkDatabase.Meta.SERIAL, serial);
            values.put(NTLandmarkDatabase.Meta.META_JSON, metaJson);
            db.insert(NTLandmarkDatabase.Tables.META, null, values);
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
            cursor = db.rawQuery("SELECT * FROM " + NTLandmarkDatabase.Tables.META, null);
            final int index = cursor.getColumnIndex(NTLandmarkDatabase.Meta.META_JSON);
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
     * Replaces the main data of the key and landmarkName and serial (delete, then insert).
     */
    public synchronized void insertMainData(NTLandmarkKey key, String landmarkName, String serial, byte[] data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTLandmarkDatabase.Tables.MAIN, NTLandmarkDatabase.Main.VERSION + "=?" + " AND " + NTLandmarkDatabase.Main.LANDMARK_NAME + "=?" + " AND " + NTLandmarkDatabase.Main.SERIAL + "=?", new String[]{key.getVersion(), landmarkName, serial});
            final ContentValues values = new ContentValues();
            values.put(NTLandmarkDatabase.Main.VERSION, key.getVersion());
            values.put(NTLandmarkDatabase.Main.LANDMARK_NAME, landmarkName);
            values.put(NTLandmarkDatabase.Main.SERIAL, serial);
            values.put(NTLandmarkDatabase.Main.DATA, data);
            db.insert(NTLandmarkDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized byte[] findMainData(NTLandmarkKey key, String landmarkName, String serial) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTLandmarkDatabase.Tables.MAIN + " WHERE " + NTLandmarkDatabase.Main.VERSION + "=?" + " AND " + NTLandmarkDatabase.Main.LANDMARK_NAME + "=?" + " AND " + NTLandmarkDatabase.Main.SERIAL + "=?", new String[]{key.getVersion(), landmarkName, serial});
            final int index = cursor.getColumnIndex(NTLandmarkDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(String landmarkName) {
        try {
            mOpenHelper.getWritableDatabase().delete(NTLandmarkDatabase.Tables.MAIN, NTLandmarkDatabase.Main.LANDMARK_NAME + "=?", new String[]{landmarkName});
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTLandmarkDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTLandmarkDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }
}
