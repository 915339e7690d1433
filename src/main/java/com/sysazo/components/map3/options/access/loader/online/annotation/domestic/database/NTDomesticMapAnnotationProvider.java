/*
 * Stores and reads annotation data and metadata in the annotation database, keyed by the language
 * from an NTMapAnnotationKey and a mesh code. Reads take the read side of one static lock and
 * writes take the write side, so every instance in the process shares that lock. Each successful
 * main-data lookup is recorded in an in-memory access helper instead of being written at once. The
 * recorded times are written as timestamp updates when the helper reports a flush is required,
 * before each insert, and on destroy. Inserts trim the table by deleting the oldest-used rows, and
 * database failures are caught and ignored.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderAccessTimeHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;

import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 地図アノテーションデータのデータベースアクセスを行うクラス.
 */
public class NTDomesticMapAnnotationProvider {

    /**
     * Being static, the lock guards the database across all provider instances.
     * ReentrantReadWriteLock cannot upgrade a held read lock to a write lock, which decides where
     * write work is done.
     */
    private static final ReentrantReadWriteLock DB_LOCK = new ReentrantReadWriteLock();
    private NTDomesticMapAnnotationDatabase mOpenHelper;

    /**
     * This is the row cap for the main table; once the count reaches it, a fifth of it is deleted
     * before the next insert.
     */
    private static final int MAIN_TABLE_RECORD_MAX = 3000;

    /** アクセス時間のフラッシュを行うデータ数 */
    private static final int ACCESS_TIME_FLUSH_SIZE = 100;

    /** データベースにより行われたアクセスの記録を一時的に詰めておくヘルパー */
    private final NTLoaderAccessTimeHelper<Pair<String, String>> mAccessTimeHelper;

    public NTDomesticMapAnnotationProvider(Context context) {
        mOpenHelper = new NTDomesticMapAnnotationDatabase(context);
        mAccessTimeHelper = new NTLoaderAccessTimeHelper<Pair<String, String>>(ACCESS_TIME_FLUSH_SIZE);
    }

    /**
     * メインテーブルのレコード数をチェックする.<br>
     * レコード数が上限値以上ならタイムスタンプが古いデータを削除します.
     *
     * @param db 書き込み可能なDatabase
     */
    private void checkMainTableRecordSize(SQLiteDatabase db) {
        long mainTableRecordSize = DatabaseUtils.queryNumEntries(db, NTDomesticMapAnnotationDatabase.Tables.MAIN);
        // Example: with 3000 rows, 3000 / 5 = 600 oldest rows are removed and the insert that
        // follows leaves 2401. With 2999 rows nothing is removed, and the insert makes 3000.
        if (mainTableRecordSize >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(db, MAIN_TABLE_RECORD_MAX / 5);
        }
    }

    private void deleteMainData(SQLiteDatabase db, int recordSize) {
        try {
            final String table = NTDomesticMapAnnotationDatabase.Tables.MAIN;
            // The subquery picks the ids of the recordSize rows with the smallest timestamps, and
            // the outer delete removes them. The limit is passed as a bound string such as "600".
            final String whereClause = table + "." + NTDomesticMapAnnotationDatabase.Main._ID + " IN "
                    + "(SELECT " + NTDomesticMapAnnotationDatabase.Main._ID + " FROM " + table + " ORDER BY timestamp LIMIT ?)" + ";";

            // 古い順にrecordSize分削除
            db.delete(table, whereClause, new String[]{recordSize + ""});
        } catch (Exception e) {
        }
    }

