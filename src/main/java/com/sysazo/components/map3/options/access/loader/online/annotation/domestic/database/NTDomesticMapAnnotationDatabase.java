/*
 * Defines the SQLite schema for cached map annotation data. A meta table holds language, serial
 * and JSON, and an annotation table holds binary data per language and mesh code, with a last-use
 * timestamp. Write-ahead logging is turned on in the constructor, and indexes are added on every
 * writable open. Any version change drops both tables and recreates them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTDomesticMapAnnotationDatabase extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DATABASE_NAME = "annotation_v2.db";
    private static final String INDEX_MAIN_LANGUAGE_MESH = "idx_annotation_language_mesh";
    private static final String INDEX_MAIN_TIMESTAMP = "idx_annotation_timestamp";

    public interface Tables {
        String META = "meta";
        String MAIN = "annotation";
    }

    public interface MetaColumns {

        // 言語
        String LANGUAGE = "language";

        // シリアル
        String SERIAL = "serial";

        // JSON
        String META_JSON = "meta_json";
    }

    public static class Meta implements MetaColumns, BaseColumns {
    }

    public interface MainColumns {

        // 最終使用タイムスタンプ
        String TIMESTAMP = "timestamp";

        // 言語
        String LANGUAGE = "language";

        // メッシュコード
        String MESH = "mesh";

        // アノテーションデータ
        String DATA = "data";
    }

    public static class Main implements MainColumns, BaseColumns {
    }

    public NTDomesticMapAnnotationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
        // Write-ahead logging lets readers proceed while a write is in progress, which suits the
        // separate read and write locks taken around this helper.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Tables.META
                + " (" + Meta._ID + " INTEGER PRIMARY KEY"
                // 言語
                + "," + Meta.LANGUAGE + " TEXT NOT NULL"
                // シリアル
                + "," + Meta.SERIAL + " TEXT NOT NULL"
                // JSON
                + "," + Meta.META_JSON + " TEXT"
                + ")");
        // Main rows get their timestamp from CURRENT_TIMESTAMP at insert. Later updates write
        // datetime values in the same UTC text form, so ordering by this column orders rows by
        // last use.
        db.execSQL("CREATE TABLE " + Tables.MAIN
                + " (" + Main._ID + " INTEGER PRIMARY KEY"
                // 最終使用時間(UTC)
                + "," + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL"
                // 言語
                + "," + Main.LANGUAGE + " TEXT"
                // メッシュコード
                + "," + Main.MESH + " TEXT"
                // アノテーションデータ
                + "," + Main.DATA + " BLOB"
                + ")");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Indexes are created here rather than in onCreate so that an existing file also receives
        // them. IF NOT EXISTS makes repeated opens harmless, and a read-only connection is skipped
        // because it cannot run CREATE INDEX.
        if (!db.isReadOnly()) {
            String sql;
            // The (language, mesh) index serves lookups and deletes by language and mesh; the
            // timestamp index serves the oldest-first ordering used when trimming rows.
            sql = "CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_LANGUAGE_MESH + " ON " + Tables.MAIN + " (" + Main.LANGUAGE + ", " + Main.MESH + ")";
            db.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS " + INDEX_MAIN_TIMESTAMP + " ON " + Tables.MAIN + " (" + Main.TIMESTAMP + ")";
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped and rebuilt, so a schema version change discards all cached
        // annotations and metadata. The indexes go with the main table and are recreated on the
        // next open.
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
