package com.sysazo.components.common.database.sqlite;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;

/**
 * Opens an MD5-encrypted SQLite database stored in the offline data: the folder dirPath of the
 * archive or folder the accessor reads. The decryption and the SQLite engine are native.
 */
public class NTMd5EncryptedSqlite {

    static {
        System.loadLibrary("sqlite3");
    }

    private final NTFileAccessor mAccessor;
    private final String mDirPath;

    public NTMd5EncryptedSqlite(NTFileAccessor accessor, String dirPath) {
        mAccessor = accessor;
        mDirPath = dirPath;
    }

    /**
     * Opens the database. Throws IllegalStateException when it cannot be opened, so callers keep
     * no half-open database.
     */
    public NTSqliteDatabase openDatabase() {
        long handle = ndkOpen(mAccessor, mAccessor.rootPath, mDirPath);
        if (handle == 0) {
            throw new IllegalStateException("cannot open the database in " + mDirPath);
        }
        return new NTSqliteDatabase(handle);
    }

    private native long ndkOpen(NTFileAccessor accessor, String rootPath, String dirPath);
}
