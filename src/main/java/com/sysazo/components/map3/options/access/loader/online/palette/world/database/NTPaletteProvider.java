/*
 * Wraps NTPaletteDatabase with insert, find and delete operations for the meta JSON and the
 * palette binaries of each region. Every method runs inside the static DB_LOCK, so all instances
 * in the process take turns on the database. Because Java monitors are reentrant, insertMetaData
 * and insertMainData can call the delete methods while already holding the lock. Most methods
 * catch every exception and do nothing, so a failure shows up only as a null result or an
 * unchanged table.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * オンラインパレット向けデータベース実行プロバイダ.
 */
public class NTPaletteProvider {

    /**
     * Static, so the lock is shared by every provider instance, not just this one.
     */
    private static final Object DB_LOCK = new Object();

    private NTPaletteDatabase mOpenHelper;

    public NTPaletteProvider(Context context) {
        mOpenHelper = new NTPaletteDatabase(context);
    }

    /**
     * Closes the helper's database; a later call to any method reopens it through
     * getWritableDatabase or getReadableDatabase.
     */
    public void destroy() {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Metaデータベースの挿入処理を行います.
     * @param metaData Metaデータ
     */
    public void insertMetaData(String metaData) {
        synchronized (DB_LOCK) {
            // Deleting first leaves at most one row written by this method, which is the one
            // findMetaData reads. The delete and the insert are separate statements, so an insert
            // that fails leaves the table empty.
            deleteAllMetaData();
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                ContentValues args = new ContentValues();
                args.put(NTPaletteDatabase.Meta.META_JSON, metaData);
                db.insert(NTPaletteDatabase.Tables.META, null, args);
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Metaデータベースの取得処理を行います.
     */
    public String findMetaData() {
        // Holds the meta JSON despite its name; it stays null when the table is empty or the query
        // fails.
        String serial = null;
        synchronized (DB_LOCK) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = mOpenHelper.getReadableDatabase();
                cursor = db.rawQuery("SELECT * FROM " + NTPaletteDatabase.Tables.META, null);
                // Only the first row is read; with insertMetaData clearing the table first there
                // is normally no other.
                int index = cursor.getColumnIndex(NTPaletteDatabase.Meta.META_JSON);
                if (cursor.moveToNext()) {
                    serial = cursor.getString(index);
                }
            } catch (Exception e) {
                // nop.
            } finally {
                if (cursor != null){
                    cursor.close();
                }
            }
        }
        return serial;
    }

    /**
     * Metaデータベースの削除処理を行います.
     */
    public void deleteAllMetaData() {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                db.delete(NTPaletteDatabase.Tables.META, null, null);
            } catch (Exception e) {
                // nop.
            }
        }
    }


    /**
     * Mainデータベースの挿入処理を行います.
     * バイナリデータの挿入の際に同一のリージョンのデータがある場合は先に消しておきます.
     */
    public void insertMainData(NTPaletteKey key, String region, byte[] data, String serial) {
        synchronized (DB_LOCK) {
            try {
                // Runs inside the same lock, so no other thread can insert between this delete and
                // the insert below. The match ignores density: for key density 2, language "ja",
                // name "day" and region "JP", rows for ja/day/JP at every density are removed,
                // then one row with density "2" is inserted.
                deleteMainDataByRegion(key, region);
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                ContentValues args = new ContentValues();
                args.put(NTPaletteDatabase.Main.SERIAL, serial);
                // Density is stored as text through String.valueOf, so findMainData binds the same
                // string form to match it.
                args.put(NTPaletteDatabase.Main.DENSITY, String.valueOf(key.getDensity()));
                args.put(NTPaletteDatabase.Main.LANG, key.getLang());
                args.put(NTPaletteDatabase.Main.REGION, region);
                args.put(NTPaletteDatabase.Main.NAME, key.getName());
                args.put(NTPaletteDatabase.Main.DATA, data);
                db.insert(NTPaletteDatabase.Tables.MAIN, null, args);
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Mainデータベースの取得処理を行います.
     */
    public byte[] findMainData(NTPaletteKey key, NTMapRegion region) {
        byte[] data = null;
        synchronized (DB_LOCK) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = mOpenHelper.getReadableDatabase();
                String query = "SELECT * FROM " + NTPaletteDatabase.Tables.MAIN
                        + " WHERE ("
                        + NTPaletteDatabase.Main.DENSITY + "=?"
                        + " AND " + NTPaletteDatabase.Main.LANG + "=?"
                        + " AND " + NTPaletteDatabase.Main.NAME + "=?"
                        + " AND " + NTPaletteDatabase.Main.REGION + "=?"
                        + ")";
                // Arguments follow the placeholder order: density, language, name, region. The
                // result is null when no row matches or the query throws.
                cursor = db.rawQuery(query, new String[]{String.valueOf(key.getDensity()),
                        key.getLang(), key.getName(), region.getRegion()});
                int index = cursor.getColumnIndex(NTPaletteDatabase.Main.DATA);
                if (cursor.moveToNext()) {
                    data = cursor.getBlob(index);
                }
            } catch (Exception e) {
                // nop.
            } finally {
                if (cursor != null){
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Mainデータベースの削除処理を行います.
     */
    public void deleteMainDataDatabase(String serial, String name, String language) {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                // The third placeholder is compared with the region column and takes the serial
                // argument.
                db.delete(NTPaletteDatabase.Tables.MAIN,
                        NTPaletteDatabase.Main.LANG + " =?"
                                + " AND " + NTPaletteDatabase.Main.NAME + " = ?"
                                + " AND " + NTPaletteDatabase.Main.REGION + " = ?",
                        new String[]{language, name, serial});
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Mainデータベースの削除処理を行います.
     */
    public void deleteMainDataByRegion(NTPaletteKey key, String region) {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                db.delete(NTPaletteDatabase.Tables.MAIN,
                        NTPaletteDatabase.Main.LANG + " = ? AND"
                                + " " + NTPaletteDatabase.Main.NAME + " = ? AND"
                                + " " + NTPaletteDatabase.Main.REGION + " = ?",
                        new String[]{key.getLang(), key.getName(), region});
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Mainデータベースの削除処理を行います.
     */
    public void deleteEmptyMainData(NTPaletteKey key) {
        // Removes rows whose region equals the value from NTMapRegion.createEmptyRegion. This
        // method has no try/catch, so database exceptions reach the caller.
        synchronized (DB_LOCK) {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTPaletteDatabase.Tables.MAIN,
                    NTPaletteDatabase.Main.LANG + " = ? AND"
                            + " " + NTPaletteDatabase.Main.NAME + " = ? AND"
                            + " " + NTPaletteDatabase.Main.REGION + " = ?",
                    new String[]{key.getLang(), key.getName(), NTMapRegion.createEmptyRegion().getRegion()});
        }
    }

    /**
     * Mainデータベースの削除処理を行います.
     */
    public void deleteMainDataDatabaseByRegionAndName(String serial, String name) {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                // Matches name and region for every language and density; the serial argument is
                // compared with the region column.
                db.delete(NTPaletteDatabase.Tables.MAIN,
                        NTPaletteDatabase.Main.NAME + " = ?"
                                + " AND " + NTPaletteDatabase.Main.REGION + " = ?",
                        new String[]{name, serial});
            } catch (Exception e) {
                // nop.
            }
        }
    }

    /**
     * Mainデータベースの削除処理を行います.
     */
    public void deleteAllMainData() {
        synchronized (DB_LOCK) {
            try {
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                // A null where clause deletes every row in the main table.
                db.delete(NTPaletteDatabase.Tables.MAIN, null, null);
            } catch (Exception e) {
                // nop.
            }
        }
    }
}
