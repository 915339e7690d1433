/*
 * An SQLite open helper that creates a meta table, with serial and meta JSON per id, and a main
 * table, with a blob per id and tile. Any version change, up or down, drops both tables and
 * recreates them, so all stored data is lost.
 */
package com.sysazo.components.map3.options.access.loader.online.additiontile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The database that keeps the addition tile layers' images (meta and main data, per layer id).
 */
public class NTAdditionTileDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "addition_tile.db";

    /*
     * Raise this when the schema changes; an upgrade drops and recreates the tables.
     */
    private static final int DB_VERSION = 1;

    public NTAdditionTileDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SERIAL is NOT NULL, so a meta row without a serial is rejected; SQLiteDatabase.insert
        // then returns -1 rather than throwing.
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Meta.ID + " TEXT,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");
        // TIMESTAMP defaults to CURRENT_TIMESTAMP, so rows inserted without it get their insertion
        // time.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.ID + " TEXT,"
                + Main.TILE + " TEXT,"
                + Main.DATA + " BLOB"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws. Overriding it lets an older DB_VERSION open
     * by wiping the tables.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    public interface MetaColumns {
        String ID = "id";
        String SERIAL = "serial";
        String META_JSON = "meta_json";
    }

    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String ID = "id";
        String TILE = "tile";
        String DATA = "data";
    }

    /**
     * These classes join the column names with BaseColumns._ID, so Meta.ID and Main.DATA name the
     * columns used in SQL.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    public static class Main implements MainColumns, BaseColumns {
    }
}
