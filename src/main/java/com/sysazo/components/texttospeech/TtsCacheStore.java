/*
 * Owns one SQLite database and three mappers built on it. findCache looks up a synthesized-audio
 * row in tts_cache_t that matches an engine and the parameter's speaker, type, text, volume,
 * speed, pitch, depth and coordinates. It can also refresh that row's timestamp. The advertiser
 * and cache-invalidation settings are not part of the match, so parameters that differ only in
 * those share one cache row.
 */
package com.sysazo.components.texttospeech;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TtsCacheStore {

    public final SQLiteDatabase database;
    public final TtsCacheMapper cacheMapper;
    public final TtsEmptyMapper engineMapper;
    public final TtsSpeakerMapper speakerMapper;

    public TtsCacheStore(SQLiteDatabase database) {
        engineMapper = new TtsEmptyMapper(database);
        speakerMapper = new TtsSpeakerMapper(database);
        cacheMapper = new TtsCacheMapper(database);
        this.database = database;
    }

    /**
     * キャッシュ検索.
     *
     * @param param 音声合成パラメータ
     * @param engine 音声合成エンジン
     * @param isUpdate trueの場合は更新時間を更新
     * @return 見つかったキャッシュ、なければnull
     */
    public final TtsCacheEntry findCache(final NTTtsParameter param, final String engine,
            final boolean isUpdate) {
        TtsCacheEntry result = null;
        final ArrayList retList;
        {
            final String query;
            query = "SELECT id,sys_ver,speaker_rev,data,codec FROM tts_cache_t"
                    + " WHERE engine = ?"
                    + " AND speaker = ?"
                    + " AND type = ?"
                    + " AND text = ?"
                    + " AND volume = ?"
                    + " AND speed = ?"
                    + " AND pitch = ?"
                    + " AND depth = ?"
                    + " AND latitude = ?"
                    + " AND longitude = ?";
            // Arguments are bound as strings in the same order as the ? placeholders; the
            // coordinates come back through getLocationWGS from the stored ints.
            retList = cacheMapper.queryList(query,
                    engine,
                    String.valueOf(param.getSpeaker()),
                    String.valueOf(param.getType()),
                    param.getText(),
                    String.valueOf(param.getVolume()),
                    String.valueOf(param.getSpeed()),
                    String.valueOf(param.getPitch()),
                    String.valueOf(param.getDepth()),
                    String.valueOf(param.getLocationWGS().getLatitudeMillSec()),
                    String.valueOf(param.getLocationWGS().getLongitudeMillSec())
            );
        }
        // If several rows match, only the first is used; without ORDER BY, which row comes first
        // is not fixed.
        if (!retList.isEmpty()) {
            result = (TtsCacheEntry) retList.get(0);
        }
        if (result != null && isUpdate) {
            // 更新時間を更新
            ContentValues values = new ContentValues();
            // Stores whole seconds since the epoch as an int and updates the row by its id. The
            // returned entry does not carry this timestamp, because readRow never reads that
            // column.
            values.put("timestamp", (int) TimeUnit.MILLISECONDS.toSeconds(new Date().getTime()));
            ((SQLiteDatabase) cacheMapper.database).update("tts_cache_t", values,
                    "id=" + result.cacheId, null);
        }
        return result;
    }
}
