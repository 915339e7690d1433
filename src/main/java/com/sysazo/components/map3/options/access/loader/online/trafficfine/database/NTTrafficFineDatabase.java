/*
 * Defines the SQLite schema for two tables: meta, holding a serial and a meta JSON text, and main,
 * holding mesh-keyed data text with an insertion timestamp. Table and column names are exposed as
 * interface constants so queries elsewhere use the same strings, and any version change, up or
 * down, discards both tables and rebuilds them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficfine.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The database that keeps the free-flowing traffic lines (meta and main data).
 */
public class NTTrafficFineDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "traffic_fine.db";

    /*
     * Raise this when the schema changes; an upgrade drops and recreates the tables.
     */
    private static final int DB_VERSION = 1;

    public NTTrafficFineDatabase(Context context) {
        // A null cursor factory gives the default cursors; the database file is created or opened
        // on the first getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");
        // SQLite fills timestamp with CURRENT_TIMESTAMP when an insert leaves it out; mesh has no
        // uniqueness constraint, so the table itself allows several rows per mesh.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.MESH + " TEXT,"
                + Main.DATA + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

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
        String SERIAL = "serial";
        String META_JSON = "meta_json";
    }

    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String MESH = "mesh";
        String DATA = "data";
    }

    /**
     * Meta and Main merge their column names with BaseColumns, so one class also gives _ID.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    public static class Main implements MainColumns, BaseColumns {
    }
}
