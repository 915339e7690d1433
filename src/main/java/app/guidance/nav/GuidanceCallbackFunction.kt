/*
 * Function object whose work depends on tag. With tag 0, owner is a HudController and the call
 * handles a completed reroute: it resets navState to -1, marks navigation as started and asks the
 * controller to send a reroute if needed. Any other tag treats owner as an NTNvGuidanceResult and
 * obj as an index, and returns that guide point's travel time.
 */
package app.guidance.nav

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult
import timber.log.Timber
import app.map.control.MapResult

class GuidanceCallbackFunction(private val owner: Any?, private val tag: Int) : (Any?) -> Any {
    /**
     *
     * @param obj the function's first argument
     * @return the function result
     */
    override fun invoke(obj: Any?): Any {
        // The casts of owner and obj throw ClassCastException when their types don't match what
        // the tag expects.
        when (tag) {
            0 -> {
                val hudController = owner as HudController
                obj as MapResult<*, *>
                val writer = Timber.Forest
                writer.tag("SHOEI")
                writer.d("SHOEIREROUTE:onRerouteCompleted")
                hudController.navState = -1
                hudController.navStarted = true
                hudController.sendRerouteIfNeed()
                return Unit
            }

            else -> {
                val ntNvGuidanceResult = owner as NTNvGuidanceResult
                val index = obj as Int
                // Stays -1 when acquire() is false; release() runs only after acquire() returned true.
                var travelTime = -1
                if (ntNvGuidanceResult.acquire()) {
                    travelTime = ntNvGuidanceResult.ndkNvGuidanceResultGetGpTravelTime(
                        ntNvGuidanceResult.nativePointer,
                        -1,
                        index
                    )
                    ntNvGuidanceResult.release()
                }
                return travelTime
            }
        }
    }
}
