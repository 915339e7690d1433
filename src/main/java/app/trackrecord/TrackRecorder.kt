package app.trackrecord

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.map.MapContext

/**
 * The rider's footprint track: while recording, the map's cursor adds its positions here.
 * Recording runs between [start] and [stop]; [record] outside that keeps nothing.
 */
object TrackRecorder {
    private val points = mutableListOf<NTGeoLocation>()

    @Volatile
    private var recording = false

    @JvmStatic
    fun isRecording(): Boolean = recording

    @JvmStatic
    @Synchronized
    fun start() {
        points.clear()
        recording = true
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        recording = false
    }

    /** Adds [location] to the track; the map context is where the footprint is drawn. */
    @JvmStatic
    @Synchronized
    fun record(mapContext: MapContext, location: NTGeoLocation) {
        if (recording) points.add(location)
    }

    /** The positions recorded so far, oldest first. */
    @JvmStatic
    @Synchronized
    fun getPoints(): List<NTGeoLocation> = points.toList()
}
