package com.sysazo.components.texttospeech;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.util2.NtLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 音声データのキャッシュ.
 * <p>
 * The synthesized speech the server sent, kept in the TTS cache database (tts_meta_t,
 * tts_speaker_t, tts_cache_t; TtsDatabaseHelper) and read through TtsCacheStore, and optionally
 * the static speech database copied from the assets (ttsstatic.db; TtsStaticDbHelper), read with
 * the same cache table. A "differential only" lookup reads only the downloaded cache.
 */
public final class NTTtsCache {

    private static final String TAG = "NTTtsCache";

    /** File name of the downloaded speech cache. */
    private static final String CACHE_DB_NAME = "ttscache.db";

    /** File name of the static speech database (TtsStaticDbHelper copies it from the assets). */
    private static final String STATIC_DB_NAME = "ttsstatic.db";

    /** The user version TtsStaticDbHelper stamps on the copied static database. */
    private static final int STATIC_DB_REVISION = 332288;

    /**
     * What the cache holds for a parameter. TtsManager.isCached counts DATA_EXIST and the
     * constants from DATA_EXIST_OLD_VERSION on as present, by their ordinals (8 and 10 to 14), so
     * the declared order must stay.
     */
    public enum CacheStatus {
        /** Neither database holds the parameter. */
        DATA_NOT_EXIST,
        /** The cache is not open. */
        NOT_INITIALIZED,
        /** The parameter is null or not valid. */
        INVALID_PARAMETER,
        /** The database could not be read. */
        DATABASE_ERROR,
        /** The downloaded cache holds the parameter with no audio. */
        DATA_EMPTY,
        /** The static database holds the parameter with no audio. */
        STATIC_DATA_EMPTY,
        /** The downloaded audio is WAV and no decoder on the device plays WAV. */
        CODEC_UNSUPPORTED,
        /** The static audio is WAV and no decoder on the device plays WAV. */
        STATIC_CODEC_UNSUPPORTED,
        /** The downloaded cache holds the parameter at the latest version and speaker revision. */
        DATA_EXIST,
        /** The parameter asks for its cached audio to be made again. */
        DATA_INVALIDATED,
        /** The downloaded audio is from an older speech version than the latest one received. */
        DATA_EXIST_OLD_VERSION,
        /** The downloaded audio is from an older revision of its speaker. */
        DATA_EXIST_OLD_SPEAKER_REVISION,
        /** The static database holds the parameter. */
        STATIC_DATA_EXIST,
        /** The static audio is from an older speech version than the latest one received. */
        STATIC_DATA_EXIST_OLD_VERSION,
        /** The static audio is from an older revision of its speaker. */
        STATIC_DATA_EXIST_OLD_SPEAKER_REVISION
    }

    public final Context context;

    private TtsDatabaseHelper cacheHelper;
    private TtsCacheStore cacheStore;
    private SQLiteDatabase staticDatabase;
    private TtsCacheStore staticStore;

    private TtsLanguage lastLanguage;
    private String engine;

    public NTTtsCache(Context context) {
        this.context = context;
    }

    /**
     * Opens the cache for the engine, travel mode and language. The cached speech of another
     * engine, travel mode or language (as tts_meta_t records it) is dropped. staticAssetDir names
     * the asset folder of the static speech database; null means none.
     *
     * @return false when a database could not be opened
     */
    public boolean initialize(TtsLanguage language, TtsManager.TravelMode travelMode, String engine,
            String staticAssetDir) {
        TtsDatabaseHelper helper = null;
        try {
            helper = new TtsDatabaseHelper(context, CACHE_DB_NAME, null, 1);
            SQLiteDatabase database = helper.getWritableDatabase();

            String type = travelMode.label;
            String code = language.code;
            Cursor cursor = database.rawQuery("SELECT engine,type,language FROM tts_meta_t WHERE id = ?",
                    new String[]{"1"});
            boolean same;
            try {
                same = cursor.moveToFirst()
                        && engine.equals(cursor.getString(0))
                        && type.equals(cursor.getString(1))
                        && code.equals(cursor.getString(2));
            } finally {
                cursor.close();
            }
            if (!same) {
                // 別のエンジン・モード・言語のキャッシュは破棄
                database.delete("tts_cache_t", null, null);
                database.delete("tts_speaker_t", null, null);
                ContentValues meta = new ContentValues();
                meta.put("version", 0);
                meta.put("engine", engine);
                meta.put("type", type);
                meta.put("language", code);
                database.update("tts_meta_t", meta, "id = ?", new String[]{"1"});
            }

            if (staticAssetDir != null) {
                TtsStaticDbHelper staticHelper = new TtsStaticDbHelper(context, STATIC_DB_NAME, null,
                        STATIC_DB_REVISION);
                staticHelper.context = context;
                staticHelper.assetDir = staticAssetDir;
                staticHelper.dbFile = context.getDatabasePath(STATIC_DB_NAME);
                staticHelper.forceRecreate = Boolean.FALSE;
                staticHelper.prepareDatabase();
                staticHelper.close();
                staticDatabase = SQLiteDatabase.openDatabase(staticHelper.dbFile.getAbsolutePath(), null,
                        SQLiteDatabase.OPEN_READONLY);
                staticStore = new TtsCacheStore(staticDatabase);
            }

            this.cacheHelper = helper;
            this.cacheStore = new TtsCacheStore(database);
            this.lastLanguage = language;
            this.engine = engine;
            return true;
        } catch (SQLiteException | IOException e) {
            NtLog.logWarningException(TAG, e);
            if (helper != null) {
                helper.close();
            }
            terminate();
            return false;
        }
    }

