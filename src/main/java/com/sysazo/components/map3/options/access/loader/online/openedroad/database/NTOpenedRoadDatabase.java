/*
 * Defines the SQLite database that stores opened-road data, with a "meta" table for serials and
 * their JSON and a "main" table for per-mesh data blobs. SQLiteOpenHelper calls onCreate when the
 * file is first created. It calls onUpgrade or onDowngrade when DB_VERSION differs from the stored
 * version. The column names are reached through the Meta and Main classes, which also inherit
 * BaseColumns._ID.
 */
package com.sysazo.components.map3.options.access.loader.online.openedroad.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * 開放度データ保存用のデータベース。
 */
public class NTOpenedRoadDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "opened_road.db";

    /*
     * ！重要！
     * データベースのスキーマや表現方法を変更する場合、必ず以下の値を更新すること。
     */
    private static final int DB_VERSION = 1;

    public NTOpenedRoadDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");

        // The timestamp column defaults to SQLite's CURRENT_TIMESTAMP, so rows get their insert
        // time without the caller supplying one.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.REQUEST_DATE + " TEXT,"
                + Main.MESH + " TEXT,"
                + Main.DATA + " BLOB"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change keeps no data: both tables are dropped and recreated empty, so every
        // cached row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled like an upgrade. Without this override, SQLiteOpenHelper would
        // throw when opening a file from a newer version.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    /**
     * テーブル名を定義したインタフェース。
     */
    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    /**
     * メタ情報のカラムを定義したインタフェース。
     */
    public interface MetaColumns {
        String SERIAL = "serial";
        String META_JSON = "meta_json";
    }

    /**
     * データ情報のカラムを定義したインタフェース。
     */
    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String REQUEST_DATE = "request_date";
        String MESH = "mesh";
        String DATA = "data";
    }

    /** メタ情報のカラム定義。 */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    /** データ情報のカラム定義。 */
    public static class Main implements MainColumns, BaseColumns {
    }
}
