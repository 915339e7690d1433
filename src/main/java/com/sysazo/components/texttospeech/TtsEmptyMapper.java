/*
 * Maps every row to null, so any query run through it yields only null entries.
 */
package com.sysazo.components.texttospeech;

import android.database.sqlite.SQLiteDatabase;

import app.database.cursor.ColumnIndexMap;
import app.carlocation.DatabaseDao;

public final class TtsEmptyMapper extends DatabaseDao {
    public TtsEmptyMapper(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public final Object readRow(ColumnIndexMap columnIndexMap) {
        return null;
    }
}
