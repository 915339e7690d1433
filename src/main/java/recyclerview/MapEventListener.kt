package recyclerview

import com.sysazo.local.bike.data.tutorial.TutorialBalloonType

/**
 * Receives taps on the tutorial balloons shown over the map.
 */
interface MapEventListener {
    fun onTapBalloon(type: TutorialBalloonType)
}
