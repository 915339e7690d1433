/*
 * Replays a GPX track by saving the incoming GPX to app files and parsing its track points. It
 * then shifts their times so the first point lands at the current wall-clock time and writes them
 * as CSV rows in the cache directory. The replay offset and start time live in preferences:
 * loadReplay sets them to 0 and the current elapsed-realtime value, while clearReplayData deletes
 * both files and zeroes both values. Fewer than two usable rows clears everything and throws an
 * IOException.
 */
package quadevo

import android.content.Context
import android.os.SystemClock
import app.bike.badge.GpxTrackParser
import app.settings.DebugPreference
import app.util8.getPrefInt
import app.util8.putPrefInt
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import org.xmlpull.v1.XmlPullParserException

object QuadeVo {
    private const val CONFIG_DEBUG_SETTING = "CONFIG_DEBUG_SETTING"
    private const val PREF_KEY_GPX_REPLAY_OFFSET = "PREF_KEY_GPX_REPLAY_OFFSET"
    private const val GPX_FILE_NAME = "gpx_replay_source.gpx"
    private const val CSV_FILE_NAME = "gpx_replay.csv"

    /** Source point count from which a replay is reported as truncated */
    private const val MAX_POINT_COUNT = 50000

    /**
     * Result of loadReplay: the CSV file, its non-blank row count, the start offset (0 from
     * loadReplay) and whether the source reached MAX_POINT_COUNT points.
     */
    data class Replay(
        val logFile: File,
        val pointCount: Int,
        val startIndex: Int,
        val isTruncated: Boolean,
    )

    /** Deletes the stored GPX source and replay CSV and resets the replay offset and start time. */
    @JvmStatic
    fun clearReplayData(context: Context) {
        Timber.tag("QuadeVo")
        DebugPreference(context)
        /**
         * The stored offset is read only so the log line shows the value being discarded.
         */
        val startIndex = context.getPrefInt(CONFIG_DEBUG_SETTING, PREF_KEY_GPX_REPLAY_OFFSET, 0)
        Timber.d("cleared. offset=$startIndex")
        File(context.filesDir, GPX_FILE_NAME).delete()
        File(context.cacheDir, CSV_FILE_NAME).delete()
        val debugPreference = DebugPreference(context)
        context.putPrefInt(CONFIG_DEBUG_SETTING, PREF_KEY_GPX_REPLAY_OFFSET, 0)
        debugPreference.setReplayStartTime(0L)
    }

    /**
     * Stores the GPX source, converts its track points into a replay CSV shifted to the current time
     * and starts the replay.
     * @throws IOException 有効な座標が不足している場合
     */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadReplay(context: Context, source: InputStream): Replay {
        val gpxFile = File(context.filesDir, GPX_FILE_NAME)
        gpxFile.outputStream().use { output -> source.copyTo(output) }
        // If the GPX file is absent after copying, replay is null and the clear-and-throw path
        // below runs.
        val replay = if (!gpxFile.exists()) null else gpxFile.inputStream().use { input ->
            GpxTrackParser.parseGpxTrack(input)
        }.drop(0).let { points ->
            if (points.size < 2) return@let null
            // Example: with a first elapsedMillis of 5000 and a current time of T, the offset is
            // T-5000, so the first row gets time T and later rows keep their spacing.
            val offsetTimeMillis = System.currentTimeMillis() - points.first().elapsedMillis
            val dateFormat = SimpleDateFormat("yyyy,MM,dd,HH,mm,ss,SSS", Locale.US)
            val date = Date(offsetTimeMillis)
            val csv = buildString {
                for (point in points) {
                    val latitude = point.latitude
                    val longitude = point.longitude
                    // -180.0 marks a missing coordinate
                    if (latitude == -180.0 ||
                        longitude == -180.0
                    ) continue
                    val datum = date.time + point.elapsedMillis
                    val dateFormatString = dateFormat.format(Date(datum))
                    // Row layout: date fields, two fixed 1 fields, latitude, longitude, bearing,
                    // speed, altitude, an empty field and 5.0; Locale.US keeps '.' as the decimal
                    // separator.
                    append(dateFormatString).append(",1,1,")
                    append("%.7f".format(Locale.US, latitude)).append(',')
                    append("%.7f".format(Locale.US, longitude)).append(',')
                    append("%.1f".format(Locale.US, point.bearing)).append(',')
                    append("%.2f".format(Locale.US, point.speed)).append(',')
                    append("%.1f".format(Locale.US, point.altitude)).append(',')
                    append(",5.0\n")
                }
            }
            // Counts rows, not points: 3 points with one at -180.0 give 2, and the empty line
            // after the final newline is filtered out.
            val pointCount = csv.lines().filterNot(String::isBlank).size
            if (pointCount < 2) return@let null
            val cacheDir = context.cacheDir
            val file = File(cacheDir, CSV_FILE_NAME).also { it.writeText(csv) }
            val debugPreference = DebugPreference(context)
            val startIndex = 0
            context.putPrefInt(CONFIG_DEBUG_SETTING, PREF_KEY_GPX_REPLAY_OFFSET, 0)
            debugPreference.setReplayStartTime(SystemClock.elapsedRealtime())
            // isTruncated uses the parsed point count, not the row count.
            Replay(file, pointCount, startIndex, points.size >= MAX_POINT_COUNT)
        }

        if (replay == null) {
            clearReplayData(context)
            throw IOException("有効な座標が不足しています")
        }
        Timber.tag("QuadeVo")
        Timber.d("started. points=${replay.pointCount} truncated=${replay.isTruncated}")
        return replay
    }
}
