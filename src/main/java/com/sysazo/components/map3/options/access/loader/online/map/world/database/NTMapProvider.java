/*
 * Caches world map data in two SQLite tables opened through NTMapDatabase. The "main" table holds
 * one vformat string per mesh, with a region and a timestamp. The "meta" table holds meta_json
 * strings per region. One static read-write lock guards every access: lookups take the read lock,
 * while inserts, deletes, resizing and shutdown take the write lock. Successful main lookups only
 * record an access time in memory. Those times are written to the timestamp column in one
 * transaction when the helper asks for a flush, before each main insert, on resize and in destroy.
 * Every exception is caught and ignored, so failures show up only as null, empty or missing data.
 */
package com.sysazo.components.map3.options.access.loader.online.map.world.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderAccessTimeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ワールドマップ用DBContentProvider。
 *
 */
public class NTMapProvider {

    /**
     * Passed to the access-time helper as its flush size.
     */
    private static final int ACCESS_TIME_FLUSH_SIZE = 100;

    /**
     * Floor for the row limit computed in setMaxCacheSize, so a small byte budget still allows
     * 1000 main rows.
     */
    private static final int MIN_RECORD_SIZE = 1000;

    /**
     * Assumed bytes per mesh row, used to turn a byte budget into a row limit: 10 MiB / 10 KiB =
     * 1024 rows.
     */
    private static final int BASE_MESH_DATA_SIZE = 10 * 1024;

    private static final int MAIN_TABLE_MAX_DATA_SIZE = 10 * 1024 * 1024;

    /**
     * Static, so every provider instance in the process shares this lock, even though each
     * instance has its own access-time helper.
     */
    private static final ReentrantReadWriteLock DB_LOCK = new ReentrantReadWriteLock();

    private NTMapDatabase mOpenHelper;

    /**
     * Buffers mesh-to-time entries in memory between flushes; flushAccessTimes drains it while the
     * write lock is held.
     */
    private final NTLoaderAccessTimeHelper<String> mAccessTimeHelper
            = new NTLoaderAccessTimeHelper<String>(ACCESS_TIME_FLUSH_SIZE);

    /** メインデータの最大保持キャッシュサイズ. */
    private int mMaxCacheSize = MAIN_TABLE_MAX_DATA_SIZE;

    /** メインデータテーブルの最大レコード数. */
    private int mMaxMainTableRecordSize = 1024;

    /**
     * コンストラクタ。
     *
     * @param context {@link Context}
     */
    public NTMapProvider(Context context) {
        mOpenHelper = new NTMapDatabase(context);

        mMaxCacheSize = MAIN_TABLE_MAX_DATA_SIZE;
        // This path does not apply the MIN_RECORD_SIZE floor, so the initial limit stays at 1024
        // rows until setMaxCacheSize runs.
        mMaxMainTableRecordSize = 1024;
    }

    /**
     * メインデータテーブルのサイズチェック。
     * 超えていた場合はデータを削除する。
     *
     * @param db データベース
     */
    private void checkMainTableRecordSize(SQLiteDatabase db) {
        // Trimming starts at >= the limit, so with a limit of 1024 a full table loses (int)(1024 *
        // 0.2) = 204 rows before the next insert.
        final long maxMainSize = mMaxMainTableRecordSize;
        final long mainSize = DatabaseUtils.queryNumEntries(db, "main");
        if (mainSize >= maxMainSize) {
            deleteMainData(db, (int) (maxMainSize * 0.2));
        }
    }

    /**
     * メインデータを削除する。
     *
     * @param db データベース
     * @param count 削除する上限数
     */
    private void deleteMainData(SQLiteDatabase db, int count) {
        try {
            // タイムスタンプの古い順に削除する
            String whereClause = "main._id IN (SELECT _id FROM main ORDER BY timestamp LIMIT ?);";
            // Ascending timestamp order removes the least recently touched rows first. The LIMIT
            // value is bound as a string. A failure here is ignored, so the caller's insert still
            // runs.
            db.delete("main", whereClause, new String[]{count + ""});
        } catch (Exception e) {
        }
    }

