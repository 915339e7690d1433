/*
 * Moves buffered positioning-log rows from SQLite into a gzip file, then starts an upload.
 * saveLogs reads every row's data column and writes each as a line of a timestamped .gz file in
 * config.logDir. It clears the table only after the write succeeds, then submits an upload task
 * for the upload directory's .gz files under the sender's lock, unless one is still running.
 */
package selrorix

import android.content.Context
import android.database.sqlite.SQLiteException
import io.PosLogSender
import app.localstore.ClearLogAction
import app.localstore.LogDatabase
import logger.PositioningLogger
import logging.LogUtil
import valrorio.ValroRioConfig
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.GZIPOutputStream
import kotlin.text.Charsets

/**
 * 取得したログデータをファイルに出力する
 */
internal class LogSaver(private val context: Context) {

    private val database = LogDatabase()
    private val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    private var lastSaveTime: Long = 0
    var logData: ValroRioConfig? = null
    var uploader: PosLogSender? = null

    init {
        try {
            // If opening fails, database stays null, so saveLogs reads no rows and returns false.
            val logOpenHelper = LogDatabase.LogOpenHelper(context, "positioninglogdata.db", null, 1)
            database.database = logOpenHelper.writableDatabase
        } catch (e: SQLiteException) {
            LogUtil.logException(LogDatabase.TAG, e)
        }
    }

    fun saveLogs(config: ValroRioConfig): Boolean {
        val data = database.database?.query("positioning_log_data", null, null, null, null, null, null)?.use { c ->
            val dataList = ArrayList<String>()
            while (c.moveToNext()) {
                dataList.add(c.getString(c.getColumnIndex("data")))
            }
            dataList
        } ?: emptyList()
        // False means there was nothing to save.
        if (data.isEmpty()) {
            return false
        }

        val date = Calendar.getInstance(Locale.getDefault())
        val dateStr = dateFormat.format(date.time)
        // The name carries a yyyyMMddHHmmss stamp, so two saves within the same second write to
        // the same file; the later one is appended as a further gzip member.
        val outputFile = File(config.logDir, "SelroRix_$dateStr.gz")

        try {
            // Opened in append mode, so an existing file of the same name is extended, not
            // replaced.
            GZIPOutputStream(FileOutputStream(outputFile, true)).use { gzipped ->
                OutputStreamWriter(gzipped, Charsets.UTF_8).use { streamWriter ->
                    BufferedWriter(streamWriter, 8192).use { writer ->
                        data.forEach {
                            writer.write(it)
                            writer.newLine()
                        }
                        writer.flush()
                    }
                }
            }
        } catch (e: IOException) {
            PositioningLogger.log("exception during saving data : $outputFile")
            // On a write failure the table is left intact, so the rows are retried on the next
            // save.
            return false
        }

        // Clearing comes after a successful write, so rows are never dropped before reaching a
        // file.
        database.runInTransaction(ClearLogAction)

        // 実行中のタスクがなければ gz ファイルの送信タスクを開始する
        uploader?.let { sender ->
            synchronized(sender.lock) {
                if (sender.executor.isShutdown) return@synchronized
                // Skips when the previous upload future is still running.
                if (sender.future?.takeIf { !it.isDone } != null) return@synchronized
                val uploadDir = File(sender.config.uploadPath).takeIf { it.exists() && it.isDirectory }
                    ?: return@synchronized
                val files = uploadDir.listFiles()
                    ?.toList()
                    ?.filter { it.isFile && it.extension == "gz" } as MutableList<File>?
                if (!files.isNullOrEmpty()) {
                    // batchUpload selects which task type receives the file list.
                    val task = if (sender.batchUpload) sender.BatchUploadTask(files) else sender.FileUploadTask(files)
                    sender.future = sender.executor.submit(task)
                }
            }
        }
        // True once the rows are saved and cleared, whether or not an upload was started.
        return true
    }
}
