/*
 * Defines the SQLite schema for a local turn restriction store. The meta table holds a required
 * serial text and optional JSON text. The main table holds mesh text and a data blob, stamped with
 * the time each row is inserted. Android's SQLiteOpenHelper opens the file and calls onCreate only
 * when the database does not exist yet. Any version change, up or down, drops both tables and
 * rebuilds them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.turnrestriction.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTTurnRestrictionDatabase extends SQLiteOpenHelper {

    /**
     * Combines the meta column names with BaseColumns, so Meta._ID names the integer primary key
     * column.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    public static class Main implements MainColumns, BaseColumns {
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

    private static final String DATABASE_NAME = "turn_restriction.db";

    /**
     * Changing this number makes the helper call onUpgrade or onDowngrade on the next open, and
     * both discard every stored row.
     */
    private static final int DB_VERSION = 1;

    public NTTurnRestrictionDatabase(final Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + Meta._ID + " INTEGER PRIMARY KEY,"
                + MetaColumns.SERIAL + " TEXT NOT NULL,"
                + MetaColumns.META_JSON + " TEXT)");

        // The timestamp column defaults to SQLite's CURRENT_TIMESTAMP, so inserts may omit it;
        // mesh and data may be null.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + Main._ID + " INTEGER PRIMARY KEY,"
                + MainColumns.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + MainColumns.MESH + " TEXT," + MainColumns.DATA + " BLOB)");
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Both tables are dropped before onCreate runs again, which keeps CREATE TABLE from
        // failing on an existing table; all cached rows are lost.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }
}
