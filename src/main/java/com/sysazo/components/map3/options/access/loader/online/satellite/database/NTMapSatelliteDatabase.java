/*
 * Defines the SQLite schema for a satellite tile cache: a meta table holding a serial and a JSON
 * string, and a main table holding tile image blobs keyed by a tile name and stamped with a time.
 * NTMapSatelliteProvider opens the database through this helper and uses the timestamp column to
 * evict the oldest rows first. Any version change, up or down, drops both tables and recreates
 * them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.satellite.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTMapSatelliteDatabase extends SQLiteOpenHelper {

    /**
     * DB Table.
     */
    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    /**
     * META_テーブル.
     */
    public interface MetaColumns {
        String SERIAL = "serial";
        String META_JSON = "meta_json";
    }

    public static class Meta implements MetaColumns, BaseColumns {
    }

    /**
     * MAIN_テーブル.
     */
    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String TILE = "tile";
        String DATA = "data";
    }

    public static class Main implements MainColumns, BaseColumns {
    }

    private static final String DATABASE_NAME = "satellite.db";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * every cached tile and the meta row.
     */
    private static final int DB_VERSION = 2;

    public NTMapSatelliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META
                + " (" + Meta._ID + " INTEGER PRIMARY KEY,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");
        // The timestamp default fills in on insert, so the provider never writes it; TILE has no
        // UNIQUE constraint, so the same tile name can end up in several rows.
        db.execSQL("CREATE TABLE " + Tables.MAIN
                + " ("
                + Main._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," //FIXME AUTOINCREMENT が必要かどうか未確認
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.TILE + " TEXT,"
                + Main.DATA + " BLOB"
                + ")");
    }

    /**
     * Databaseのバージョンがダウングレードの場合に呼ばれる。
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);

        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        // Also drops tables named spec and tile_image, which onCreate does not create, so only the
        // two current tables remain afterwards.
        if (oldVersion <= 2) {
            db.execSQL("DROP TABLE IF EXISTS " + "spec");
            db.execSQL("DROP TABLE IF EXISTS " + "tile_image");
        }

        onCreate(db);
    }
}
