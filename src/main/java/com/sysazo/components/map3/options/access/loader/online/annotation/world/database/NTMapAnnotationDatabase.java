/*
 * Defines the SQLite schema for a local annotation cache, with a meta table holding metadata JSON
 * per language and region and a main table holding annotation JSON per language and mesh with a
 * last-access timestamp. The helper opens the file with write-ahead logging and creates both
 * tables on first open. On any version change, up or down, it drops and recreates them and
 * discards every cached row. The two indexes on the main table are created on each writable open
 * with IF NOT EXISTS, not in onCreate, so a database that already exists without them gains them
 * too.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTMapAnnotationDatabase extends SQLiteOpenHelper {

    /**
     * テーブル名（interface）
     */
    public interface Tables {

        /**
         * メタテーブル
         */
        String META = "meta";

        /**
         * アノテーションテーブル
         */
        String MAIN = "annotation";

    }

    /**
     * メタテーブルカラム（interface）
     */
    public interface MetaColumns {

        /**
         * 言語
         */
        String LANGUAGE = "language";

        /**
         * 地域
         */
        String REGION = "region";

        /**
         * 識別子
         */
        String IDENTIFIER = "identifier";

        /**
         * アノテーションメタデータ（Json）
         */
        String META_JSON = "meta_json";

    }

    /**
     * Combines the meta column names with BaseColumns, so callers reach _ID and the meta columns
     * through one class.
     */
    public static class Meta implements MetaColumns, BaseColumns {
    }

    /**
     * アノテーションテーブルカラム（interface）
     */
    public interface MainColumns {

        /**
         * 最終アクセス日時
         */
        String TIMESTAMP = "timestamp";

        /**
         * 言語
         */
        String LANGUAGE = "language";

        /**
         * メッシュ
         */
        String MESH = "mesh";

        /**
         * 地域
         */
        String REGION = "region";

        /**
         * アノテーションデータ（Json）
         */
        String DATA = "data";

    }

    private static final String DATABASE_NAME = "annotation_v2.db";

    /**
     * Changing this value sends existing databases through onUpgrade or onDowngrade, which both
     * wipe all cached data.
     */
    private static final int DB_VERSION = 2;

    /**
     * Serves lookups that filter on language and mesh together.
     */
    private static final String INDEX_MAIN_LANGUAGE_MESH = "idx_annotation_language_mesh";;

    /**
     * Serves the eviction query that orders rows by timestamp, oldest first.
     */
    private static final String INDEX_MAIN_TIMESTAMP = "idx_annotation_timestamp";;

    public static class Main implements MainColumns, BaseColumns {
    }

    public NTMapAnnotationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        // Enabled before the first open so it applies when the connection is created, and readers
        // can then run while a writer is active.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // テーブル作成
        db.execSQL("CREATE TABLE " + Tables.META + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + MetaColumns.LANGUAGE + " TEXT NOT NULL,"
                + MetaColumns.REGION + " TEXT NOT NULL,"
                + MetaColumns.IDENTIFIER + " TEXT NOT NULL,"
                + MetaColumns.META_JSON + " TEXT)");

        // The timestamp defaults to the insert time, so a new row counts as just accessed and is
        // not evicted first. The other columns are nullable.
        db.execSQL("CREATE TABLE " + Tables.MAIN + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY,"
                + MainColumns.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + MainColumns.LANGUAGE + " TEXT,"
                + MainColumns.MESH + " TEXT,"
                + MainColumns.REGION + " TEXT,"
                + MainColumns.DATA + " TEXT)");
    }

    /**
     * No migration is done: all rows are dropped and the empty schema is rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // テーブル削除
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);

        // テーブルを再作成
        onCreate(db);
    }

    /**
     * Handled the same way as an upgrade, because SQLiteOpenHelper's default onDowngrade throws
     * and the database would fail to open.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // テーブル削除
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);

        // テーブルを再作成
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // 読み取り専用の場合は何もしない
        if (db.isReadOnly()) {
            // A read-only connection cannot run CREATE INDEX, so the indexes wait until the next
            // writable open.
            return;
        }

        // インデックス貼っとく
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_LANGUAGE_MESH
                + " ON " + Tables.MAIN + " (" + MainColumns.LANGUAGE + ", " + MainColumns.MESH + ")");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_TIMESTAMP
                + " ON " + Tables.MAIN + " (" + MainColumns.TIMESTAMP + ")");
    }
}
