/*
 * Content provider that passes every request to one UuidHelper, built in onCreate with mode 4.
 * Insert hands the values to the helper and query returns the helper's cursor for the uri. Delete
 * resets the helper, while update and getType do nothing.
 */
package com.sysazo.uuid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import uuid.UuidHelper;

/**
 * IDを取得するProvider
 */
public class AbstractDocomoUuidProvider extends ContentProvider {

    /**
     * Null until onCreate runs, and every other method dereferences it.
     */
    public UuidHelper helper;

    @Override
    public final boolean onCreate() {
        helper = new UuidHelper(getContext(), 4);
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        helper.insert(values);
        // Returns null instead of a row uri, whatever the helper stored.
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Only the uri reaches the helper; projection, selection, arguments and sort order are
        // ignored.
        return helper.query(uri);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        helper.reset();
        // Reports 0 rows, whatever reset removed.
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

}
