package parts

import com.sysazo.naviparts.NaviPartsFragment

/**
 * Posted to the UI thread after NaviPartsFragment changed its overlay: refreshes the compass
 * sensor, which runs only while a shown part has the compass enabled.
 */
class OverlayRefreshTask(private val fragment: NaviPartsFragment) : Runnable {

    override fun run() {
        fragment.updateCompassSensor()
    }
}
