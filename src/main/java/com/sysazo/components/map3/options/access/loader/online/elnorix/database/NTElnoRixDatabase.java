/*
 * Defines the SQLite store with one table, main, holding text key, mesh and data columns per row,
 * plus an _ID and a timestamp filled in on insert. Any change of DB_VERSION, up or down, drops
 * that table and creates it anew, so stored rows do not survive a version change.
 */
package com.sysazo.components.map3.options.access.loader.online.elnorix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The database that keeps the ElnoRix data.
 */
public class NTElnoRixDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "elnorix.db";

    /*
     * Raise this when the schema changes; an upgrade drops and recreates the tables.
     */
    private static final int DB_VERSION = 1;

    public NTElnoRixDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TIMESTAMP defaults to SQLite's CURRENT_TIMESTAMP, so inserts need not set it.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.KEY + " TEXT,"
                + Main.MESH + " TEXT,"
                + Main.DATA + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    /**
     * Without this override SQLiteOpenHelper throws on a lower version; here a downgrade wipes the
     * table just as an upgrade does.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    public interface Tables {
        String MAIN = "main";
    }

    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String KEY = "key";
        String MESH = "mesh";
        String DATA = "data";
    }

    public static class Main implements MainColumns, BaseColumns {
    }
}
