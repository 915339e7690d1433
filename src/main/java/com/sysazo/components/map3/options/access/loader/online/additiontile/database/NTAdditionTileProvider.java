package com.sysazo.components.map3.options.access.loader.online.additiontile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;
import app.util4.RectPayload;

/**
 * Stores the addition tile layers' images in NTAdditionTileDatabase: one meta row per layer and the images per layer and tile. Public methods synchronize on this instance and catch every
 * exception, so a database failure shows up as a null result or a no-op.
 */
public class NTAdditionTileProvider {

    private final NTAdditionTileDatabase mOpenHelper;

    public NTAdditionTileProvider(Context context) {
        mOpenHelper = new NTAdditionTileDatabase(context);
    }

    public synchronized void destroy() {
        // Closes the helper's shared database; a later call opens it again.
        try {
            mOpenHelper.getWritableDatabase().close();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the layer's meta row (delete, then insert).
     */
    public synchronized void insertMetaData(NTAdditionTileKey key, String serial, String metaJson) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTAdditionTileDatabase.Tables.META, NTAdditionTileDatabase.Meta.ID + "=?", new String[]{key.getId()});
            final ContentValues values = new ContentValues();
            values.put(NTAdditionTileDatabase.Meta.ID, key.getId());
            values.put(NTAdditionTileDatabase.Meta.SERIAL, serial);
            values.put(NTAdditionTileDatabase.Meta.META_JSON, metaJson);
            db.insert(NTAdditionTileDatabase.Tables.META, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the layer's meta JSON, or null when there is none or on any error.
     */
    public synchronized String findMetaData(NTAdditionTileKey key) {
        String data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTAdditionTileDatabase.Tables.META + " WHERE " + NTAdditionTileDatabase.Meta.ID + "=?", new String[]{key.getId()});
            final int index = cursor.getColumnIndex(NTAdditionTileDatabase.Meta.META_JSON);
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
     * Replaces the main data of the key and tile (delete, then insert).
     */
    public synchronized void insertMainData(NTAdditionTileKey key, RectPayload tile, byte[] data) {
        try {
            final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTAdditionTileDatabase.Tables.MAIN, NTAdditionTileDatabase.Main.ID + "=?" + " AND " + NTAdditionTileDatabase.Main.TILE + "=?", new String[]{key.getId(), tileName(tile)});
            final ContentValues values = new ContentValues();
            values.put(NTAdditionTileDatabase.Main.ID, key.getId());
            values.put(NTAdditionTileDatabase.Main.TILE, tileName(tile));
            values.put(NTAdditionTileDatabase.Main.DATA, data);
            db.insert(NTAdditionTileDatabase.Tables.MAIN, null, values);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the main data from the first matching row, or null when there is none or on any
     * error.
     */
    public synchronized byte[] findMainData(NTAdditionTileKey key, RectPayload tile) {
        byte[] data = null;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + NTAdditionTileDatabase.Tables.MAIN + " WHERE " + NTAdditionTileDatabase.Main.ID + "=?" + " AND " + NTAdditionTileDatabase.Main.TILE + "=?", new String[]{key.getId(), tileName(tile)});
            final int index = cursor.getColumnIndex(NTAdditionTileDatabase.Main.DATA);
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

    public synchronized void deleteMainDataDatabase(NTAdditionTileKey key) {
        try {
            mOpenHelper.getWritableDatabase().delete(NTAdditionTileDatabase.Tables.MAIN, NTAdditionTileDatabase.Main.ID + "=?", new String[]{key.getId()});
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTAdditionTileDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
        }
    }

    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    public synchronized void deleteAllMetaData() {
        try {
            mOpenHelper.getWritableDatabase().delete(NTAdditionTileDatabase.Tables.META, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * The tile as stored in TILE, "x_y_z" like the satellite tiles.
     */
    private static String tileName(RectPayload tile) {
        return tile.x + "_" + tile.y + "_" + tile.zoom;
    }
}
