package graphics.overlay

import com.sysazo.components.common.location.NTGeoLocation
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The drag-capture overlay: while capturing, the points the finger drags over the map are
 * collected as a line drawn in [style]; when the drag ends the [listener] gets the traced
 * locations (e.g. to add them as a polygon figure). Readers and writers hold [lock].
 */
class RouteLineOverlay {

    enum class CaptureState {
        /** Capturing was started; no point yet. */
        INIT,
        /** The finger is dragging; points are being added. */
        DRAGGING,
        /** The drag ended and the listener was told. */
        FINISHED,
    }

    /** Hears the locations of a finished drag, in the order they were traced. */
    fun interface CaptureListener {
        fun onCaptured(locations: List<NTGeoLocation>)
    }

    val lock = ReentrantLock()
    var listener: CaptureListener? = null
    var style: RouteLineStyle = RouteLineStyle()
    var state: CaptureState = CaptureState.INIT
    var isCapturing: Boolean = false

    /** The traced locations of the current drag. */
    val locations: MutableList<NTGeoLocation> = ArrayList()

    /** Drops the traced line; the overlay stops capturing. */
    fun reset() = lock.withLock {
        locations.clear()
        state = CaptureState.INIT
        isCapturing = false
    }

    /** A point of the drag; ignored while not capturing. */
    fun addLocation(location: NTGeoLocation) = lock.withLock {
        if (!isCapturing) return@withLock
        locations.add(location)
        state = CaptureState.DRAGGING
    }

    /** The drag ended: capturing stops and the listener gets the traced locations. */
    fun finish() {
        val traced: List<NTGeoLocation>
        val target: CaptureListener?
        lock.withLock {
            if (!isCapturing) return
            isCapturing = false
            state = CaptureState.FINISHED
            traced = ArrayList(locations)
            target = listener
        }
        target?.onCaptured(traced)
    }
}
