/*
 * Stores and fetches palette blobs in a local SQLite table named main, keyed by density, language
 * and name, through a database helper. All operations lock on one static object, so every provider
 * instance in the process shares that lock. Each operation swallows any exception, so a failure
 * shows only as a null result or an unchanged table. Inserting first deletes the rows that share
 * the key's language and name, then writes the new row.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.domestic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * パレットデータベースを取り扱うクラス<br>
 */
public class NTDomesticPaletteProvider {

    /**
     * Static, so it serialises database access across all provider instances, not just within one.
     */
    private static final Object DB_LOCK = new Object();

    /**
     * database helper
     */
    private NTDomesticPaletteDatabase mOpenHelper;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public NTDomesticPaletteProvider(Context context) {
        mOpenHelper = new NTDomesticPaletteDatabase(context);
    }

    /**
     * main テーブルの全てのデータを削除する.
     */
    public void deleteAllMainData() {
        synchronized (DB_LOCK) {
            try {
                // A null where clause and null arguments delete every row.
                mOpenHelper.getWritableDatabase().delete("main", null, null);
            } catch (Exception e) {
                // NOP
            }
        }
    }

    /**
     * パレットを削除する.
     *
     * @param paletteKey パレットのキー
     */
    public void deleteMainDataDatabase(NTPaletteKey paletteKey) {
        synchronized (DB_LOCK) {
            try {
                // Density is not part of this filter, so rows for every density with this language
                // and name are removed.
                mOpenHelper.getWritableDatabase().delete("main", "lang =? AND name = ?",
                        new String[]{
                                paletteKey.getLang(),
                                paletteKey.getName()
                        }
                );
            } catch (Exception e) {
                // NOP
            }
        }
    }

    /**
     * closes a database
     */
    public void destroy() {
        synchronized (DB_LOCK) {
            try {
                // Closes the connection obtained from the helper, and any error is ignored.
                mOpenHelper.getWritableDatabase().close();
            } catch (Exception e) {
                // NOP
            }
        }
    }

    /**
     * パレットを取得する.
     *
     * @param paletteKey パレットのキー
     * @return パレット
     */
    public byte[] findMainData(NTPaletteKey paletteKey) {
        byte[] data = null;
        synchronized (DB_LOCK) {
            Cursor cursor = null;
            try {
                // Density is bound as text from String.valueOf, so 2.0f becomes "2.0". This
                // matches how insertMainData stores it.
                cursor = mOpenHelper.getReadableDatabase().rawQuery(
                        "SELECT * FROM main WHERE (density=? AND lang=? AND name=?)",
                        new String[]{
                                String.valueOf(paletteKey.getDensity()),
                                paletteKey.getLang(),
                                paletteKey.getName()
                        }
                );
                // Only the first matching row is read, and when nothing matches, data stays null.
                final int column_index = cursor.getColumnIndex("data");
                if (cursor.moveToNext()) {
                    data = cursor.getBlob(column_index);
                }
            } catch (Exception e) {
                // NOP
            } finally {
                // Closing in finally releases the cursor even when the query or the read throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Null when no row matched or any exception occurred.
        return data;
    }

    /**
     * insert in a database
     */
    public void insertMainData(NTPaletteKey paletteKey, byte[] buf) {
        synchronized (DB_LOCK) {
            try {
                // Entering DB_LOCK again here is allowed because Java monitors are reentrant.
                // Removing the old rows first means that, once the insert succeeds, the new row is
                // the only one for this language and name, replacing rows stored for any other
                // density.
                deleteMainDataDatabase(paletteKey);

                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("density", String.valueOf(paletteKey.getDensity()));
                values.put("lang", paletteKey.getLang());
                values.put("name", paletteKey.getName());
                values.put("data", buf);
                db.insert("main", null, values);
            } catch (Exception e) {
                // NOP
            }
        }
    }
}
