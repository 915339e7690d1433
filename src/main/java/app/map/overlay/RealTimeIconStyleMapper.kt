/*
 * Styles a spot with one of a family of centred icons chosen by its real-time info string, scaled
 * by the host per spot and visible from zoomMin to the maximum zoom.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import map.traffic.AnchorPosition
import com.sysazo.local.bike.R
/** Real time icon style mapper. */
internal class RealTimeIconStyleMapper(
    private val zoomMin: Float,
    private val host: TourismSpotStyler
) : INTElnoRixLetteringStyleMapper {
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo {
        val builder = NTElnoRixLetteringStyleInfo.builder()
        // Only the exact strings listed have their own drawable; any other value, such as "19" or
        // null, falls back to the base icon, so a spot without a code still shows a marker.
        // Matching is by whole string, so "012" or " 12" also falls back.
        val label = NTElnoRixLetteringLabelStyle.icon(
            when (spot.getRealTimeInfo()) {
                "12" -> R.drawable.map_icon_0101017001_12
                "13" -> R.drawable.map_icon_0101017001_13
                "14" -> R.drawable.map_icon_0101017001_14
                "15" -> R.drawable.map_icon_0101017001_15
                "16" -> R.drawable.map_icon_0101017001_16
                "17" -> R.drawable.map_icon_0101017001_17
                "18" -> R.drawable.map_icon_0101017001_18
                "22" -> R.drawable.map_icon_0101017001_22
                "23" -> R.drawable.map_icon_0101017001_23
                "24" -> R.drawable.map_icon_0101017001_24
                "25" -> R.drawable.map_icon_0101017001_25
                "26" -> R.drawable.map_icon_0101017001_26
                else -> R.drawable.map_icon_0101017001
            },
            AnchorPosition.CENTER
        ).apply { setLabelScale(host.getSpotScale(spot)) }
        // Unlike the badge mapper, nothing is added on top of the icon.
        return builder
            .labelStyle(label)
            .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
            .build()
    }
}
