/*
 * Uploads log files as raw POST bodies to the configured URL, attaching fixed identifying headers,
 * from Runnable tasks run on one single-thread executor. A SQLite table, send_retry_t, counts the
 * attempts for each file. A file whose upload gets no response or HTTP 500 stays on disk while its
 * stored count is below 3. Every other file is passed to enqueueFile and deleted. The lock keeps
 * shutdown and closing the database in step: close() closes the database only when no send is
 * pending, and otherwise a task that finishes after shutdown closes it.
 */
package io

import android.content.Context
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.os.Build
import app.localstore.InsertRetryAction
import app.localstore.RetryQueueDatabase
import app.localstore.UpdateRetryAction
import app.util2.NtLog
import com.sysazo.components.common.location.NTDatum
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class PosLogSender(private val context: Context, config: Config) {

    private val logDb = RetryQueueDatabase().apply {
        // If opening fails, the error is only logged and database is not assigned here; SendTask
        // then treats the retry table as unavailable and deletes failed files instead of keeping
        // them.
        try {
            val dbHelper = RetryQueueDatabase.RetryQueueOpenHelper(context, "positioning_log_send.db", null, 1)
            database = dbHelper.writableDatabase
        } catch (exception: SQLiteException) {
            NtLog.logException(RetryQueueDatabase.TAG, exception)
        }
    }

    data class Config(
        val url: String,
        val apiKey: String,
        val uuid: String,
        val serviceName: String,
        val datum: NTDatum,
        val sendLogDirPath: String,
        val sendMaxFileSizeByte: Int
    )

    private abstract inner class FileTask(val files: MutableList<File>) : Runnable

    /**
     * Builds a fresh Config from the argument's fields, so this property holds its own instance
     * rather than the caller's object.
     */
    private val config: Config = Config(
        config.url,
        config.apiKey,
        config.uuid,
        config.serviceName,
        config.datum,
        config.sendLogDirPath,
        config.sendMaxFileSizeByte
    )
    private val lock = Any()
    private val executor = Executors.newSingleThreadExecutor()

    public var pendingSend: Future<*>? = null

    /**
     * Connection failures are not retried inside the client, so a failed attempt reaches invoke as
     * an IOException and goes through the retry table instead; the pool keeps at most one idle
     * connection, for five minutes.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        cache(null)
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        writeTimeout(15, TimeUnit.SECONDS)
        connectionPool(ConnectionPool(1, 5, TimeUnit.MINUTES))
        retryOnConnectionFailure(false)
    }.build()

    private val mediaType = "application/octet-stream; charset=utf-8".toMediaType()
    private val headers = Headers.Builder().apply {
        add("x-poslog-uuid", config.uuid)
        add("x-poslog-model", Build.MODEL)
        add("x-poslog-service-name", config.serviceName)
        add("x-poslog-os-version", Build.VERSION.RELEASE)
        val packageManager = context.packageManager
        // When the package lookup fails or versionName is null, the app version header is left out
        // rather than sent empty.
        val versionName = packageManager?.let {
            try {
                it.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                NtLog.logException(TAG, e)
                null
            }
        }
        if (null != versionName) {
            add("x-poslog-appli-version", versionName)
        }
        add("x-poslog-datum", config.datum.value.toString())
        add("x-api-key", config.apiKey)
    }.build()

    private var hasMore = true

    fun close() {
        // Holding the lock means that either close() closes the database or the finishing task
        // does, because the task checks isShutdown under the same lock.
        synchronized(lock) {
            if (!executor.isShutdown) {
                executor.shutdown()
            }
            if (pendingSend == null || (pendingSend as Future<*>).isDone) {
                logDb.close()
            }
        }
    }

    private fun createPostRequest(file: File): Request {
        return Request.Builder()
            .url(config.url)
            .headers(headers)
            .post(file.asRequestBody(mediaType))
            .build()
    }

    private fun invoke(request: Request): Response? {
        // An IOException is logged and mapped to null, which counts as a failure that raises the
        // retry count.
        return try {
            httpClient.newCall(request).execute()
        } catch (exception: IOException) {
            NtLog.logWarningException(TAG, exception)
            null
        }
    }

    /** 通信失敗またはサーバーエラーの場合はリトライ回数を増やす */
    private fun isInclementRetryCount(response: Response?): Boolean {
        return response == null || response.code == 500
    }

    /**
     * Returns true for no response, 2xx or 500; any other code, such as 404, ends the batch in
     * SendTask.
     */
    private fun isSendContinue(response: Response?): Boolean {
        return response == null || response.isSuccessful || response.code == 500
    }

    /**
     * Gives up on every file without sending it: each one is recorded through enqueueFile and
     * deleted.
     */
    private inner class DeleteTask(files: MutableList<File>) : FileTask(files) {
        override fun run() {
            files.forEach { file ->
                logDb.enqueueFile(file.name)
                if (!file.delete()) {
                    NtLog.logDebug(TAG, "error: send log file delete")
                }
            }
            synchronized(lock) {
                if (executor.isShutdown) {
                    logDb.close()
                }
            }
        }
    }

    private inner class SendTask(files: MutableList<File>) : FileTask(files) {
        override fun run() {
            // Total bytes across all files. Leading files are discarded unsent until the total no
            // longer exceeds sendMaxFileSizeByte. For example, files of 400, 300 and 200 bytes
            // with a 500 limit: the total is 900, the first file is dropped, the total becomes
            // 500, and the rest are sent.
            var remaining = files.fold(0) { sum, file -> sum + file.length().toInt() }
            while (files.isNotEmpty()) {
                val file = files.removeAt(0)
                if (remaining > config.sendMaxFileSizeByte) {
                    remaining -= file.length().toInt()
                    logDb.enqueueFile(file.name)
                    if (!file.delete()) {
                        NtLog.logDebug(TAG, "error: send log file delete")
                    }
                    continue
                }

                val response = invoke(createPostRequest(file))
                // Only the status code is used, so the body is closed at once to release the
                // connection.
                response?.close()
                if (isInclementRetryCount(response)) {
                    val name = file.name
                    val db = logDb.database
                    val retried: Boolean
                    // The update path is taken when the table is unavailable or a row already
                    // exists for this file; the first failure of a file with no row inserts one.
                    if (db == null || DatabaseUtils.queryNumEntries(db, "send_retry_t", "file_name = ?", arrayOf(name)) != 0L) {
                        // If the table is unavailable or has no count to read, the count stays
                        // Int.MAX_VALUE, so no retry is recorded and the file is deleted below.
                        var retryCount = Int.MAX_VALUE

                        if (db != null) {
                            val cursor = db.query(
                                "send_retry_t",
                                arrayOf("retry_count"),
                                "file_name=?",
                                arrayOf(name),
                                null,
                                null,
                                null
                            )

                            cursor?.use {
                                if (it.moveToNext()) {
                                    retryCount = it.getInt(it.getColumnIndex("retry_count"))
                                }
                            }
                        }
                        var value = false
                        if (retryCount < 3) {
                            val action = UpdateRetryAction(name, retryCount + 1)
                            value = logDb.runInTransaction(action)
                        }
                        retried = value
                    } else {
                        val action = InsertRetryAction(name)
                        retried = logDb.runInTransaction(action)
                    }
                    // リトライ登録できたファイルは削除せずに残す
                    if (retried) {
                        continue
                    }
                }

                // Reached after success, after a rejecting response, or after a failure that could
                // not be recorded for retry.
                logDb.enqueueFile(file.name)
                if (!file.delete()) {
                    NtLog.logDebug(TAG, "error: send log file delete")
                }
                if (!isSendContinue(response)) {
                    break
                }

            }

            // Runs only after a break; the remaining files are recorded and deleted but stay in
            // the list.
            files.forEach { file ->
                logDb.enqueueFile(file.name)
                if (!file.delete()) {
                    NtLog.logDebug(TAG, "error: send log file delete")
                }
            }
            synchronized(lock) {
                // Because the loop above does not remove files from the list, hasMore ends false
                // only when the batch stopped early on a rejecting response.
                hasMore = files.isEmpty()
                if (executor.isShutdown) {
                    logDb.close()
                }
            }
        }
    }

    companion object {
        private val TAG = PosLogSender::class.java.simpleName
    }
}
