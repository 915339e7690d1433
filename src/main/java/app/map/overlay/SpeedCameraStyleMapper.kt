/*
 * Styles every speed camera spot with the same centred icon plus a speed camera vision addition,
 * visible from zoomMin up to the map's maximum zoom.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringAdditionStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.setting.ElnoRixTop
import map.traffic.AnchorPosition

/** Speed camera style mapper. */
internal class SpeedCameraStyleMapper(
    private val zoomMin: Float,
    private val host: TourismSpotStyler
) : INTElnoRixLetteringStyleMapper {
    /**
     * The icon comes from ElnoRixTop.ORBIS, not from the spot data, so all spots share one icon.
     */
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo =
        NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.icon(
                    ElnoRixTop.ORBIS.iconId,
                    AnchorPosition.CENTER
                ).apply {
                    addAdditionStyle(NTElnoRixLetteringAdditionStyle.speedCameraVision())
                    // Scale comes straight from the host's spot size setting rather than
                    // getSpotScale, so it does not vary with the spot's data.
                    setLabelScale(host.spotSize.scale)
                }
            )
            .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
            .build()
}
