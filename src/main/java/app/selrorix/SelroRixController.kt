/*
 * Records positioning log entries on a dedicated handler thread: the public methods only post
 * messages, and the handler runs them one at a time in the order they were queued. A start message
 * validates the log directory and installs a config and sender. Each batch of entries then goes to
 * the database and is uploaded once the configured interval has passed. Independently, when a file
 * store option is set, each batch is appended to a size-capped log file, and the oldest file is
 * deleted once too many accumulate. A close message uploads what remains and releases the sender,
 * and destroy shuts the thread down.
 */
package app.selrorix

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.localstore.InsertLogAction
import app.positioning.log.LogData
import io.PosLogSender
import selrorix.LogFileFinder
import selrorix.LogSaver
import valrorio.ValroRioConfig
import valrorio.ValroRioStore
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class SelroRixController(context: Context) {
    companion object {
        private const val MSG_START_WRITING_LOG = 0
        private const val MSG_CLOSE_LOG_WRITER = 1
        private const val MSG_SET_FILE_OPTION = 2
        private const val MSG_CLEAR_FILE_OPTION = 3
        private const val MSG_LOG_ENTRIES = 10
        private const val MSG_DELETE_ALL_FILES = 40
        private const val MSG_INITIALIZE = 98
        private const val MSG_DESTROY = 99

        // a new log file is started once the newest one exceeds this size
        private const val MAX_FILE_SIZE = 512000

        // the oldest log file is removed once the stored files may exceed this size
        private const val MAX_TOTAL_SIZE = 3145728
    }

    /**
     * Both are created by the initialize message on the handler thread and are null until it runs.
     */
    private var fileManager: LogFileFinder? = null
    private var logWriter: LogSaver? = null

    private val looper: Looper
    private val handler: Handler

    init {
        val threadName = "SelroRixController@${hashCode()}"
        val thread = HandlerThread(threadName)
        thread.start()
        looper = thread.looper
        // Every branch returns true when it handles its message; unknown codes return false, so
        // the handler falls back to its own handleMessage.
        handler = Handler(looper, Handler.Callback { message ->
            when (message.what) {
                MSG_INITIALIZE -> {
                    if (fileManager == null) {
                        fileManager = LogFileFinder()
                    }
                    if (logWriter == null) {
                        logWriter = LogSaver(context)
                    }
                    true
                }

                MSG_LOG_ENTRIES -> {
                    // Anything but an array is ignored, and non-LogData elements are dropped.
                    val objects = message.obj as? Array<*> ?: return@Callback true
                    val logEntries = objects.filterIsInstance<LogData>().toTypedArray()
                    logWriter?.let { writer ->
                        val config = writer.config ?: return@let
                        for (logData in logEntries) {
                            writer.database.dispatch(InsertLogAction(logData))
                        }
                        val now = SystemClock.elapsedRealtime()
                        val lastUploadTime = writer.lastUploadTime
                        // The first batch of a session only sets the clock. After that, once
                        // uploadIntervalSec × 1000 ms have passed (60 s gives 60000 ms) and the
                        // upload returns true, the time is reset. A failed upload leaves the time
                        // as it was, so it is retried on the next batch.
                        if (lastUploadTime == 0L) {
                            writer.lastUploadTime = now
                        } else if (now - lastUploadTime >= config.uploadIntervalSec * 1000 && writer.upload(config)) {
                            writer.lastUploadTime = now
                        }
                    }
                    fileManager?.let { finder ->
                        val dateFormat = finder.dateFormat
                        val store = finder.option ?: return@Callback true
                        // Newest and oldest are chosen by file name, not by modification time.
                        var logFile = finder.listLogFiles().maxByOrNull { it.name }
                        if (logFile == null || logFile.length() > MAX_FILE_SIZE) {
                            val date = dateFormat.format(Calendar.getInstance(Locale.getDefault()).time)
                            logFile = File(store.logDir, "SelroRix_$date.log")
                        }
                        try {
                            finder.option?.logDir?.mkdirs()
                            // Opened in append mode, so each batch adds to the current file.
                            FileOutputStream(logFile, true).use { stream ->
                                OutputStreamWriter(stream, Charsets.UTF_8).use { streamWriter ->
                                    BufferedWriter(streamWriter, 8192).use { bufferedWriter ->
                                        stream.channel.size()
                                        for (logData in logEntries) {
                                            bufferedWriter.write(logData.toLogLine())
                                            bufferedWriter.newLine()
                                        }
                                        bufferedWriter.flush()
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // the entries are dropped when the file can't be written
                        }
                        // Deletion starts only when (count − 1) × 512000 reaches 3145728: with 7
                        // files, 3072000 is still below it, and with 8 files, 3584000 is not. At
                        // most one file is removed per batch.
                        if (finder.option == null || MAX_TOTAL_SIZE > (finder.listLogFiles().size - 1) * MAX_FILE_SIZE) {
                            return@Callback true
                        }
                        val oldest = finder.listLogFiles().minByOrNull { it.name } ?: return@Callback true
                        oldest.delete()
                    }
                    true
                }

                MSG_SET_FILE_OPTION -> {
                    // Sets the store whose logDir receives the file copies of each batch.
                    val option = message.obj as? ValroRioStore ?: return@Callback true
                    fileManager?.option = option
                    true
                }

                MSG_CLEAR_FILE_OPTION -> {
                    fileManager?.option = null
                    true
                }

                MSG_START_WRITING_LOG -> {
                    val option = message.obj as? ValroRioConfig ?: return@Callback true
                    val writer = logWriter ?: return@Callback true
                    val writerContext = writer.context
                    // Only one session at a time; a start while writing is ignored.
                    if (writer.config != null) {
                        return@Callback true
                    }
                    val logDir = File(option.logDirectory)
                    // An existing path must be a writable directory; a missing one counts as
                    // writable only if it can be created.
                    val writable = if (logDir.exists()) {
                        logDir.takeIf { it.isDirectory }?.canWrite() ?: false
                    } else {
                        logDir.mkdirs()
                    }
                    if (!writable) {
                        return@Callback true
                    }
                    writer.config = option
                    // A reset to 0 makes the next batch start the upload clock instead of
                    // uploading at once.
                    writer.lastUploadTime = 0L
                    val account = option.account
                    val accountId = account.accountId
                    val accessKey = account.accessKey
                    // a blank id in the config falls back to the id kept in the preferences
                    val uuid = option.uuid.takeUnless { it.isBlank() } ?: run {
                        val preferences = writerContext.getSharedPreferences(
                            "preference_name_positioning_log", Context.MODE_PRIVATE,
                        )
                        var storedUuid = preferences.getString("preference_key_uuid", null)
                        // A missing or blank stored id is replaced by a random UUID and saved, so
                        // later sessions reuse it.
                        if (storedUuid == null || storedUuid.isBlank()) {
                            storedUuid = UUID.randomUUID().toString()
                            preferences.edit().putString("preference_key_uuid", storedUuid).apply()
                        }
                        storedUuid
                    }
                    writer.sender = PosLogSender(
                        writerContext,
                        PosLogSender.Settings(
                            accountId,
                            accessKey,
                            uuid,
                            option.label,
                            option.datum,
                            option.logDirectory,
                            option.mode,
                        ),
                    )
                    true
                }

                MSG_CLOSE_LOG_WRITER -> {
                    val writer = logWriter ?: return@Callback true
                    val config = writer.config
                    // Clearing the config first means no later batch is inserted or uploaded; the
                    // final upload runs with the saved copy.
                    writer.config = null
                    if (config != null) {
                        writer.upload(config)
                    }
                    writer.sender?.release()
                    writer.sender = null
                    true
                }

                MSG_DELETE_ALL_FILES -> {
                    fileManager?.let { finder ->
                        finder.listLogFiles().forEach { file ->
                            file.delete()
                        }
                    }
                    true
                }

                MSG_DESTROY -> {
                    val controller = this@SelroRixController
                    // These only queue messages, and quitSafely still delivers messages that are
                    // already due, so the close and clear run after this handler returns.
                    controller.closeWriter()
                    controller.clearFileOption()
                    logWriter?.let { writer ->
                        writer.sender?.release()
                        writer.database.close()
                    }
                    controller.looper.quitSafely()
                    true
                }

                else -> false
            }
        })
        // 初期化メッセージ (必ずスレッドのメッセージキューから処理される)
        Message.obtain(handler, MSG_INITIALIZE).sendToTarget()
    }

    fun closeWriter() {
        Message.obtain(handler, MSG_CLOSE_LOG_WRITER).sendToTarget()
    }

    /**
     * Reads the current state from the caller's thread, so a set or clear that is still queued is
     * not yet reflected.
     */
    fun hasFileOption(): Boolean {
        return fileManager?.option != null
    }

    /**
     * True from a successful start until its close message is handled.
     */
    fun isWriting(): Boolean {
        return logWriter?.config != null
    }

    /**
     * The entries are written later on the handler thread, in the order they were posted.
     */
    fun postLogData(logEntries: Array<LogData>) {
        Message.obtain(handler, MSG_LOG_ENTRIES, logEntries).sendToTarget()
    }

    fun clearFileOption() {
        Message.obtain(handler, MSG_CLEAR_FILE_OPTION).sendToTarget()
    }
}
