/*
 * A location segment that carries its data and keeps its own copy of the coordinates, refreshed by
 * both setters, which tryClick searches for the point nearest a tap.
 */
package fenvovia

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.fenvovia.NTFenvoViaData
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment

class FenvoViaSegment(val fenvoViaData: NTFenvoViaData) : NTNvLocationSegment() {
    /**
     * 座標リスト
     */
    var locations = mutableListOf<NTGeoLocation>()

    init {
        setTolerance(1800)
        setReductZoomLevel(13f)
    }

    /**
     * 座標リストを設定する
     *
     * @param locationList 座標リスト
     */
    override fun setLocationIntegerList(locationList: List<List<Int>>) {
        super.setLocationIntegerList(locationList)
        locations.clear()
        for (location in locationList) {
            // Index 1 of each pair is passed as the first constructor argument and index 0 as the
            // second.
            locations.add(NTGeoLocation(location[1], location[0]))
        }
    }

    override fun setLocationList(locationList: List<NTGeoLocation>) {
        super.setLocationList(locationList)
        // toMutableList copies the list, so later changes to the caller's list do not reach these
        // coordinates.
        locations = locationList.toMutableList()
    }
}
