/*
 * Defines the local SQLite store for customized route shapes: a meta table holding a required
 * serial string with optional JSON, and a main table of route ids with shape JSON and an automatic
 * timestamp. Android's SQLiteOpenHelper calls onCreate on first open, and calls onUpgrade or
 * onDowngrade when the stored version differs from DB_VERSION; both of those discard all stored
 * rows and rebuild the schema.
 */
package com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTCustomizedRouteShapeDatabase extends SQLiteOpenHelper {

    /** DBに関する定数 */
    static final String DB_NAME = "customized_route_shape.db";
    /**
     * Changing this value makes the next open run onUpgrade or onDowngrade, which wipes both
     * tables.
     */
    static final int DB_VERSION = 1;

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
        String ROUTE_ID = "route_id";
        String SHAPE_JSON = "shape_json";
    }

    /**
     * Adding BaseColumns supplies _ID, which matches the "_id" primary key that onCreate builds.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    public static class Main implements MainColumns, BaseColumns {
    }

    public NTCustomizedRouteShapeDatabase(final Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " (" + "_id INTEGER PRIMARY KEY,"
                + MetaColumns.SERIAL + " TEXT NOT NULL," + MetaColumns.META_JSON + " TEXT" + ")");

        // CURRENT_TIMESTAMP fills in the UTC insert time, so inserts may omit it; route_id has no
        // unique constraint, so duplicate ids are accepted.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " (" + "_id INTEGER PRIMARY KEY,"
                + MainColumns.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + MainColumns.ROUTE_ID + " TEXT, " + MainColumns.SHAPE_JSON + " TEXT)");
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Dropping first is required because onCreate uses CREATE TABLE without IF NOT EXISTS and
        // would fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);

        onCreate(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);

        onCreate(db);
    }
}
