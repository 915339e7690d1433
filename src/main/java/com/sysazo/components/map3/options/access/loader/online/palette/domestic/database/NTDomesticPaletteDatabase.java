package com.sysazo.components.map3.options.access.loader.online.palette.domestic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The database that keeps the domestic map's palettes: one row per density, language and name.
 */
public class NTDomesticPaletteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "domestic_palette.db";

    /*
     * Raise this when the schema changes; an upgrade drops and recreates the table.
     */
    private static final int DB_VERSION = 1;

    public NTDomesticPaletteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The provider names the table and columns by their plain names ("main", "density",
        // "lang", "name", "data").
        db.execSQL("CREATE TABLE main ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + "timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + "density TEXT,"
                + "lang TEXT,"
                + "name TEXT,"
                + "data BLOB"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS main");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS main");
        onCreate(db);
    }
}
