/*
 * Stores trip-log headers and their points through the DAO, and uploads the newest header's points
 * to the post API as one binary body. Every DAO call runs under a single mutex, so reads, writes
 * and uploads from different coroutines never overlap. send reads the latest header and its
 * points, packs the points with pointsToBytes, fills missing header fields with formatted dates,
 * posts, and then deletes all headers on success. A boolean preference for automatic fetching is
 * read and written beside it.
 */
package com.sysazo.local.bike.infra

import android.content.Context
import android.text.format.DateFormat
import timber.log.Timber
import app.settings.DorveRenPrefs
import kotlinx.coroutines.sync.Mutex
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import com.sysazo.local.bike.infra.database.dorveren.DorveRenDao
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenHeaderEntity
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenPointEntity
import com.sysazo.local.bike.infra.net.api.DorveRenPostApi
import okhttp3.RequestBody.Companion.toRequestBody
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar

class DorveRenRepository(
    private val dao: DorveRenDao,
    private val pref: DorveRenPrefs,
    private val api: DorveRenPostApi
) {
    // Packs the points into 48-byte big-endian records that end in 9 zero bytes.
    private fun pointsToBytes(points: List<DorveRenPointEntity>): ByteArray {
        // The buffer is exactly points.size times this size, so the fields written for one point
        // must add up to 48 bytes. Writing more makes ByteBuffer throw BufferOverflowException. An
        // empty list gives an empty array.
        val pointByteSize = 48
        val buffer = ByteBuffer.allocate(points.size * pointByteSize)
        buffer.order(ByteOrder.BIG_ENDIAN)
        points.forEach { po ->
            buffer.apply {
                putInt(po.time)
                putInt(po.lon)
                putInt(po.lat)
                put(po.passTimeStamp)
                putShort(po.distance)
                put(po.accuracy)
                putShort(po.roadType)
                putFloat(po.altitude)
                putInt(po.direction)
                repeat(9) { put(0) }
            }
        }
        // array() returns the whole backing array. Because of the fixed size, that is exactly the
        // written records.
        return buffer.array()
    }

    /**
     * kotlinx Mutex is not reentrant. A block run under withLock must call dao directly, never
     * another locked method here, or it suspends forever.
     */
    private val mutex = Mutex()

    // Runs the block while holding the repository's mutex.
    suspend fun <T> withLock(
        block: suspend () -> T
    ): T {
        mutex.lock()
        return try {
            block()
        } finally {
            // The finally releases the lock even when block throws or is cancelled, so later calls
            // are not blocked.
            mutex.unlock(null)
        }
    }

    suspend fun insertHeader(header: DorveRenHeaderEntity): Long = withLock {
        dao.insertHeader(header)
    }

    suspend fun getHeaderById(id: Int): DorveRenHeaderEntity? = withLock {
        dao.getHeaderById(id)
    }

    suspend fun getLatestHeader(): DorveRenHeaderEntity? = withLock {
        dao.getLatestHeader()
    }

    suspend fun getAllHeaders(): List<DorveRenHeaderEntity> = withLock {
        dao.getAllHeaders()
    }

    suspend fun updateHeader(header: DorveRenHeaderEntity): Unit = withLock {
        dao.updateHeader(header)
    }

    suspend fun deleteHeader(header: DorveRenHeaderEntity): Unit = withLock {
        dao.deleteHeader(header)
    }

    /**
     * Loads every header only to test for emptiness.
     */
    suspend fun hasData(): Boolean = withLock {
        dao.getAllHeaders().isNotEmpty()
    }

    suspend fun deleteAllHeaders(): Unit = withLock {
        dao.deleteAllHeaders()
    }

    suspend fun insertPoint(point: DorveRenPointEntity): Long = withLock {
        dao.insertPoint(point)
    }

    suspend fun insertPoints(points: List<DorveRenPointEntity>): Unit = withLock {
        dao.insertPoints(points)
    }

    suspend fun getPointsByHeaderId(headerId: Int): List<DorveRenPointEntity> = withLock {
        dao.getPointsByHeaderId(headerId)
    }

    suspend fun deletePointsByHeaderId(headerId: Int): Unit = withLock {
        dao.deletePointsByHeaderId(headerId)
    }

    suspend fun deleteAllPoints(): Unit = withLock {
        dao.deleteAllPoints()
    }

    /**
     * Deletes headers only, through the same DAO call as deleteAllHeaders.
     */
    suspend fun deleteAllData(): Unit = withLock {
        dao.deleteAllHeaders()
    }

    /**
     * Uploads only the newest header's points. It returns false without a request when there is no
     * header or it has no points. It also returns false when the request fails or throws.
     */
    suspend fun send(context: Context, bikeId: String?): Boolean = withLock {
        try {
            val header = dao.getLatestHeader() ?: return@withLock false
            val points = dao.getPointsByHeaderId(header.id)
            if (points.isEmpty()) return@withLock false
            val body = pointsToBytes(points).toRequestBody()
            // Null header fields fall back to values formatted from header.startTime, but
            // positioningEnd uses the current time. The yyyyMMddkkmmss pattern gives 14 digits
            // with kk as a 1 to 24 hour, so 00:30:15 formats its time part as 243015.
            val calendarStart = Calendar.getInstance().apply { timeInMillis = header.startTime }
            val calendarEnd = Calendar.getInstance()
            val response = api.postDorveRen(
                title = header.title ?: DateFormat.format("MM月dd日のツーリング", calendarStart).toString(),
                logDate = header.logDate ?: DateFormat.format("yyyyMMdd", calendarStart).toString(),
                positioningStart = header.positioningStart ?: DateFormat.format("yyyyMMddkkmmss", calendarStart).toString(),
                positioningEnd = header.positioningEnd ?: DateFormat.format("yyyyMMddkkmmss", calendarEnd).toString(),
                datum = header.datum.toString(),
                surveyType = header.logType.toString(),
                bikeId = bikeId,
                body = body
            )
            // A missing result counts as failure, so the data stays for a later try.
            val success = response.result?.code == "200"
            if (success) {
                // Removes every header, not only the one just sent.
                dao.deleteAllHeaders()
            }
            success
        } catch (e: Exception) {
            // Any exception, including one from the DAO, is logged and turned into false.
            Timber.e(e, "DorveRen send failed")
            false
        }
    }
    /**
     * Takes the lock through deleteAllData, so it must not be called from inside withLock.
     */
    suspend fun clearAll(): Unit = deleteAllData()
    /**
     * Read from preferences on every access. It is false when nothing was saved yet.
     */
    val isAutoGetDorveRen: Boolean
        get() = pref.app.getPrefBoolean(
            "travel_log_config_v2",
            "pref_key_auto_get_travel_log",
            false
        )

    /**
     * Writes the same group and key the getter reads.
     */
    fun saveAutoGetDorveRen(enabled: Boolean) {
        pref.app.putPrefBoolean(
            "travel_log_config_v2",
            "pref_key_auto_get_travel_log",
            enabled
        )
    }
}
