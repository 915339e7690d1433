package com.sysazo.components.map3.options.access.loader.online.quadetix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * Helper for the QuadeTix (mesh cluster) cache database: meta rows (serial and meta JSON of each
 * data id) and main rows (one zipped GeoJSON entry of each data id, key info and mesh, with the
 * time it was last used). Any change to DB_VERSION drops both tables, so all stored rows are lost.
 */
public class NTQuadeTixDatabase extends SQLiteOpenHelper {

    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    private static final String DATABASE_NAME = "quadetix.db";

    private static final int DB_VERSION = 1;

    public NTQuadeTixDatabase(final Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + "data_id TEXT NOT NULL,"
                + "serial TEXT,"
                + "meta_json TEXT)");
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + "timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + "data_id TEXT NOT NULL,"
                + "key_info TEXT,"
                + "mesh TEXT,"
                + "zip_entry_name TEXT,"
                + "data BLOB)");
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * No migration is done. Every version change discards the cached data and recreates the schema.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }
}
