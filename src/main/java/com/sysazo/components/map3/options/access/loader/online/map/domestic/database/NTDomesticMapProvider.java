/*
 * Keeps a size-bounded, least-recently-used style store of mesh BLOBs plus one meta record on top
 * of NTDomesticMapDatabase. All database work runs under one static read-write lock shared by
 * every instance: lookups take the read lock, while inserts, deletes, trims and flushes take the
 * write lock. Reads do not write timestamps directly; findMainData queues the mesh in the
 * access-time helper. Queued times are written in one transaction when the helper asks for a
 * flush, before each insert or limit change, and in destroy. Exceptions are swallowed, so callers
 * get null or no effect on failure.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderAccessTimeHelper;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapDatabase.Main;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapDatabase.Meta;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapDatabase.Tables;

import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ベクター地図SDK画像キャッシュにアクセスする機能を提供する.<br>
 */
public class NTDomesticMapProvider {

    /** 最低保持レコード数. */
    private static final int MIN_RECORD_SIZE = 1000;

    /** 最大保持ベクター地図データサイズ. */
    private static final int MAIN_TABLE_MAX_DATA_SIZE = 10 * 1024 * 1024;

    /** ベクター地図データ基準サイズ. 1レコードのサイズを10KB と推定して定義しておく. */
    private static final int BASE_MESH_DATA_SIZE = 10 * 1024;

    /** アクセスタイムを更新するごとに一時保持するデータ数. */
    private static final int ACCESS_TIME_FLUSH_SIZE = 100;

    /** DataBaseロック. 全Providerで共有する. */
    private static final ReentrantReadWriteLock DB_LOCK = new ReentrantReadWriteLock();

    /** データベースのコネクション取得用ヘルパ. */
    private NTDomesticMapDatabase mOpenHelper;

    /** アクセスタイムの更新管理. */
    private final NTLoaderAccessTimeHelper<String> mAccessTimeHelper;

    /** 最大キャッシュサイズ(Byte). */
    private int mMaxCacheSize;

    /** 最大保持レコード数. */
    private int mMaxMainTableRecordSize;

    public NTDomesticMapProvider(Context context) {
        mOpenHelper = new NTDomesticMapDatabase(context);
        mAccessTimeHelper = new NTLoaderAccessTimeHelper<>(ACCESS_TIME_FLUSH_SIZE);
        mMaxCacheSize = MAIN_TABLE_MAX_DATA_SIZE;
        // The default limit is 10 MB / 10 KB = 1024 rows; unlike setMaxCacheSize, no
        // MIN_RECORD_SIZE floor is applied here, though 1024 already exceeds it.
        mMaxMainTableRecordSize = MAIN_TABLE_MAX_DATA_SIZE / BASE_MESH_DATA_SIZE;
    }

    private void checkMainTableRecordSize(SQLiteDatabase database) {
        long recordSize = DatabaseUtils.queryNumEntries(database, Tables.MAIN);
        // Trims only once the count reaches the limit, and removes 20% of the limit in one pass
        // rather than down to a target: with a limit of 1024, a table of 1024 rows loses its 204
        // oldest rows before the next insert.
        if (recordSize >= mMaxMainTableRecordSize) {
            deleteMainData(database, (int) (mMaxMainTableRecordSize * 0.2));
        }
    }

