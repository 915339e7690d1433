/*
 * Creates and manages a local SQLite file holding two tables: a meta table with a required serial
 * text and optional JSON text, and a main table of binary blobs tagged by mesh text and insertion
 * time. Table and column names are exposed as constants so other code can build queries against
 * the same schema. Any version change, up or down, drops both tables and recreates them empty, so
 * stored rows are discarded rather than migrated.
 */
package com.sysazo.components.map3.options.access.loader.online.trainroute.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * 列車運行のデータベース処理を行う。
 */
public class NTTrainRouteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "train_route.db";
    /**
     * Changing this value triggers onUpgrade or onDowngrade, both of which delete all stored rows.
     */
    private static final int DB_VERSION = 1;

    /**
     * Merges the column names with BaseColumns so the _ID column name is available on the same
     * class.
     */
    public static class Meta implements MetaColumns, BaseColumns {}

    public static class Main implements MainColumns, BaseColumns {}

    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    /**
     * メタデータテーブルカラム。
     */
    public interface MetaColumns {

        /**
         * シリアル値。
         */
        String SERIAL = "serial";

        /**
         * メタ情報。
         */
        String META_JSON = "meta_json";
    }

    /**
     * データテーブルカラム。
     */
    public interface MainColumns {

        /**
         * 格納時刻。格納時点の現在時刻が既定値として格納される
         */
        String TIMESTAMP = "timestamp";

        /**
         * メッシュ。
         */
        String MESH = "mesh";

        /**
         * データ部分。バイナリデータ。
         */
        String DATA = "data";
    }

    public NTTrainRouteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring _ID as INTEGER PRIMARY KEY makes it the SQLite rowid, assigned automatically
        // when an insert omits it.
        db.execSQL("CREATE TABLE " + Tables.META +
                " (" + Meta._ID + " INTEGER PRIMARY KEY," +
                Meta.SERIAL + " TEXT NOT NULL," +
                Meta.META_JSON + " TEXT" +
                ")");

        // The timestamp is filled from CURRENT_TIMESTAMP when an insert omits it, while mesh and
        // data accept null.
        db.execSQL("CREATE TABLE " + Tables.MAIN +
                " (" +
                Main._ID + " INTEGER PRIMARY KEY," +
                Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                Main.MESH + " TEXT," +
                Main.DATA + " BLOB" +
                ")");
    }

    /**
     * SQLiteOpenHelper's default downgrade throws, so this override instead rebuilds the tables
     * empty.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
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
}
