/*
 * Keeps cookie rows in one SQLite table and serves them through an Android ContentProvider. Each
 * operation first gets the lazily built helper from getDbHelper, then branches on the URI matcher
 * code. Code 1 is the whole table and is the only code that query, insert, update and delete act
 * on. Codes 2 and 3 are answered only by query, with a row count or the last inserted row id.
 * Writes run in a transaction that commits only when setTransactionSuccessful is reached, and an
 * SQLException becomes a return value (-1 for update and delete, null for insert and query)
 * instead of propagating.
 */
package com.sysazo.cookie;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Cookie保存用ContentProvider
 */
public class CookieDatabaseProvider extends ContentProvider {

    /** DBヘルパー */
    public CookieDbHelper dbHelper = null;
    /** URIマッチャ */
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /** ContentProviderのAuthority */
    public static String authority;

    public CookieDatabaseProvider() {
        // URIの登録（1: テーブル全体, 2: 件数, 3: 最終行ID）
        authority = "com.sysazo.local.bike.provider.cookie";
        uriMatcher.addURI("com.sysazo.local.bike.provider.cookie", null, 1);
        uriMatcher.addURI("com.sysazo.local.bike.provider.cookie", "query_count", 2);
        uriMatcher.addURI("com.sysazo.local.bike.provider.cookie", "last_row_id", 3);
    }

    /**
     * DBヘルパー取得
     * 未生成の場合は作成する
     */
    public final CookieDbHelper getDbHelper() {
        // The helper is built on the first read or write, not in onCreate, so getContext must
        // already return the provider's context by then; the file name and version 1 are fixed
        // here.
        if (dbHelper == null) {
            dbHelper = new CookieDbHelper(getContext(), "sysazo_cookie.db", null, 1);
        }
        return dbHelper;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Only code 1 deletes; a null selection passed through to db.delete removes every row.
        switch (uriMatcher.match(uri)) {
        case 1:
            try {
                db.beginTransaction();
                int updateNum;
                try {
                    updateNum = db.delete("nt_cookie_t", selection, selectionArgs);
                    // If db.delete throws, this line is skipped, endTransaction in the finally
                    // block rolls the work back, and the catch below turns the exception into -1.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return updateNum;
            } catch (SQLException e) {
                return -1;
            }
        case 2:
            // 処理しない
            break;
        case 3:
            // 処理しない
            break;
        default:
            // 処理しない
            break;
        }
        // Count, last-id and unmatched URIs fall through to here and report zero rows deleted.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Only the whole-table URI accepts inserts; any other URI gets null without touching the
        // table.
        if (uriMatcher.match(uri) == 1) {
            try {
                // setTransactionSuccessful() の呼び出しが無い場合はロールバックされる。
                db.beginTransaction();
                try {
                    long rowId = db.insert("nt_cookie_t", null, values);
                    db.setTransactionSuccessful();
                    Uri rowUri = ContentUris.withAppendedId(uri, rowId);
                    getContext().getContentResolver().notifyChange(rowUri, null);
                    return rowUri;
                } finally {
                    db.endTransaction();
                }
            } catch (SQLException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = getDbHelper().getReadableDatabase();
        SQLiteQueryBuilder builder = null;
        switch (uriMatcher.match(uri)) {
        case 1:
            builder = new SQLiteQueryBuilder();
            builder.setTables("nt_cookie_t");
            try {
                // Selection, arguments and sort order are passed through unchanged, with no GROUP
                // BY or HAVING.
                return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLException e) {
                return null;
            }
        case 2:
            try {
                // The cursor holds one row with one column, the total number of rows in the table.
                return db.rawQuery("select count(*) from nt_cookie_t;", null);
            } catch (SQLException e) {
                return null;
            }
        case 3:
            try {
                // SQLite reports the rowid of the most recent successful insert on this
                // connection, or 0 if none has happened since it was opened.
                return db.rawQuery("select last_insert_rowid();", null);
            } catch (SQLException e) {
                return null;
            }
        default:
            return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDbHelper().getWritableDatabase();
        // Same pattern as delete: a failed update rolls back and returns -1, and any URI other
        // than code 1 changes nothing and returns 0.
        switch (uriMatcher.match(uri)) {
        case 1:
            try {
                db.beginTransaction();
                int updateNum;
                try {
                    updateNum = db.update("nt_cookie_t", values, selection, selectionArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return updateNum;
            } catch (SQLException e) {
                return -1;
            }
        default:
            //処理しない
            return 0;
        }
    }

    /**
     * CookieDB管理クラス
     */
    public final class CookieDbHelper extends SQLiteOpenHelper {

        public CookieDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Runs only when the database file does not yet exist; AUTOINCREMENT keeps id values from
         * being reused after rows are deleted.
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {
                // テーブルの作成
                String sql = "CREATE TABLE nt_cookie_t (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,version INTEGER,domain TEXT,path TEXT,name TEXT,value TEXT,expires INTEGER,secure INTEGER );";
                db.execSQL(sql);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * The empty body replaces SQLiteOpenHelper's default, which throws, so a file with a newer
         * version still opens.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
