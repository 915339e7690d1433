/*
 * Installs a prebuilt speech database shipped as an asset. prepareDatabase keeps the existing file
 * when its stored version matches a fixed marker; otherwise it deletes the file, copies the asset
 * over it and stamps the marker. The public fields context, assetDir, dbFile and forceRecreate
 * must all be set before prepareDatabase, which unboxes forceRecreate. The helper's schema hooks
 * build no tables.
 */
package com.sysazo.components.texttospeech;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.util2.NtLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 静的なTTS用のDBヘルパー
 */
public final class TtsStaticDbHelper extends SQLiteOpenHelper {

    public Context context;
    public String assetDir;
    public File dbFile;
    /**
     * True skips the version check and always replaces the file with a fresh copy.
     */
    public Boolean forceRecreate;

    public TtsStaticDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int revision) {
        super(context, name, factory, revision);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        NtLog.logDebug("o", "onCreate() called with: db = [" + db + "]");
        // Runs when the helper first creates its database and only removes a legacy ttsstatic.db
        // from the files directory.
        final String filesDirPath = context.getFilesDir().getPath();
        final File oldDbFile = new File(filesDirPath + "/ttsstatic.db");
        if (oldDbFile.exists()) {
            boolean result = oldDbFile.delete();
            if(!result) {
                NtLog.logWarning("o", "onCreate: oldDb.delete() failed.");
            }
        }
    }

    /**
     * Nothing to migrate, because freshness is decided by the marker check in prepareDatabase.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NtLog.logDebug("o", "onUpgrade() called with: db = [" + db + "], oldVersion = [" + oldVersion + "], newVersion = [" + newVersion + "]");
    }

    public final void prepareDatabase() throws IOException {
        String dbPath = dbFile.getAbsolutePath();

        if (forceRecreate) {
            File dbFile = new File(dbPath);
            boolean result = dbFile.delete();
            if(!result) {
                NtLog.logWarning("o", "checkDataBaseExists: oldDb.delete() failed.");
            }
        } else {
            SQLiteDatabase checkDb = null;
            try {
                // An open failure leaves checkDb null and falls through to a fresh copy.
                checkDb = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                // データベースは存在しない
            }

            if (checkDb != null) {
                // A matching marker keeps the file and ends here; any other version is deleted and
                // replaced.
                if (332288 == checkDb.getVersion()) {
                    checkDb.close();
                    return;
                } else {
                    checkDb.close();
                    File dbFile = new File(dbPath);
                    boolean result = dbFile.delete();
                    if(!result) {
                        NtLog.logWarning("o", "checkDataBaseExists: oldDb.delete() failed.");
                    }
                }
            }
        }

        // Opening and closing the helper's database creates it if needed and leaves no connection
        // open while the file is overwritten.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db.isOpen()) {
            db.close();
        }
        try {
            copyStaticDb();
        } catch (IOException e) {
            throw new IOException("Error copying static database", e);
        }

        String dbPath2 = dbFile.getAbsolutePath();
        SQLiteDatabase checkDb = null;
        try {
            checkDb = SQLiteDatabase.openDatabase(dbPath2, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            NtLog.logWarningException("o", e);
        }

        if (checkDb != null) {
            // Stamped only after a successful copy and reopen. If reopening fails, the marker is
            // missing and the next call copies again.
            checkDb.setVersion(332288);
            checkDb.close();
        }
    }

    public final void copyStaticDb() throws IOException {
        final int BUFFER_SIZE = 8192;
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;

        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getAssets().open(assetDir + "/ttsstatic.db");
            os = new FileOutputStream(dbFile);
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            if (os != null) {
                try {
                    os.flush();
                } catch (IOException e) {
                    NtLog.logWarningException("o", e);
                }
                try {
                    os.close();
                } catch (IOException e) {
                    NtLog.logWarningException("o", e);
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    NtLog.logWarningException("o", e);
                }
            }
        }
    }
}