    /** Closes the databases; the cache is no longer initialized. */
    public void terminate() {
        if (cacheHelper != null) {
            cacheHelper.close();
        }
        if (staticDatabase != null) {
            staticDatabase.close();
        }
        cacheHelper = null;
        cacheStore = null;
        staticDatabase = null;
        staticStore = null;
    }

    public boolean isInitialized() {
        return cacheStore != null && cacheStore.database.isOpen();
    }

    /** The language the cache was last opened for, or null before initialize. */
    public TtsLanguage getLastLanguage() {
        return lastLanguage;
    }

    /**
     * What the cache holds for the parameter. With isDifferentialOnly only the downloaded cache is
     * looked at.
     */
    public CacheStatus isExist(NTTtsParameter parameter, boolean isDifferentialOnly) {
        if (!isInitialized()) {
            return CacheStatus.NOT_INITIALIZED;
        }
        if (parameter == null || !parameter.isValid()) {
            return CacheStatus.INVALID_PARAMETER;
        }
        try {
            TtsCacheEntry entry = cacheStore.findCache(parameter, engine, false);
            if (entry != null) {
                if (entry.data == null || entry.data.length == 0) {
                    return CacheStatus.DATA_EMPTY;
                }
                if (parameter.isCacheInvalidation()) {
                    return CacheStatus.DATA_INVALIDATED;
                }
                if (!isPlayable(entry)) {
                    return CacheStatus.CODEC_UNSUPPORTED;
                }
                if (entry.sysVersion < latestVersion()) {
                    return CacheStatus.DATA_EXIST_OLD_VERSION;
                }
                if (entry.speakerRevision < latestSpeakerRevision(parameter.getSpeaker())) {
                    return CacheStatus.DATA_EXIST_OLD_SPEAKER_REVISION;
                }
                return CacheStatus.DATA_EXIST;
            }
            if (!isDifferentialOnly && staticStore != null) {
                entry = staticStore.findCache(parameter, engine, false);
                if (entry != null) {
                    if (entry.data == null || entry.data.length == 0) {
                        return CacheStatus.STATIC_DATA_EMPTY;
                    }
                    if (!isPlayable(entry)) {
                        return CacheStatus.STATIC_CODEC_UNSUPPORTED;
                    }
                    if (entry.sysVersion < latestVersion()) {
                        return CacheStatus.STATIC_DATA_EXIST_OLD_VERSION;
                    }
                    if (entry.speakerRevision < latestSpeakerRevision(parameter.getSpeaker())) {
                        return CacheStatus.STATIC_DATA_EXIST_OLD_SPEAKER_REVISION;
                    }
                    return CacheStatus.STATIC_DATA_EXIST;
                }
            }
            return CacheStatus.DATA_NOT_EXIST;
        } catch (SQLiteException e) {
            NtLog.logWarningException(TAG, e);
            return CacheStatus.DATABASE_ERROR;
        }
    }

    /**
     * The cached audio of the parameter, or null. Reading marks the downloaded entry as used now.
     * With isDifferentialOnly only the downloaded cache is read.
     */
    public byte[] readData(NTTtsParameter parameter, boolean isDifferentialOnly) {
        if (!isInitialized() || parameter == null) {
            return null;
        }
        try {
            TtsCacheEntry entry = cacheStore.findCache(parameter, engine, true);
            if (entry == null && !isDifferentialOnly && staticStore != null) {
                entry = staticStore.findCache(parameter, engine, false);
            }
            if (entry == null || entry.data == null || entry.data.length == 0) {
                return null;
            }
            return entry.data;
        } catch (SQLiteException e) {
            NtLog.logWarningException(TAG, e);
            return null;
        }
    }

