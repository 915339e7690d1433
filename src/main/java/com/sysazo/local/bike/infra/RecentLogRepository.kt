/*
 * Keeps a rolling log of recent location fixes in a database table through the DAO, and trims rows
 * older than the keep window each time a fix is added. One Mutex covers insert-plus-prune, full
 * reads and clears, so a read never sees the table between an insert and its prune. A debug path
 * can replace the stored log (JSON in shared preferences, read with a Moshi adapter) and the keep
 * window (minutes in the same preferences file). That path is used only when isDebug is true; with
 * it fixed at false, reads come from the DAO and the window is 30 minutes.
 */
package com.sysazo.local.bike.infra

import app.settings.ApplicationHolder
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefInt
import app.util8.putPrefString
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.recentlog.RecentLogRecord
import com.sysazo.local.bike.data.recentlog.RecentLogValue
import com.sysazo.local.bike.infra.database.recentlog.RecentLogDao
import com.sysazo.local.bike.infra.database.recentlog.RecentLogEntity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 現在位置記録(RecentLog)のDBアクセス。
 */
class RecentLogRepository(
    private val dao: RecentLogDao,
    private val debugPref: ApplicationHolder,
    moshi: Moshi,
) {

    private val recentLogAdapter = moshi.adapter(RecentLogValue::class.java)
    private val mutex = Mutex()
    private val isDebug = false

    /**
     * 最新の現在地情報を保存。
     * 併せて、現在から30分前の時間より前のデータを削除する
     */
    suspend fun updateRecentLog(
        tokyoLocation: NTGeoLocation,
        accuracy: Float,
        lastLaunchTime: Long
    ) {
        // The entity is built before taking the lock, so only DAO work is held under the mutex.
        val entity: RecentLogEntity = RecentLogEntity.create(tokyoLocation, accuracy, lastLaunchTime)
        // Insert and prune run as one critical section, with the cutoff taken after the insert;
        // for example, with a 30-minute window at 12:40, rows stamped before 12:10 in epoch millis
        // are removed.
        mutex.withLock {
            // 新しいデータを追加
            dao.insert(entity)

            // 現在時刻からN分前のunixtimeを計算
            val threshold = System.currentTimeMillis() - keepDuration.inWholeMilliseconds

            // 現在時刻から上記の時間からより前のデータを削除
            dao.deleteOlderThan(threshold)
        }
    }

    /**
     * 最新の現在位置複数件を取得
     */
    suspend fun getRecentLog(): RecentLogValue {
        if (isDebug) {
            // The stored debug log replaces database rows only when it has records; an empty,
            // missing or unparsable value falls through to the DAO read.
            getDebugRecentLog().takeIf { it.records.isNotEmpty() }?.let { return it }
        }
        mutex.withLock {
            val entities = dao.getAll()
            val records = entities.map { it.toRecord() }
            return RecentLogValue(records)
        }
    }

    suspend fun clearRecentLog() {
        mutex.withLock {
            dao.clearAll()
        }
    }

    private fun RecentLogEntity.toRecord(): RecentLogRecord {
        // The entity stores epoch milliseconds, and the record exposes them as an RFC 3339 string
        // with a zone offset.
        val time = DateFormat.DATETIME_RFC3339_OFFSET.toString(Date(timestamp))
        return RecentLogRecord(
            recordId = id.toString(),
            sessionId = sessionId.toString(),
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            heading = heading,
            speed = speed,
            timestamp = time,
        )
    }

    /**
     * 現在位置を保持する時間。
     */
    private val keepDuration: Duration
        get() = if (isDebug) {
            // The debug setting is whole minutes and defaults to KEEP_DURATION's 30 when nothing
            // is saved.
            getDebugKeepDuration().toDuration(DurationUnit.MINUTES)
        } else {
            KEEP_DURATION
        }

    // region debug function

    fun getDebugKeepDuration(): Int {
        return getPrefInt(
            debugPref.context,
            PREFERENCE_FILE_NAME,
            PREF_KEY_KEEP_DURATION,
            defValue = KEEP_DURATION.inWholeMinutes.toInt(),
        )
    }

    fun saveDebugKeepDuration(minutes: Int) {
        putPrefInt(
            debugPref.context,
            PREFERENCE_FILE_NAME,
            PREF_KEY_KEEP_DURATION,
            minutes,
        )
    }

    fun getDebugRecentLog(): RecentLogValue {
        val jsonString = getPrefString(
            debugPref.context,
            PREFERENCE_FILE_NAME,
            PREF_KEY_CURRENT_LOCATION_JSON,
            defaultValue = "",
        )
        // An empty string means no debug log; clearDebugSettings writes exactly this value.
        if (jsonString.isEmpty()) return RecentLogValue(emptyList())

        return try {
            // A null result and a parse exception both yield an empty value, so getRecentLog falls
            // back to the database.
            recentLogAdapter.fromJson(jsonString) ?: RecentLogValue(emptyList())
        } catch (e: Exception) {
            // JSONフォーマットエラー
            RecentLogValue(emptyList())
        }
    }

    fun saveDebugRecentLog(log: RecentLogValue) {
        putPrefString(
            debugPref.context,
            PREFERENCE_FILE_NAME,
            PREF_KEY_CURRENT_LOCATION_JSON,
            recentLogAdapter.toJson(log),
        )
    }

    fun clearDebugSettings() {
        putPrefString(
            debugPref.context,
            PREFERENCE_FILE_NAME,
            PREF_KEY_CURRENT_LOCATION_JSON,
            "",
        )
        // Restores the default of 30 minutes rather than removing the key.
        saveDebugKeepDuration(KEEP_DURATION.inWholeMinutes.toInt())
    }

    // endregion

    companion object {
        private const val PREFERENCE_FILE_NAME = "recent_log_prefs"
        private const val PREF_KEY_CURRENT_LOCATION_JSON = "recent_log_json"
        private const val PREF_KEY_KEEP_DURATION = "recent_log_keep_duration_minutes"

        private val KEEP_DURATION: Duration = 30.toDuration(DurationUnit.MINUTES)
    }
}
