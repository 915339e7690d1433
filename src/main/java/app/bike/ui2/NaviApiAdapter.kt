/*
 * Adapts NaviApi to ResultSink: enabled while navigating, it speaks each result message with its
 * code through the navigation speech session and labels results with the current route id, or null
 * without a route.
 */
package app.bike.ui2

import app.bridge.ResultSink
import app.mapnavi.NaviApi
import app.tts.TtsSession
import app.util8.getCarRouteSummary

class NaviApiAdapter(
    private val naviApi: NaviApi,
) : ResultSink {
    override val isEnabled: Boolean
        get() = naviApi.isNavigating()

    override fun setResult(code: Int, message: String) {
        naviApi.ttsSession.speak(
            arrayOf(message),
            code,
            2,
            TtsSession.MediaType2.NONE,
        )
    }

    override fun getLabel(): String? {
        return naviApi.route?.getCarRouteSummary()?.routeId
    }
}
