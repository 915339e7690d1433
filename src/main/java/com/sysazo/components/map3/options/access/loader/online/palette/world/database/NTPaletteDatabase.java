/*
 * SQLiteOpenHelper for the online palette cache, with a meta table holding meta JSON and a main
 * table holding palette binaries described by serial, density, language, region and name. Any
 * change of version, up or down, drops both tables and recreates them empty, so cached data is
 * discarded rather than migrated.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * オンラインパレット向けデータベース.
 */
public class NTPaletteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "palette.db";
    /**
     * Changing this value makes onUpgrade or onDowngrade run on existing installs, which wipes the
     * cache.
     */
    private static final int DB_VERSION = 3;

    public NTPaletteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    /**
     * データベースの構造を定義するインターフェース.
     */
    public interface Tables {
        /**
         * These table names are used both by the CREATE statements below and by
         * NTPaletteProvider's queries.
         */
        String MAIN = "main";
        String META = "meta";
    }

    /**
     * Metaテーブルのカラムを指定するためのインターフェース.
     */
    public interface MetaColumns {
        String META_JSON = "meta_json";
    }

    /**
     * MetaテーブルClass.
     */
    public static class Meta implements MetaColumns, BaseColumns {
        // nop.
    }

    /**
     * Mainテーブルのカラムを指定するためのインターフェース.
     */
    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String SERIAL = "serial";
        String DENSITY = "density";
        String LANG = "lang";
        String REGION = "region";
        String NAME = "name";
        String DATA = "data";
    }

    /**
     * MainテーブルClass.
     */
    public static class Main implements MainColumns, BaseColumns {
        // nop.
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID as INTEGER PRIMARY KEY becomes SQLite's rowid alias; META_JSON is declared BLOB,
        // although the provider stores and reads a String in it.
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + Meta._ID + " INTEGER PRIMARY KEY,"
                + Meta.META_JSON + " BLOB)");

        // SQLite fills TIMESTAMP at insert time, and SERIAL must be given on every insert; the
        // other descriptive columns accept null.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + Main._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.SERIAL + " TEXT NOT NUll,"
                + Main.DENSITY + " TEXT,"
                + Main.LANG + " TEXT,"
                + Main.REGION + " TEXT,"
                + Main.NAME + " TEXT,"
                + Main.DATA + " BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate, because CREATE TABLE would fail on tables that
        // still exist.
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
}
