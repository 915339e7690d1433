/*
 * ContentProvider that stores rows of id, lat and lon in one SQLite table, dravelin_t, inside
 * sysazo_dravelin.db. Only the bare authority URI matches; any other URI gets null, 0, or no
 * change. Insert, update and delete each run in their own transaction. A full disk during insert
 * or table creation sets the static diskFull flag instead of throwing. The database helper is
 * created in onCreate, and the database file is opened on first use by getReadableDatabase or
 * getWritableDatabase.
 */
package com.sysazo.map.manager.swept;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mapaccess.DraveLinSchema;

/**
 * 走行軌跡プロバイダの抽象クラス.
 */
public abstract class AbsDraveLinDataProvider extends ContentProvider {

    /**
     * Static, but only set when an instance is constructed, so getContentUri returns null before
     * the provider exists.
     */
    public static String authority;

    public DraveLinDbHelper dbHelper;

    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Shared by every instance and by the inner helper. This class only ever sets it to true.
     */
    public static boolean diskFull = false;

    public AbsDraveLinDataProvider() {
        super();
        authority = "com.sysazo.local.bike.provider.dravelin";
        uriMatcher.addURI(authority, null, 1);
    }

    public static Uri getContentUri() {
        return authority == null ? null : Uri.parse("content://" + authority);
    }

    @Override
    public final boolean onCreate() {
        dbHelper = new DraveLinDbHelper(getContext(), "sysazo_dravelin.db", null, 1);
        return false;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The database is opened before the URI check, so even a rejected URI opens it.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int matchedCode = uriMatcher.match(uri);
        if (matchedCode != 1) {
            return null;
        }
        try {
            Uri insertedUri = null;
            db.beginTransaction();
            try {
                long rowId = db.insert("dravelin_t", null, values);
                // SQLiteDatabase.insert returns -1 on failure, so only a real row commits and
                // notifies. For example, row 7 gives the base URI with /7 appended.
                if (rowId > 0) {
                    db.setTransactionSuccessful();
                    insertedUri = ContentUris.withAppendedId(uri, rowId);
                    Context ctx = getContext();
                    if (ctx != null) {
                        ctx.getContentResolver().notifyChange(insertedUri, null);
                    }
                }
            } catch (SQLiteFullException e) {
                diskFull = true;
            } finally {
                db.endTransaction();
            }
            return insertedUri;
        } catch (SQLException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final int matchedCode = uriMatcher.match(uri);
        if (matchedCode != 1) {
            return null;
        }

        Cursor c = null;

        final SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        sqb.setTables("dravelin_t");

        try {
            // A failed query is swallowed, so the caller gets a null cursor, the same result as an
            // unmatched URI.
            c = sqb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (SQLException ignored) {
        }

        return c;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int matchedCode = uriMatcher.match(uri);
        if (matchedCode != 1) {
            return 0;
        }
        try {
            int ret = 0;
            db.beginTransaction();
            try {
                ret = db.update("dravelin_t", values, selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return ret;
        } catch (SQLException e) {
            return -1;
        }
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final int matchedCode = uriMatcher.match(uri);
        if (matchedCode != 1) {
            return 0;
        }
        try {
            int ret = 0;
            db.beginTransaction();
            try {
                // A null selection deletes every row in the table. Errors give -1, as in update.
                ret = db.delete("dravelin_t", selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return ret;
        } catch (SQLException e) {
            return -1;
        }
    }

    /**
     * 走行軌跡DB
     */
    public final class DraveLinDbHelper extends SQLiteOpenHelper {

        /**
         * Called from onCreate with version 1 and no cursor factory.
         */
        public DraveLinDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creating the table in a transaction means a full disk rolls it back and sets
            // diskFull instead of throwing.
            db.beginTransaction();
            try {
                // Only id has a constraint. lat and lon are passed null as their constraint.
                db.execSQL(DraveLinSchema.createTableSql(new DraveLinSchema.Column("id", "PRIMARY KEY NOT NULL"),
                        new DraveLinSchema.Column("lat", null), new DraveLinSchema.Column("lon", null)));
                db.setTransactionSuccessful();
            } catch (SQLiteFullException e) {
                diskFull = true;
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
