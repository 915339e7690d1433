/*
 * Defines the SQLite schema for cached online map data: a meta table that stores metadata JSON per
 * region, and a main table that stores vformat text per mesh and region with an automatic
 * timestamp. Any version change, up or down, drops both tables and recreates them empty. Indexes
 * on mesh and timestamp are added at each writable open.
 */
package com.sysazo.components.map3.options.access.loader.online.map.world.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTMapDatabase extends SQLiteOpenHelper {

    /** データベース名. */
    private static final String DATABASE_NAME = "map_vformat.db";

    /** データベースバージョン. */
    private static final int DB_VERSION = 2;

    private static final String INDEX_MAIN_MESH = "idx_main_mesh";
    private static final String INDEX_MAIN_TIMESTAMP = "idx_main_timestamp";

    public NTMapDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        // Write-ahead logging lets reads proceed on other connections while a write is in
        // progress.
        setWriteAheadLoggingEnabled(true);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + Meta._ID      + " INTEGER PRIMARY KEY,"
                + Meta.REGION   + " TEXT,"
                + Meta.META_JSON + " TEXT)");
        // The timestamp defaults to the insert time, so rows need no explicit value; _ID comes
        // from BaseColumns as _id.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + Main._ID         + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP   + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.MESH        + " TEXT,"
                + Main.REGION      + " TEXT,"
                + Main.VFORMAT     + " TEXT)");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On downgrade the cached rows are discarded rather than migrated, and onCreate then
        // rebuilds the schema.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only connection cannot create indexes, so it returns before running the
        // statements.
        if (db.isReadOnly()) {
            return;
        }

        //mainテーブルにインデックスを付加する
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_MESH
                + " ON " + Tables.MAIN + " (" + Main.MESH + ")");
        // IF NOT EXISTS makes these statements no-ops after the first writable open, whether the
        // tables came from onCreate, onUpgrade or onDowngrade.
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_TIMESTAMP
                + " ON " + Tables.MAIN + " (" + Main.TIMESTAMP + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    /** テーブル. */
    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    /** Metaテーブルカラム設定. */
    public interface MetaColumns {
        /** 領域 */
        String REGION = "region";
        /** jsonデータ */
        String META_JSON = "meta_json";
    }

    /** Mainテーブルカラム設定. */
    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String REGION    = "region";
        String MESH      = "mesh";
        String VFORMAT   = "vformat";
    }

    /** Metaテーブル. */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    /** Mainテーブル. */
    public static class Main implements MainColumns, BaseColumns {
    }
}
