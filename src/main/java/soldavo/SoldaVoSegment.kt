/*
 * Extends the native location segment with a Kotlin-side copy of its points and visibility, so
 * that hit-testing can read them directly. Each setter calls the superclass first and then mirrors
 * the value. The tolerance and reduction zoom level are fixed once in init.
 */
package soldavo

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment

class SoldaVoSegment(
    @JvmField val regulationData: NTSoldaVoData
) : NTNvLocationSegment() {

    companion object {
        private const val TOLERANCE = 1800
        private const val REDUCT_ZOOM_LEVEL = 13f
    }

    @JvmField var locations: MutableList<NTGeoLocation> = ArrayList()
    @JvmField var visible = true

    init {
        setTolerance(TOLERANCE)
        setReductZoomLevel(REDUCT_ZOOM_LEVEL)
    }

    val isForward: Boolean
        get() = regulationData.direction == 1

    override fun setLocationIntegerList(locationList: List<List<Int>>) {
        super.setLocationIntegerList(locationList)
        locations.clear()
        for (list in locationList) {
            // Each pair is read with index 1 as latitude and index 0 as longitude.
            locations.add(NTGeoLocation(list[1], list[0]))
        }
    }

    override fun setLocationList(locationList: List<NTGeoLocation>) {
        super.setLocationList(locationList)
        // toMutableList makes a new list, so later changes to the caller's list do not alter
        // locations.
        locations = locationList.toMutableList()
    }

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        this.visible = visible
    }
}