    /**
     * 各データの最終アクセス時間を更新する.
     *
     * @param writableDatabase 書き込み可能なDatabase
     */
    private void flushAccessTimes(SQLiteDatabase writableDatabase) {
        try {
            // The drained map holds one Long per (language, mesh) pair; an empty map returns
            // without opening a transaction.
            final Map<Pair<String, String>, Long> accessTimesMap = mAccessTimeHelper.drain();
            if (accessTimesMap.isEmpty()) {
                return;
            }

            writableDatabase.beginTransaction();
            try {
                // datetime(?, 'unixepoch') reads the Long as Unix seconds and gives the same UTC
                // text form as CURRENT_TIMESTAMP, so the oldest-first delete sees a consistent
                // ordering.
                final String updateSQL = "UPDATE " + NTDomesticMapAnnotationDatabase.Tables.MAIN + " SET " + NTDomesticMapAnnotationDatabase.Main.TIMESTAMP + "=datetime(?, 'unixepoch')"
                        + " WHERE " + NTDomesticMapAnnotationDatabase.Main.LANGUAGE + "=?" + " AND " + NTDomesticMapAnnotationDatabase.Main.MESH + "=?";
                // One compiled statement is rebound for each entry inside one transaction, so all
                // updates are committed together. An update whose row no longer exists changes
                // nothing.
                final SQLiteStatement updateStatement = writableDatabase.compileStatement(updateSQL);
                try {
                    for (Map.Entry<Pair<String, String>, Long> accessTimesEntry : accessTimesMap.entrySet()) {
                        updateStatement.bindLong(1, accessTimesEntry.getValue());
                        updateStatement.bindString(2, accessTimesEntry.getKey().first);
                        updateStatement.bindString(3, accessTimesEntry.getKey().second);
                        updateStatement.executeUpdateDelete();
                    }
                } finally {
                    updateStatement.close();
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The access is recorded in memory, and pending times are written only when the helper reports
     * a flush is required, so most lookups do not take the write lock.
     */
    private void recordAccessTime(NTMapAnnotationKey key, String meshCode) {
        mAccessTimeHelper.record(Pair.create(key.getLang(), meshCode));
        if (!mAccessTimeHelper.isFlushRequired()) {
            return;
        }

        // The write lock is taken here, outside any read lock. findMainData calls this only after
        // unlocking, because a thread holding the read lock would block forever waiting for the
        // write lock.
        DB_LOCK.writeLock().lock();
        try {
            flushAccessTimes(mOpenHelper.getWritableDatabase());
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * データベースインスタンスを破棄する(データベースが閉じる).
     */
    public void destroy() {
        DB_LOCK.writeLock().lock();
        try {
            // Pending access times are written before the connection closes so they are not lost;
            // failures here are ignored.
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            flushAccessTimes(db);
            db.close();
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータを言語、メッシュコードをもとに検索する.
     *
     * @param mesh メッシュコード
     * @return データ
     */
    public byte[] findMainData(NTMapAnnotationKey key, String mesh) {
        byte[] data = null;
        DB_LOCK.readLock().lock();
        Cursor cur = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            // If several rows share the language and mesh, only the first row the cursor returns
            // is used.
            cur = db.rawQuery("SELECT * FROM " + NTDomesticMapAnnotationDatabase.Tables.MAIN + " WHERE" + " (" + NTDomesticMapAnnotationDatabase.Main.LANGUAGE + "=?" + " AND " + NTDomesticMapAnnotationDatabase.Main.MESH + "=?" + ")", new String[]{key.getLang(), mesh});

            int idx = cur.getColumnIndex(NTDomesticMapAnnotationDatabase.Main.DATA);

            if (cur.moveToNext()) {
                data = cur.getBlob(idx);
            }
        } catch (Exception e) {
            // ここでのエラーは握りつぶす
        } finally {
            if (cur != null) {
                cur.close();
            }
            DB_LOCK.readLock().unlock();
        }

        // The access is recorded only for a hit, and only after the finally block has released the
        // read lock. A miss or a swallowed error returns null without recording anything.
        if (data != null) {
            recordAccessTime(key, mesh);
        }

        return data;
    }

    /**
     * メタデータを言語をもとに検索する.
     *
     * @param key 言語を含むキー
     * @return メタデータ
     */
    public String findMetaData(NTMapAnnotationKey key) {
        String metaJson = null;
        DB_LOCK.readLock().lock();
        Cursor cur = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cur = db.rawQuery("SELECT * FROM " + NTDomesticMapAnnotationDatabase.Tables.META + " WHERE" + " (" + NTDomesticMapAnnotationDatabase.Meta.LANGUAGE + "=?" + ")", new String[]{key.getLang()});

            int idx = cur.getColumnIndex(NTDomesticMapAnnotationDatabase.Meta.META_JSON);

            // Returns the meta_json of the first row for the language, or null when there is no
            // row or the query fails.
            if (cur.moveToNext()) {
                metaJson = cur.getString(idx);
            }
        } catch (Exception e) {
            // ここでのエラーは握りつぶす
        } finally {
            if (cur != null) {
                cur.close();
            }
            DB_LOCK.readLock().unlock();
        }
        return metaJson;
    }

    /**
     * メインデータを挿入する.
     *
     * @param data 挿入するデータ
     */
    public void insertMainData(NTMapAnnotationKey key, String meshCode, byte[] data) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            // ここでアクセス時間をまとめてflushする
            flushAccessTimes(db);
            // Access times are flushed before the row count check so that recently read rows carry
            // fresh timestamps and are not picked as the oldest for deletion.
            checkMainTableRecordSize(db);

            ContentValues contentValues = new ContentValues();

            contentValues.put(NTDomesticMapAnnotationDatabase.Main.LANGUAGE, key.getLang());
            contentValues.put(NTDomesticMapAnnotationDatabase.Main.MESH, meshCode);
            contentValues.put(NTDomesticMapAnnotationDatabase.Main.DATA, data);

            // The timestamp column is not set, so the new row takes CURRENT_TIMESTAMP as its
            // last-use time. A row with the same language and mesh is not replaced; a second row
            // is added.
            db.insert(NTDomesticMapAnnotationDatabase.Tables.MAIN, null, contentValues);
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータを挿入する.
     *
     * @param key      言語を含むキー
     * @param metaJson メタデータ
     */
    public void insertMetaData(NTMapAnnotationKey key, String serial, String metaJson) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(NTDomesticMapAnnotationDatabase.Meta.LANGUAGE, key.getLang());
            contentValues.put(NTDomesticMapAnnotationDatabase.Meta.SERIAL, serial);
            contentValues.put(NTDomesticMapAnnotationDatabase.Meta.META_JSON, metaJson);

            // This adds a new meta row even when one already exists for the same language;
            // findMetaData then reads whichever row the cursor returns first.
            db.insert(NTDomesticMapAnnotationDatabase.Tables.META, null, contentValues);
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータを削除する.
     *
     * @param key 言語を含むキー
     */
    public void deleteMainDataDatabase(NTMapAnnotationKey key) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            // Removes every main row for the language. Pending access records for those rows stay
            // in the helper and later update nothing.
            db.delete(NTDomesticMapAnnotationDatabase.Tables.MAIN, NTDomesticMapAnnotationDatabase.Main.LANGUAGE + " = ?", new String[]{key.getLang()});
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータを削除する.
     *
     * @param key 言語を含むキー
     * @param mesh メッシュコード
     */
    public void deleteMainDataDatabase(NTMapAnnotationKey key, String mesh) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            db.delete(NTDomesticMapAnnotationDatabase.Tables.MAIN, NTDomesticMapAnnotationDatabase.Main.LANGUAGE + " = ? AND " + NTDomesticMapAnnotationDatabase.Main.MESH + " = ?", new String[]{key.getLang(), mesh});
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータを削除する.
     *
     * @param key 言語を含むキー
     */
    public void deleteMetaDataDatabase(NTMapAnnotationKey key) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            db.delete(NTDomesticMapAnnotationDatabase.Tables.META, NTDomesticMapAnnotationDatabase.Meta.LANGUAGE + " = ?", new String[]{key.getLang()});
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータをすべて削除する.
     */
    public void deleteAllMainData() {
        DB_LOCK.writeLock().lock();

        try {
            // Pending access records are discarded because every row they would update is deleted
            // next.
            mAccessTimeHelper.clear();

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTDomesticMapAnnotationDatabase.Tables.MAIN, null, null);
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータをすべて削除する.
     */
    public void deleteAllMetaData() {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTDomesticMapAnnotationDatabase.Tables.META, null, null);
        } catch (Exception e) {
            // 基本エラーは握りつぶす
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }
}
