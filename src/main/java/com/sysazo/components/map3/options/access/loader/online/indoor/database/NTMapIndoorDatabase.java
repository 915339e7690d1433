/*
 * Manages the SQLite database "indoor.db", which holds two tables. The meta table stores a
 * required serial text and a JSON text per row. The main table stores a mesh text and a binary
 * blob per row, stamped with its insert time. Any change of schema version, up or down, drops both
 * tables and recreates them empty. The nested interfaces supply the column names, and BaseColumns
 * adds the shared _ID column.
 */
package com.sysazo.components.map3.options.access.loader.online.indoor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * データベースの定義クラス。
 */
public class NTMapIndoorDatabase extends SQLiteOpenHelper {

    /**
     * Raising or lowering this value makes the next open run onUpgrade or onDowngrade, which
     * discard all stored rows.
     */
    private static final int DB_VERSION = 1;

    private static final String DATABASE_NAME = "indoor.db";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public NTMapIndoorDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias, so an insert
        // that omits it gets a number assigned.
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + Meta._ID + " INTEGER PRIMARY KEY,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");
        // If an insert omits timestamp, SQLite fills it with the current UTC time. An UPDATE does
        // not refresh it.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + Main._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.MESH + " TEXT,"
                + Main.VFORMAT + " BLOB"
                + ")");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped first because onCreate uses plain CREATE TABLE, which fails if a
        // table already exists.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    /**
     * データベースのテーブル一覧定義
     */
    public interface Tables {
        /** メタデータテーブル */
        String META = "meta";
        /** メインテーブル */
        String MAIN = "main";
    }

    /**
     * メタ情報テーブル
     */
    public interface MetaColumns {

        /** Serial */
        String SERIAL = "serial";
        /** 地図のメタデータ */
        String META_JSON = "meta_json";

    }

    /**
     * This class merges the column names with BaseColumns, so callers can use Meta._ID next to
     * Meta.SERIAL.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    /**
     * メインテーブル
     */
    public interface MainColumns {

        /** 最終更新日時 */
        String TIMESTAMP = "timestamp";
        /** メッシュコード */
        String MESH = "mesh";
        /** 地図のデータ */
        String VFORMAT = "vformat";

    }

    public static class Main implements MainColumns, BaseColumns {
    }

}
