/*
 * Converts between TtsCacheEntry objects and database rows for the DatabaseDao base class. toArgs
 * flattens an entry into 15 positional values and leaves out cacheId. readRow fills a new entry
 * from only five columns (id, sys_ver, speaker_rev, data and codec), so every other field of the
 * returned entry keeps its default value.
 */
package com.sysazo.components.texttospeech;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.carlocation.DatabaseDao;
import app.database.cursor.ColumnIndexMap;

import java.io.Serializable;

public final class TtsCacheMapper extends DatabaseDao {

    public TtsCacheMapper(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Values are bound by position, so their order is the contract with any statement that uses
     * them. Reorder fields only together with that statement's column list.
     */
    public final Object[] toArgs(Serializable value) {
        final TtsCacheEntry entry = (TtsCacheEntry) value;
        return new Object[] {
                entry.sysVersion,
                entry.engine,
                entry.speaker,
                entry.speakerRevision,
                entry.type,
                entry.text,
                entry.volume,
                entry.speed,
                entry.pitch,
                entry.depth,
                entry.latitude,
                entry.longitude,
                entry.data,
                entry.codec,
                entry.timestamp,
        };
    }

    @Override
    public final Object readRow(final ColumnIndexMap map) {
        final Cursor cursor = map.cursor;
        final TtsCacheEntry row = new TtsCacheEntry();
        {
            final Integer columnIndex = map.columnIndices.get("id");
            // id, sys_ver and speaker_rev are read unconditionally; if a column is missing, its
            // name maps to index -1 instead of being skipped.
            row.cacheId = cursor.getInt(columnIndex != null ? columnIndex : -1);
        }
        {
            final Integer columnIndex = map.columnIndices.get("sys_ver");
            row.sysVersion = cursor.getInt(columnIndex != null ? columnIndex : -1);
        }
        {
            final Integer columnIndex = map.columnIndices.get("speaker_rev");
            row.speakerRevision = cursor.getInt(columnIndex != null ? columnIndex : -1);
        }
        // data and codec are optional here; when absent, the entry keeps its empty array and
        // "audio/ogg". The inner null checks always pass once this test has.
        if (map.columnIndices.get("data") != null) {
            final Integer columnIndex;
            columnIndex = map.columnIndices.get("data");
            row.data = map.columnIndices.get("data") != null
                    ? cursor.getBlob(columnIndex != null ? columnIndex : -1)
                    : null;
        }
        if (map.columnIndices.get("codec") != null) {
            final Integer columnIndex = map.columnIndices.get("codec");
            row.codec = cursor.getString(columnIndex != null ? columnIndex : -1);
        }
        return row;
    }
}
