/*
 * Keeps satellite tile images and one meta record in the SQLite database from
 * NTMapSatelliteDatabase as a bounded cache. Each tile is keyed by the text x_y_zoom built from a
 * RectPayload. Inserting first purges the 200 oldest rows once the main table holds 1000 or more,
 * and reading a tile refreshes its timestamp so recently read tiles outlive unread ones. Public
 * methods are synchronized on the provider, and the private helpers are called only from inside
 * them. Exceptions are caught throughout, so lookups return null when a query throws.
 */
package com.sysazo.components.map3.options.access.loader.online.satellite.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.util4.RectPayload;

public class NTMapSatelliteProvider {

    /**
     * Compared before each insert: at 999 rows the insert goes through to 1000, and the next
     * insert first deletes 200 rows and then adds one, leaving 801.
     */
    private static final int MAIN_TABLE_RECORD_MAX = 1000;
    private NTMapSatelliteDatabase mOpenHelper;

    public NTMapSatelliteProvider(Context context) {
        mOpenHelper = new NTMapSatelliteDatabase(context);
    }

    /**
     * テーブル管理用.TILE, BLOB等を格納する{@link NTMapSatelliteDatabase.Tables#MAIN}
     * のレコード数が一定数を超えたかチェックします。<br/>
     */
    private void checkMainTableRecordSize() {
        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        //1000スプライトを最大値と決め打ち。
        if (DatabaseUtils.queryNumEntries(db, NTMapSatelliteDatabase.Tables.MAIN)
                >= MAIN_TABLE_RECORD_MAX) {
            //1000スプライトの2割にあたる200レコード削除。
            deleteMainData(200);
        }
    }