    /**
     * Stores the audio the server made for the parameter, with the speech version, engine,
     * speaker revision and codec its response named. An entry with the same key is replaced.
     */
    public void writeData(NTTtsParameter parameter, int version, String responseEngine,
            int speakerRevision, byte[] data, String codec) {
        if (!isInitialized() || parameter == null || data == null) {
            return;
        }
        TtsCacheEntry entry = new TtsCacheEntry();
        entry.sysVersion = version;
        // The entry is kept under the engine the cache was opened for, the key lookups use;
        // responseEngine (the engine the server reports) is not part of that key.
        entry.engine = engine;
        entry.speaker = parameter.getSpeaker();
        entry.speakerRevision = speakerRevision;
        entry.type = parameter.getType();
        entry.text = parameter.getText();
        entry.volume = parameter.getVolume();
        entry.speed = parameter.getSpeed();
        entry.pitch = parameter.getPitch();
        entry.depth = parameter.getDepth();
        entry.latitude = parameter.getLocationWGS().getLatitudeMillSec();
        entry.longitude = parameter.getLocationWGS().getLongitudeMillSec();
        entry.data = data;
        if (codec != null) {
            entry.codec = codec;
        }
        entry.timestamp = (int) TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());
        SQLiteDatabase database = cacheStore.database;
        try {
            database.execSQL("INSERT OR REPLACE INTO tts_cache_t (sys_ver,engine,speaker,speaker_rev,type,text,"
                            + "volume,speed,pitch,depth,latitude,longitude,data,codec,timestamp)"
                            + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    cacheStore.cacheMapper.toArgs(entry));
            // The latest version and speaker revision received are kept, so older entries can be told.
            if (version > latestVersion()) {
                ContentValues meta = new ContentValues();
                meta.put("version", version);
                database.update("tts_meta_t", meta, "id = ?", new String[]{"1"});
            }
            if (speakerRevision > latestSpeakerRevision(entry.speaker)) {
                database.execSQL("INSERT OR REPLACE INTO tts_speaker_t (speaker,revision) VALUES(?, ?)",
                        new Object[]{entry.speaker, speakerRevision});
            }
        } catch (SQLiteException e) {
            NtLog.logWarningException(TAG, e);
        }
    }

    /** Drops the downloaded audio of the parameter. */
    public void remove(NTTtsParameter parameter) {
        if (!isInitialized() || parameter == null) {
            return;
        }
        try {
            cacheStore.database.delete("tts_cache_t",
                    "engine = ? AND speaker = ? AND type = ? AND text = ? AND volume = ? AND speed = ?"
                            + " AND pitch = ? AND depth = ? AND latitude = ? AND longitude = ?",
                    new String[]{
                            engine,
                            String.valueOf(parameter.getSpeaker()),
                            String.valueOf(parameter.getType()),
                            parameter.getText(),
                            String.valueOf(parameter.getVolume()),
                            String.valueOf(parameter.getSpeed()),
                            String.valueOf(parameter.getPitch()),
                            String.valueOf(parameter.getDepth()),
                            String.valueOf(parameter.getLocationWGS().getLatitudeMillSec()),
                            String.valueOf(parameter.getLocationWGS().getLongitudeMillSec())
                    });
        } catch (SQLiteException e) {
            NtLog.logWarningException(TAG, e);
        }
    }

    /** WAV audio plays only when a decoder on the device takes it. */
    private static boolean isPlayable(TtsCacheEntry entry) {
        String codec = entry.codec;
        boolean wav = codec != null && (codec.contains("audio/wav") || codec.contains("audio/raw"));
        return !wav || TtsManager.instance.supportsWavAudio;
    }

    /** The latest speech version received (tts_meta_t), 0 when none. */
    private int latestVersion() {
        Cursor cursor = cacheStore.database.rawQuery("SELECT version FROM tts_meta_t WHERE id = ?",
                new String[]{"1"});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The latest revision received for the speaker (tts_speaker_t), 0 when none. */
    private int latestSpeakerRevision(int speaker) {
        ArrayList rows = cacheStore.speakerMapper.queryList(
                "SELECT speaker,revision FROM tts_speaker_t WHERE speaker = ?", String.valueOf(speaker));
        return rows.isEmpty() ? 0 : ((TtsSpeakerInfo) rows.get(0)).revision;
    }
}
