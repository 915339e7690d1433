/*
 * Defines the SQLite cache file with two tables: meta holds a serial and JSON text, and main holds
 * a mesh key, a timestamp and a BLOB of map data. SQLiteOpenHelper calls onCreate when the file is
 * first created, calls onUpgrade or onDowngrade when DB_VERSION differs from the stored version,
 * and calls onOpen on every open. NTDomesticMapProvider in the same package reaches the data only
 * through this helper.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * ベクター地図SDK画像キャッシュデータベース.<br>
 */
public class NTDomesticMapDatabase extends SQLiteOpenHelper {

    /** データベースのバージョン. */
    private static final int DB_VERSION = 1;

    /** DB名. */
    private static final String DATABASE_NAME = "map_vformat.db";

    /** mesh用インデックス. */
    private static final String INDEX_MAIN_MESH = "idx_main_mesh";

    /** timestamp用インデックス. */
    private static final String INDEX_MAIN_TIMESTAMP = "idx_main_timestamp";

    public NTDomesticMapDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        // Write-ahead logging lets readers proceed while a writer is active, which fits the
        // provider's separate read and write lock paths.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + Meta._ID + " INTEGER PRIMARY KEY,"
                + Meta.SERIAL + " TEXT NOT NULL,"
                + Meta.META_JSON + " TEXT"
                + ")");
        // TIMESTAMP defaults to CURRENT_TIMESTAMP, which SQLite stores as UTC text of the form
        // YYYY-MM-DD HH:MM:SS, so ordering by it as text is chronological, which eviction relies
        // on.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + Main._ID + " INTEGER PRIMARY KEY,"
                + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.MESH + " TEXT,"
                + Main.VFORMAT + " BLOB"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops both tables with all cached rows and then rebuilds the schema
        // from onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overridden because the base helper throws on a downgrade; a lower version resets the
        // schema the same way an upgrade does.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // Creating an index writes to the schema, so it is skipped on a read-only connection.
        if (db.isReadOnly()) {
            return;
        }

        String mainTable = Tables.MAIN;
        // IF NOT EXISTS lets this run on every open without error once the index exists; the mesh
        // index serves lookups and per-mesh deletes, and the timestamp index serves oldest-first
        // eviction.
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_MESH
                + " ON " + mainTable + " (" + Main.MESH + ")");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_TIMESTAMP
                + " ON " + mainTable + " (" + Main.TIMESTAMP + ")");
    }

    /**
     * テーブル.
     */
    public interface Tables {

        /** メタ情報テーブル. */
        String META = "meta";
        /** メインデータテーブル. */
        String MAIN = "main";
    }

    /**
     * メタ情報カラム.
     */
    public interface MetaColumns {
        /** シリアル. */
        String SERIAL = "serial";
        /** メタ情報JSON. */
        String META_JSON = "meta_json";
    }

    /**
     * メインデータカラム.
     */
    public interface MainColumns {
        /** タイムスタンプ. */
        String TIMESTAMP = "timestamp";
        /** メッシュコード. */
        String MESH = "mesh";
        /** 地図データ. */
        String VFORMAT = "vformat";
    }

    /** メタ情報. */
    public static class Meta implements MetaColumns, BaseColumns { }

    /** メインデータ. */
    public static class Main implements MainColumns, BaseColumns { }
}