    /**
     * {@link NTMapSatelliteDatabase.Tables#MAIN}から指定数のレコードを削除します。<br/>
     * 最終更新時間が古い順に削除されます。
     */
    private void deleteMainData(int num) {
        // ORDER BY has no direction, so SQLite sorts ascending and the subquery picks the earliest
        // timestamps; CURRENT_TIMESTAMP has one-second resolution, so which of several rows
        // stamped in the same second go first is not fixed.
        String whereClause = NTMapSatelliteDatabase.Tables.MAIN + "."
                + NTMapSatelliteDatabase.Main._ID + " IN ("
                + "SELECT " + NTMapSatelliteDatabase.Main._ID
                + " FROM " + NTMapSatelliteDatabase.Tables.MAIN
                + " ORDER BY " + NTMapSatelliteDatabase.Main.TIMESTAMP + " LIMIT ?"
                + ");";

        try {

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTMapSatelliteDatabase.Tables.MAIN, whereClause, new String[]{"" + num});

        } catch (Exception e) {
        }
    }

    private String getTileName(RectPayload elem) {
        // For x=3, y=5, zoom=12 this yields "3_5_12"; every tile lookup, timestamp update and
        // delete matches on this exact text.
        return elem.x + "_" + elem.y + "_" + elem.zoom;
    }

    /**
     * TILEの最終更新時間を現在の時間に変更します。
     *
     * @param elem TILE.
     */
    private void updateTimeStamp(RectPayload elem) {
        try {

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Touches every row with this tile name, since the column allows duplicates; a name
            // with no rows changes nothing.
            db.execSQL("UPDATE " + NTMapSatelliteDatabase.Tables.MAIN
                            + " SET " + NTMapSatelliteDatabase.Main.TIMESTAMP
                            + "=CURRENT_TIMESTAMP"
                            + " WHERE " + NTMapSatelliteDatabase.Main.TILE + "=?"
                    , new Object[]{getTileName(elem)});

        } catch (Exception e) {
        }
    }

    /**
     * {@link NTMapSatelliteDatabase.Tables#MAIN}の全データを削除します。
     */
    public synchronized void deleteAllMainData() {
        try {

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTMapSatelliteDatabase.Tables.MAIN, null, null);

        } catch (Exception e) {
        }
    }

    /**
     * {@link NTMapSatelliteDatabase.Tables#META}の全データを削除します。
     */
    public synchronized void deleteAllMetaData() {
        try {

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTMapSatelliteDatabase.Tables.META, null, null);

        } catch (Exception e) {
        }
    }

    /**
     * メタテーブル{@link NTMapSatelliteDatabase.Tables#META}のデータを削除します。
     */
    public synchronized void deleteMetaDataDatabase() {
        deleteAllMetaData();
    }

    /**
     * {@link NTMapSatelliteDatabase.Tables#MAIN}のデータを削除します。
     */
    public synchronized void deleteMainDataDatabase() {
        deleteAllMainData();
    }

    /**
     * {@link NTMapSatelliteDatabase.Tables#MAIN}のデータを削除します。
     */
    public synchronized void deleteMainDataDatabase(RectPayload elem) {
        try {

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            db.delete(NTMapSatelliteDatabase.Tables.MAIN
                    , NTMapSatelliteDatabase.Main.TILE + " = ?"
                    , new String[]{getTileName(elem)});

        } catch (Exception e) {
        }
    }


    // 閉じる
    public synchronized void destroy() {
        try {

            // Later calls through the helper open the database again, so the provider stays usable
            // after this.
            SQLiteDatabase readableDatabase = mOpenHelper.getWritableDatabase();
            readableDatabase.close();

        } catch (Exception e) {
        }
    }

    // データベースから指定タイルに対応した衛星画像を取得
    public synchronized byte[] findMainData(RectPayload elem) {
        byte[] data = null;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            final String sql = "SELECT * FROM " + NTMapSatelliteDatabase.Tables.MAIN
                    + " WHERE (" + NTMapSatelliteDatabase.Main.TILE + "=? )";

            // The tile column is not unique, so several rows may match; only the first row the
            // cursor returns is used.
            cursor = db.rawQuery(sql, new String[]{getTileName(elem)});

            // dataのインデックス
            int indexData = cursor.getColumnIndex(NTMapSatelliteDatabase.Main.DATA);

            // 格納されているデータ群
            if (cursor.moveToNext()) {
                data = cursor.getBlob(indexData);
            }

            //TODO テーブル作りなおし？(前：INSERTしているがUPDATEもしている=よくなさそう)
            updateTimeStamp(elem);

        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    public synchronized String findMetaData() {
        String data = null;

        Cursor cursor = null;
        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase();
            // Reads only the first row; insertMetaData deletes before inserting, so there is
            // normally at most one.
            final String sql = "SELECT * FROM " + NTMapSatelliteDatabase.Tables.META;

            cursor = db.rawQuery(sql, null);

            // dataのインデックス
            int indexData = cursor.getColumnIndex(NTMapSatelliteDatabase.Meta.META_JSON);

            // 格納されているデータ群
            if (cursor.moveToNext()) {
                data = cursor.getString(indexData);
            }

        } catch (Exception e) {
            // Null covers both an empty table and a failed query, so callers cannot tell them
            // apart.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    // タイル画像データの追加
    public synchronized void insertMainData(RectPayload elem, byte[] data) {
        try {

            // The purge runs before the new row exists, so the tile being inserted is never
            // deleted by it; inserting the same tile again adds a second row rather than replacing
            // the first.
            checkMainTableRecordSize();

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Insert into database
            ContentValues values = new ContentValues();
            values.put(NTMapSatelliteDatabase.Main.TILE, getTileName(elem));
            values.put(NTMapSatelliteDatabase.Main.DATA, data);
            db.insert(NTMapSatelliteDatabase.Tables.MAIN, null, values);

        } catch (Exception e) {
        }
    }

    // Meta情報のアップデート(単純に上書き)
    public synchronized void insertMetaData(String serial, String request_json) {
        try {

            //単純に上書きを行うため、一度削除する。
            deleteMetaDataDatabase();

            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            // Insert into database
            ContentValues values = new ContentValues();
            values.put(NTMapSatelliteDatabase.Meta.SERIAL, serial);
            values.put(NTMapSatelliteDatabase.Meta.META_JSON, request_json);

            db.insert(NTMapSatelliteDatabase.Tables.META, null, values);
        } catch (Exception e) {
        }
    }
}
