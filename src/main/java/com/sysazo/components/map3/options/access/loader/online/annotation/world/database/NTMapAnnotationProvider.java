/*
 * Wraps the annotation database as a size-bounded cache with locked lookups, inserts and deletes.
 * One static read-write lock, shared by every instance in the process, guards each database call:
 * lookups take the read lock and writes take the write lock. A successful main-table lookup does
 * not update its row at once; it records the language/mesh pair in an access-time helper. Those
 * pending times are written to the timestamp column in one transaction when the helper asks for a
 * flush, before each main insert, and on destroy. Exceptions from database calls are swallowed, so
 * a failure shows up as a write with no effect, a null result or an empty list.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderAccessTimeHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.database.NTMapAnnotationDatabase.Main;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.database.NTMapAnnotationDatabase.Meta;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.database.NTMapAnnotationDatabase.Tables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NTMapAnnotationProvider {

    /**
     * Static, so separate provider instances on the same database file serialize against each
     * other.
     */
    private static final ReentrantReadWriteLock DB_LOCK = new ReentrantReadWriteLock();

    /** データベースのアノテーションテーブルレコードサイズ上限 */
    private static final int MAIN_TABLE_RECORD_MAX = 3000;

    /** アクセス時刻更新のフラッシュをかけるアクセス時刻格納数. */
    private static final int ACCESS_TIME_FLUSH_SIZE = 100;

    /**
     * Pending access times keyed by (language, mesh). They are written out by flushAccessTimes and
     * discarded by deleteAllMainData.
     */
    private final NTLoaderAccessTimeHelper<Pair<String, String>> mAccessTimeHelper;

    private NTMapAnnotationDatabase mOpenHelper;

    public NTMapAnnotationProvider(Context context) {
        mOpenHelper = new NTMapAnnotationDatabase(context);
        mAccessTimeHelper = new NTLoaderAccessTimeHelper<>(ACCESS_TIME_FLUSH_SIZE);
    }

    /**
     * Example: with 3000 or more rows, 3000 / 5 = 600 of the oldest rows are removed, leaving
     * about 2400 before the new insert.
     */
    private void checkMainTableRecordSize(SQLiteDatabase db) {
        if (DatabaseUtils.queryNumEntries(db, Tables.MAIN) >= MAIN_TABLE_RECORD_MAX) {
            deleteMainData(db, MAIN_TABLE_RECORD_MAX / 5);
        }
    }

    /**
     * The subquery selects the ids with the smallest timestamps, so the least recently accessed
     * rows go first. Errors are ignored so that a failed eviction does not block the insert that
     * follows.
     */
    private void deleteMainData(SQLiteDatabase db, final int size) {
        try {
            final String where = Tables.MAIN + "." + Main._ID + " IN (SELECT " + Main._ID + " FROM " + Tables.MAIN + " ORDER BY " + Main.TIMESTAMP + " LIMIT ?);";
            db.delete(Tables.MAIN, where, new String[] {size + ""});
        } catch (Exception ignored) {
        }
    }

    private void flushAccessTimes(SQLiteDatabase db) {
        // The map is drained before the update runs, so these entries leave the helper even if the
        // update later fails and rolls back.
        final Map<Pair<String, String>, Long> accessTimes = mAccessTimeHelper.drain();
        if (accessTimes.isEmpty()) {
            return;
        }
        try {
            db.beginTransaction();
            try {
                // The bound Long is read as Unix-epoch seconds. It updates every row for that
                // language and mesh and matches nothing if the row has been deleted.
                final String query = "UPDATE " + Tables.MAIN + " SET timestamp=datetime(?, 'unixepoch') WHERE language=? AND mesh=?";
                SQLiteStatement statement = db.compileStatement(query);;
                try {
                    for (Map.Entry<Pair<String, String>, Long> entry : accessTimes.entrySet()) {
                        // タイムスタンプ
                        statement.bindLong(1, entry.getValue());
                        // 言語
                        statement.bindString(2, entry.getKey().first);
                        // m-code
                        statement.bindString(3, entry.getKey().second);
                        statement.executeUpdateDelete();
                    }
                } finally {
                    statement.close();
                }

                // Reached only when every update ran; an exception skips it, and endTransaction
                // then rolls all of them back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from findMainData after its read lock is released. The write lock is taken only when
     * the helper reports that a flush is due.
     */
    private void recordAccessTime(NTMapAnnotationKey key, String mCode) {
        mAccessTimeHelper.record(Pair.create(key.getLang(), mCode));
        if (!mAccessTimeHelper.isFlushRequired()) {
            return;
        }
        DB_LOCK.writeLock().lock();
        try {
            flushAccessTimes(mOpenHelper.getWritableDatabase());
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Clearing the helper discards access times recorded for the rows being deleted.
     */
    public void deleteAllMainData() {
        DB_LOCK.writeLock().lock();
        try {
            mAccessTimeHelper.clear();
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(Tables.MAIN, null, null);
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    public void deleteAllMetaData() {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(Tables.META, null, null);
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Removes rows of the key's language whose region equals the empty-region value from
     * NTMapRegion.
     */
    public void deleteEmptyMainData(NTMapAnnotationKey annotationKey) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final String where = Main.LANGUAGE + " = ? AND " + Main.REGION + " = ?";
            String emptyRegion = NTMapRegion.createEmptyRegion().getRegion();
            db.delete(Tables.MAIN, where, new String[]{ annotationKey.getLang(), emptyRegion });
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    public void deleteMainDataByMesh(NTMapAnnotationKey key, String mCode) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final String where = Main.LANGUAGE + " = ? AND " + Main.MESH + " = ?";
            db.delete(Tables.MAIN, where, new String[]{ key.getLang(), mCode });
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * The LIKE pattern matches any region that contains the given text, and any % or _ in that
     * text also acts as a wildcard.
     */
    public void deleteMainDataByRegion(NTMapAnnotationKey key, String region) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final String where = Main.REGION + " LIKE '%' || ? || '%' AND " + Main.LANGUAGE + " = ?";
            db.delete(Tables.MAIN, where, new String[]{ region, key.getLang() });
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Uses the same substring LIKE match as deleteMainDataByRegion, applied to the meta table.
     */
    public void deleteMetaDataByRegion(NTMapAnnotationKey key, String region) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            final String where = Meta.REGION + " LIKE '%' || ? || '%' AND " + Meta.LANGUAGE + " = ?";
            db.delete(Tables.META, where, new String[]{ region, key.getLang() });
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    public void destroy() {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Pending access times are written before closing so recent lookups are not lost.
            flushAccessTimes(db);
            db.close();
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Returns the data column of the first row for the key's language and mesh, or null when there
     * is none or the query fails.
     */
    public String findMainData(NTMapAnnotationKey key, String mesh) {
        DB_LOCK.readLock().lock();
        Cursor cursor = null;
        String data = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            String where = "(" + Main.LANGUAGE + "=? AND " + Main.MESH + "=?)";
            cursor = db.rawQuery("SELECT * FROM " + Tables.MAIN + " WHERE " + where, new String[]{ key.getLang(), mesh });
            int dataIndex = cursor.getColumnIndex(Main.DATA);
            // No unique constraint stops duplicate language/mesh rows, so only the first row
            // returned is read.
            if (cursor.moveToNext()) {
                data = cursor.getString(dataIndex);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DB_LOCK.readLock().unlock();
        }
        // The access is recorded after the read lock is released: recordAccessTime may take the
        // write lock, and ReentrantReadWriteLock cannot upgrade a held read lock, so doing it
        // inside would deadlock.
        if (data != null) {
            recordAccessTime(key, mesh);
        }
        return data;
    }

    /**
     * Collects meta_json from every meta row. Entries can be null because the column allows it,
     * and the list is empty on failure.
     */
    public List<String> findMetaData() {
        DB_LOCK.readLock().lock();
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + Tables.META, null);
            int metaJsonIndex = cursor.getColumnIndex(Meta.META_JSON);
            while(cursor.moveToNext()) {
                result.add(cursor.getString(metaJsonIndex));
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DB_LOCK.readLock().unlock();
        }
        return result;
    }

    public void insertMainData(NTMapAnnotationKey key, String mesh, String region, String data) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Flushing before eviction gives recently read rows fresh timestamps, so the size
            // check does not evict them as if they were stale.
            flushAccessTimes(db);
            checkMainTableRecordSize(db);
            ContentValues values = new ContentValues();
            values.put(Main.LANGUAGE, key.getLang());
            values.put(Main.MESH, mesh);
            values.put(Main.REGION, region);
            values.put(Main.DATA, data);
            // Each call adds a new row. Nothing is replaced, so the same language and mesh can be
            // stored more than once.
            db.insert(Tables.MAIN, null, values);
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

    /**
     * Language, region and identifier are NOT NULL in the schema. With a null value, insert
     * returns -1 and nothing is stored, and that result is not checked.
     */
    public void insertMetaData(NTMapAnnotationKey key, String region, String identifier, String metaJson) {
        DB_LOCK.writeLock().lock();
        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Meta.LANGUAGE, key.getLang());
            values.put(Meta.REGION, region);
            values.put(Meta.IDENTIFIER, identifier);
            values.put(Meta.META_JSON, metaJson);
            db.insert(Tables.META, null, values);
        } catch (Exception ignored) {
        } finally {
            DB_LOCK.writeLock().unlock();
        }
    }

}
