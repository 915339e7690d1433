/*
 * Styles a spot as a centred icon that may carry a top-right badge showing its real-time status,
 * scaled by the host per spot and visible from zoomMin to the maximum zoom.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringAdditionStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import map.traffic.AnchorPosition
import com.sysazo.local.bike.R
/** Real time badge style mapper. */
internal class RealTimeBadgeStyleMapper(
    private val iconId: Int,
    private val zoomMin: Float,
    private val host: TourismSpotStyler
) : INTElnoRixLetteringStyleMapper {
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo {
        val builder = NTElnoRixLetteringStyleInfo.builder()
        val label = NTElnoRixLetteringLabelStyle.icon(iconId, AnchorPosition.CENTER).apply {
            // Badges appear only while the host's pendingRefresh is set; the codes "0", "1" and
            // "2" pick the empty, busy and full badges, and any other value, null included, gives
            // 0.
            val badgeIconId = if (host.pendingRefresh) {
                when (spot.getRealTimeInfo()) {
                    "0" -> R.drawable.map_icon_info_empty
                    "1" -> R.drawable.map_icon_info_busy
                    "2" -> R.drawable.map_icon_info_full
                    else -> 0
                }
            } else {
                0
            }
            // 0 acts as the no-badge marker, so the icon is then shown bare.
            if (badgeIconId != 0) {
                addAdditionStyle(
                    NTElnoRixLetteringAdditionStyle.badge(badgeIconId, AnchorPosition.TOP_RIGHT)
                )
            }

            // No brand icon factor is applied here.
            setLabelScale(host.getSpotScale(spot))
        }
        return builder
            .labelStyle(label)
            .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
            .build()
    }
}
