/*
 * Defines the SQLite schema for a cache of administrative polygon data. A meta table holds a
 * serial and a JSON string, and a main table holds text polygon data keyed by a code, with a
 * last-use timestamp. The nested interfaces supply the table and column names, and Meta and Main
 * add the _ID column from BaseColumns so every column can be named through one class. Any version
 * change, up or down, drops the tables and recreates them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativepolygon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTAdministrativePolygonDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "administrative_polygon.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * every cached row.
     */
    private static final int DB_VERSION = 3;

    public interface Tables {
        String MAIN = "main";
        String META = "meta";
    }

    public interface MetaColumns {
        String SERIAL = "serial";

        /** JSON */
        String META_JSON = "meta_json";
    }

    public static class Meta implements MetaColumns, BaseColumns {
    }

    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String CODE = "code";

        /** 行政界ポリゴンデータ */
        String DATA = "data";
    }

    public static class Main implements MainColumns, BaseColumns {
    }

    public NTAdministrativePolygonDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META
                + " (" + Meta._ID + " INTEGER PRIMARY KEY"
                + ","
                // serial
                + Meta.SERIAL + " TEXT NOT NULL"
                + ","
                // JSON
                + Meta.META_JSON + " TEXT"
                + ")");
        // A row inserted without a timestamp gets the UTC insert time from CURRENT_TIMESTAMP, as
        // text in YYYY-MM-DD HH:MM:SS form, which sorts in time order.
        db.execSQL("CREATE TABLE " + Tables.MAIN
                + " (" + Main._ID + " INTEGER PRIMARY KEY"
                + ","
                // 使用されたかどうかのタイムスタンプ(UTC)
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL"
                + ","
                // コード
                + Main.CODE + " TEXT"
                + ", "
                // 行政界ポリゴンデータ
                + Main.DATA + " TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);

        // バージョン2以前のテーブルを削除
        if (oldVersion <= 2) {
            // When the stored version is 2 or lower, tables named polygon and serial are dropped
            // as well, so they do not remain in the file beside the recreated tables.
            db.execSQL("DROP TABLE IF EXISTS polygon");
            db.execSQL("DROP TABLE IF EXISTS serial");
        }

        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        onCreate(db);
    }
}
