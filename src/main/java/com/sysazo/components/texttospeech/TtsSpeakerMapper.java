/*
 * Builds a TtsSpeakerInfo from the cursor's current row by looking up the speaker and revision
 * columns by name in the index map.
 */
package com.sysazo.components.texttospeech;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import app.database.cursor.ColumnIndexMap;
import app.carlocation.DatabaseDao;

public final class TtsSpeakerMapper extends DatabaseDao {
    public TtsSpeakerMapper(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public final Object readRow(ColumnIndexMap columnIndexMap) {
        Cursor cursor = columnIndexMap.cursor;
        final TtsSpeakerInfo info = new TtsSpeakerInfo();
        Map<String, Integer> columnIndexes = columnIndexMap.columnIndices;
        // 列が見つからない場合は-1を渡す
        Integer speakerIndex = columnIndexes.get("speaker");
        info.speaker = cursor.getInt(speakerIndex == null ? -1 : speakerIndex.intValue());
        Integer revisionIndex = columnIndexes.get("revision");
        info.revision = cursor.getInt(revisionIndex != null ? revisionIndex.intValue() : -1);
        return info;
    }
}