    /**
     * 溜まったアクセス時刻をまとめてメインデータテーブルに反映する。
     *
     * @param db データベース
     */
    private void flushAccessTimes(final SQLiteDatabase db) {
        // Draining empties the helper, so entries are written at most once. Entries drained before
        // a failed update are not put back.
        final Map<String, Long> drain = mAccessTimeHelper.drain();
        if (drain.isEmpty()) {
            return;
        }

        try {
            db.beginTransaction();
            try {
                // One compiled statement is reused for every entry inside a single transaction, so
                // many access times cost one commit. The 'unixepoch' modifier makes SQLite read
                // the bound number as seconds since the Unix epoch.
                SQLiteStatement updateStatement = db.compileStatement(
                        "UPDATE main SET timestamp=datetime(?, 'unixepoch') WHERE mesh=?"
                );

                try {
                    for (Map.Entry<String, Long> entry : drain.entrySet()) {
                        updateStatement.bindLong(1, entry.getValue());
                        updateStatement.bindString(2, entry.getKey());
                        updateStatement.executeUpdateDelete();
                    }
                } finally {
                    updateStatement.close();
                }

                // Without this mark, endTransaction rolls back every update made in the loop.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callers must have released the read lock first, because a ReentrantReadWriteLock cannot
     * upgrade a held read lock to the write lock. The write lock is taken only when a flush is
     * due.
     */
    private void recordAccessTime(String mesh) {
        mAccessTimeHelper.record(mesh);

        if (mAccessTimeHelper.isFlushRequired()) {
            DB_LOCK.writeLock().lock();
            try {
                flushAccessTimes(mOpenHelper.getWritableDatabase());
            } catch (Exception e) {
            } finally {
                DB_LOCK.writeLock().unlock();
            }
        }
    }

    /**
     * メインデータの全削除。
     */
    public void deleteAllMainData() {
        DB_LOCK.writeLock().lock();
        try {
            // Pending access times refer to rows that are about to be deleted, so they are dropped
            // instead of flushed.
            mAccessTimeHelper.clear();
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete("main", null, null);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータの全削除。
     */
    public void deleteAllMetaData() {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete("meta", null, null);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータを削除する。
     *
     * @param mesh 削除メッシュ
     */
    public void deleteMainDataByMesh(String mesh) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final String selection = "mesh = ?";
            final String[] selectionArgs = new String[]{mesh};
            db.delete("main", selection, selectionArgs);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メインデータをrootIdで削除する。
     *
     * @param rootId 削除ID
     */
    public void deleteMainDataByRegion(String rootId) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Substring match: a rootId of "AB" also deletes rows whose region is "XABY", and any
            // '%' or '_' in rootId acts as a wildcard.
            final String selection = "region LIKE '%' || ? || '%'";
            final String[] selectionArgs = new String[]{rootId};
            db.delete("main", selection, selectionArgs);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータをrootIdで削除する。
     *
     * @param rootId 削除ID
     */
    public void deleteMetaDataByRegion(String rootId) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Same substring LIKE match as for main rows, applied to the meta table.
            final String selection = "region LIKE '%' || ? || '%'";
            final String[] selectionArgs = new String[]{rootId};
            db.delete("meta", selection, selectionArgs);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * データベースを終了させる。
     */
    public void destroy() {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Pending access times are written before the close, so recorded lookups are not lost.
            // The write lock keeps other threads out while the database closes.
            flushAccessTimes(db);
            db.close();
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メッシュコードからメインデータを取得する。
     *
     * @param mesh メッシュコード
     * @return メインデータ文字列
     */
    public String findMainData(String mesh) {
        String result = null;
        DB_LOCK.readLock().lock();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            String query = "SELECT * FROM main WHERE (mesh=?)";
            cursor = db.rawQuery(query, new String[]{mesh});

            final int indexVFormat = cursor.getColumnIndex("vformat");
            // Only the first matching row is read; a miss or an error leaves the result null.
            if (cursor.moveToNext()) {
                result = cursor.getString(indexVFormat);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DB_LOCK.readLock().unlock();
        }

        // The access time is recorded only on a hit, and only after the read lock has been
        // released in the finally block above.
        if (result != null) {
            recordAccessTime(mesh);
        }

        return result;
    }

    /**
     * メタデータを取得する。
     *
     * @return メタデータ
     */
    public List<String> findMetaData() {
        List<String> result = new ArrayList<String>();
        DB_LOCK.readLock().lock();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            String query = "SELECT * FROM meta";
            cursor = db.rawQuery(query, null);

            // Each meta row adds one entry. An empty table, or an error before the loop, returns
            // an empty list.
            final int indexMetaJson = cursor.getColumnIndex("meta_json");
            while (cursor.moveToNext()) {
                result.add(cursor.getString(indexMetaJson));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DB_LOCK.readLock().unlock();
        }

        return result;
    }

    /**
     * DBに保持できる最大キャッシュサイズを取得する。
     *
     * @return 最大キャッシュサイズ（byte）
     */
    public int getMaxCacheSize() {
        // Taking the read lock makes a value written under the write lock in setMaxCacheSize
        // visible to this thread.
        DB_LOCK.readLock().lock();
        try {
            return mMaxCacheSize;
        } finally {
            DB_LOCK.readLock().unlock();
        }
    }

    /**
     * メインデータを保存する。
     *
     * @param mesh     メッシュコード
     * @param region   リージョンコード
     * @param vformatJson メインデータ文字列
     */
    public void insertMainData(String mesh, String region, String vformatJson) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();

            // Flushing first lets the trim below order rows by up-to-date access times.
            flushAccessTimes(db);
            checkMainTableRecordSize(db);

            ContentValues values = new ContentValues();
            values.put("mesh", mesh);
            values.put("region", region);
            values.put("vformat", vformatJson);
            db.insert("main", null, values);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * メタデータを保存する。
     *
     * @param rootId   リージョンコード
     * @param metaJson メタデータ文字列
     */
    public void insertMetaData(String rootId, String metaJson) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("region", rootId);
            values.put("meta_json", metaJson);
            db.insert("meta", null, values);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * DBに保持させる最大キャッシュサイズを設定する。
     *
     * @param maxCacheSize 最大キャッシュサイズ（byte）
     */
    public void setMaxCacheSize(int maxCacheSize) {
        DB_LOCK.writeLock().lock();
        try {
            mMaxCacheSize = maxCacheSize;
            // Worked example: 5 MiB / 10 KiB = 512, which is raised to 1000; 50 MiB gives 5120
            // rows.
            mMaxMainTableRecordSize = mMaxCacheSize / BASE_MESH_DATA_SIZE;
            // MIN_RECORD_SIZEより小さい場合は調整
            mMaxMainTableRecordSize = Math.max(mMaxMainTableRecordSize, MIN_RECORD_SIZE);

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Applies the new limit at once instead of waiting for the next insert.
            flushAccessTimes(db);
            checkMainTableRecordSize(db);
        } catch (Exception e) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }
}