    /**
     * 生存時間が古い順にmeshデータを削除する.
     */
    private void deleteMainData(SQLiteDatabase database, int recordSize) {
        try {
            // Ascending timestamp order picks the oldest rows, and the IN subquery carries the
            // LIMIT because delete accepts only a WHERE clause; the count is bound as a string,
            // which SQLite converts for LIMIT.
            String sql = "main._id IN (SELECT _id FROM " + Tables.MAIN + " ORDER BY " + Main.TIMESTAMP + " LIMIT ?);";
            database.delete(Tables.MAIN, sql, new String[]{recordSize + ""});
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * 一時保持しているアクセス時刻情報をデータベースに反映する.<br>
     */
    private void flushAccessTimes(SQLiteDatabase database) {
        // 更新するアクセス時刻がない場合はそのまま抜ける
        Map<String, Long> accessTimes = mAccessTimeHelper.drain();
        // With nothing pending, no transaction is opened.
        if (accessTimes.isEmpty()) {
            return;
        }
        try {
            // One transaction wraps the whole batch, so all updates commit together instead of
            // once per row.
            database.beginTransaction();
            try {
                // datetime(?, 'unixepoch') reads the bound value as seconds since the epoch and
                // yields the same UTC text form as CURRENT_TIMESTAMP, so refreshed and new rows
                // sort together; because mesh is not unique, every row with that mesh is updated.
                String updateStatement = "UPDATE " + Tables.MAIN +
                        " SET " + Main.TIMESTAMP + "=datetime(?, 'unixepoch')" +
                        " WHERE " + Main.MESH + "=?";

                SQLiteStatement statement = database.compileStatement(updateStatement);
                try {
                    for (Map.Entry<String, Long> entry : accessTimes.entrySet()) {
                        // One compiled statement is reused, and each bind replaces the previous
                        // entry's values.
                        statement.bindLong(1, entry.getValue());
                        statement.bindString(2, entry.getKey());
                        statement.executeUpdateDelete();
                    }
                } finally {
                    statement.close();
                }
                // Without this mark endTransaction rolls back every update, which is what happens
                // when any executeUpdateDelete throws.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            // do nothing.
        }
    }

    /**
     * Only the helper's flush signal leads to a database write, so most reads cost no write; the
     * helper was built with ACCESS_TIME_FLUSH_SIZE as its batch size.
     */
    private void recordAccessTime(String id) {
        mAccessTimeHelper.record(id);
        // フラッシュが要求されていない時は抜ける.
        if (!mAccessTimeHelper.isFlushRequired()) {
            return;
        }

        // The flush updates rows, so it needs the write lock; callers must not hold the read lock
        // here, because a held read lock cannot be upgraded and the call would block forever.
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            flushAccessTimes(database);
        } catch (Exception e) {
            // do nothing.
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * ベクター地図SDK画像キャッシュデータを全て削除.
     */
    public void deleteAllMainData() {
        DB_LOCK.writeLock().lock();
        try {
            // Queued access times are dropped as well, so they are not flushed onto a table that
            // was just emptied.
            mAccessTimeHelper.clear();
            mOpenHelper.getWritableDatabase().delete(Tables.MAIN, null, null);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Removes every row for this mesh, because the column has no unique constraint; a queued
     * access time for it is left in the helper.
     */
    public void deleteMainDataDatabase(String mesh) {
        DB_LOCK.writeLock().lock();
        try {
            mOpenHelper.getWritableDatabase().delete(Tables.MAIN, Main.MESH + " = ?", new String[]{mesh});
        } catch (Exception e) {
            // do nothing.
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Same as deleteAllMainData, which takes the write lock itself.
     */
    public void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    /**
     * シリアルメタ情報データを全て削除.
     */
    public void deleteAllMetaData() {
        DB_LOCK.writeLock().lock();
        try {
            mOpenHelper.getWritableDatabase().delete(Tables.META, null, null);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Same as deleteAllMetaData; insertMetaData calls it while already holding the write lock,
     * which works because the lock is reentrant.
     */
    public void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    /**
     * destroy.
     */
    public void destroy() {
        // The write lock keeps any read or write on this helper from running while its database is
        // flushed and closed.
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            // DBを閉じる前にアクセス時刻を反映する.
            flushAccessTimes(database);
            database.close();
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * 地図を画像キャッシュデータベースより取得する
     */
    public byte[] findMainData(String mesh) {
        DB_LOCK.readLock().lock();
        Cursor cursor = null;
        byte[] result = null;
        try {
            // Only the first matching row is read, so any duplicate mesh rows are ignored; no
            // match or any exception leaves the result null.
            cursor = mOpenHelper.getReadableDatabase()
                    .rawQuery("SELECT * FROM " + Tables.MAIN + " WHERE (" + Main.MESH + "=?)", new String[]{mesh});
            int columnIndex = cursor.getColumnIndex(Main.VFORMAT);
            if (cursor.moveToNext()) {
                result = cursor.getBlob(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DB_LOCK.readLock().unlock();
        }
        // 書き込みロックを取得するため、読み込みロック解放後に記録する.
        if (result != null) {
            // Only hits queue a timestamp, so misses never touch the batch; taking the write lock
            // while still holding the read lock would deadlock.
            recordAccessTime(mesh);
        }
        return result;
    }

    /**
     * シリアルメタ情報を取得する.
     */
    public String findMetaData() {
        DB_LOCK.readLock().lock();
        try {
            Cursor cursor = null;
            String result = null;
            try {
                cursor = mOpenHelper.getReadableDatabase()
                        .rawQuery("SELECT * FROM " + Tables.META, null);
                int columnIndex = cursor.getColumnIndex(Meta.META_JSON);
                // Only the first meta row is returned; insertMetaData empties the table first, so
                // normally just one exists, and an empty table or a failure gives null.
                if (cursor.moveToNext()) {
                    result = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        } finally {
            DB_LOCK.readLock().unlock();
        }
    }

    /**
     * ベクター地図SDK画像キャッシュの最大保持データサイズを返す.
     *
     * @return 最大保持データサイズ
     */
    public int getMaxCacheSize() {
        DB_LOCK.readLock().lock();
        try {
            // Returns the byte figure last set; the row limit actually enforced is derived from it
            // and may be higher because of the 1000-row floor.
            return mMaxCacheSize;
        } finally {
            DB_LOCK.readLock().unlock();
        }
    }

    /**
     * 地図画像キャッシュデータベースへの挿入.
     *
     * @param mesh    挿入するメッシュコード
     * @param vFormat 挿入する地図データ
     */
    public void insertMainData(String mesh, byte[] vFormat) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            // Flushing before trimming moves recently read rows' timestamps forward, so eviction
            // removes the least recently used rows rather than the earliest inserted ones.
            flushAccessTimes(database);
            checkMainTableRecordSize(database);
            ContentValues values = new ContentValues();
            values.put(Main.MESH, mesh);
            values.put(Main.VFORMAT, vFormat);
            // Inserting never replaces an existing row with the same mesh, so duplicates can build
            // up.
            database.insert(Tables.MAIN, null, values);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Meta情報をキャッシュデータベースへ追加.
     *
     * @param serial   挿入するシリアルコード
     * @param metaJson 挿入するメタ情報
     */
    public void insertMetaData(String serial, String metaJson) {
        DB_LOCK.writeLock().lock();
        try {
            // Clearing first keeps at most one meta row, so the first row that findMetaData reads
            // is this one.
            deleteMetaDataDatabase();
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Meta.SERIAL, serial);
            values.put(Meta.META_JSON, metaJson);
            database.insert(Tables.META, null, values);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * 最大キャッシュサイズを更新.
     *
     * @param maxCacheSize 最大キャッシュサイズ(Byte)
     */
    public void setMaxCacheSize(int maxCacheSize) {
        DB_LOCK.writeLock().lock();
        try {
            mMaxCacheSize = maxCacheSize;
            // The row limit is bytes divided by the 10 KB estimate, with a floor of 1000: 5 MB
            // gives 512, raised to 1000, while 20 MB gives 2048; zero or a negative size also ends
            // at 1000.
            mMaxMainTableRecordSize = maxCacheSize / BASE_MESH_DATA_SIZE;
            if (mMaxMainTableRecordSize < MIN_RECORD_SIZE) {
                mMaxMainTableRecordSize = MIN_RECORD_SIZE;
            }
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            flushAccessTimes(database);
            // Applies the new limit at once, but each trim removes only one 20% batch: 3000 rows
            // under a limit of 1000 drop to 2800, and later inserts keep trimming 200 at a time.
            checkMainTableRecordSize(database);
        } catch (Exception e) {
            //do nothing.
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }
}
