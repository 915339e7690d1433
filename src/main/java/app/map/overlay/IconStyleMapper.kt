/*
 * Styles every spot as the same centred icon, visible from zoomMin up to the map's maximum zoom,
 * sized per spot by the host.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import map.traffic.AnchorPosition

/** Icon style mapper. */
internal class IconStyleMapper(
    private val iconId: Int,
    private val zoomMin: Float,
    private val host: TourismSpotStyler
) : INTElnoRixLetteringStyleMapper {
    /**
     * No text or badge is added; only the icon, its scale and the zoom range are set.
     */
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo =
        NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.icon(iconId, AnchorPosition.CENTER).apply {
                    val scaleFromSize = host.getSpotScale(spot)
                    val scale = BrandIconScales.getBrandIconScale(host.layoutInflater.context, iconId)
                    // Final scale is the spot's size scale times the brand factor for this icon;
                    // for example 1.2 and 0.5 give 0.6.
                    setLabelScale(scaleFromSize * scale)
                }
            )
            .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
            .build()
}
