package com.sysazo.components.common.database.sqlite;

/**
 * An open SQLite database of the offline data, held by the native sqlite3 library. The searchers
 * (NTSqlitePoiSearcher, NTSqlitePoiCategoryList) pass {@link #getNativeInstance()} to their native
 * calls. {@link #close()} frees it; the handle is 0 afterwards.
 */
public class NTSqliteDatabase {

    static {
        System.loadLibrary("sqlite3");
    }

    private long mNativeInstance;

    /** Wraps a handle the native open gave; 0 stands for no database. */
    public NTSqliteDatabase(long nativeInstance) {
        mNativeInstance = nativeInstance;
    }

    public long getNativeInstance() {
        return mNativeInstance;
    }

    /** True while the database is open. */
    public boolean isOpen() {
        return mNativeInstance != 0;
    }

    /** Closes the database; a second call does nothing. */
    public synchronized void close() {
        if (mNativeInstance != 0) {
            ndkClose(mNativeInstance);
            mNativeInstance = 0;
        }
    }

    private native void ndkClose(long nativeInstance);
}
