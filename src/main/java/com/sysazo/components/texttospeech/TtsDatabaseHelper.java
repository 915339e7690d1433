/*
 * Keeps the SQLite store for cached speech in three tables: a one-row meta table, per-speaker
 * revisions and the audio cache. On creation it first deletes any file at dbPath and then builds
 * the tables. Any version change, up or down, drops all three tables and rebuilds them, so cached
 * audio is discarded whenever the schema version moves.
 */
package com.sysazo.components.texttospeech;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util2.NtLog;

import java.io.File;

/**
 * TTSキャッシュ用のDBヘルパー
 */
public final class TtsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * When set, onCreate deletes this file before building tables. Left null, nothing is deleted.
     */
    public String dbPath;

    public TtsDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        NtLog.logDebug("g", "onCreate() called with: db = [" + db + "]");
        if (dbPath != null) {
            final File dbFile = new File(dbPath);
            if (dbFile.exists()) {
                boolean result = dbFile.delete();
                if(!result) {
                    NtLog.logWarning("g", "onCreate: dbFile.delete() failed.");
                }
            }
        }

        // テーブルを作成
        createTables(db);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NtLog.logDebug("g", "onDowngrade() called with: db = [" + db + "], oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");
        db.execSQL("DROP TABLE tts_meta_t");
        db.execSQL("DROP TABLE tts_speaker_t");
        db.execSQL("DROP TABLE tts_cache_t");

        // テーブルを作成
        createTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NtLog.logDebug("g", "onUpgrade() called with: db = [" + db + "], oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");
        db.execSQL("DROP TABLE tts_meta_t");
        db.execSQL("DROP TABLE tts_speaker_t");
        db.execSQL("DROP TABLE tts_cache_t");

        // テーブルを作成
        createTables(db);
    }

    /**
     * TTS用のテーブルを作成
     */
    public static void createTables(SQLiteDatabase db) {
        // The meta table holds one row with the fixed id 1, which createTables seeds below.
        // Because the id is fixed, running createTables while that row still exists fails on the
        // primary key. Upgrade and downgrade avoid this by dropping the tables first.
        db.execSQL("CREATE TABLE IF NOT EXISTS tts_meta_t (id INTEGER PRIMARY KEY,version INTEGER,engine TEXT,type TEXT,language TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS tts_speaker_t (id INTEGER PRIMARY KEY,speaker INTEGER,revision INTEGER,UNIQUE(speaker))");

        // Uniqueness covers engine, speaker, type, text, voice settings and coordinates but not
        // sys_ver, speaker_rev, codec, data or timestamp. Two entries that differ only in those
        // columns therefore collide.
        db.execSQL("CREATE TABLE IF NOT EXISTS tts_cache_t (id INTEGER PRIMARY KEY,sys_ver INTEGER,engine TEXT,speaker INTEGER,speaker_rev INTEGER,type INTEGER,text TEXT NOT NULL,volume INTEGER,speed INTEGER,pitch INTEGER,depth INTEGER,latitude INTEGER,longitude INTEGER,data BLOB,codec TEXT NOT NULL,timestamp INTEGER, UNIQUE(engine,speaker,type,text,volume,speed,pitch,depth,latitude,longitude))");

        // メタ情報の初期値を登録
        db.execSQL("INSERT INTO tts_meta_t (id,version,engine,type,language) VALUES(?, ?, ?, ?, ?)",
                new Object[]{Integer.valueOf(1), Integer.valueOf(0), "ts", null, null});
    }
}
