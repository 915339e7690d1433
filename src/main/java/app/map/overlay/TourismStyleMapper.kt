/*
 * Wraps a delegate mapper so that only the selected tourism spot gets a different style, chosen by
 * whether it is top-ranked and has a travel guide image.
 */
package app.map.overlay

import com.sysazo.local.bike.R
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.local.bike.data.setting.ElnoRixTourism

/** Tourism spot style mapper. */
internal class TourismStyleMapper(
    private val delegate: TourismLetteringStyleMapper,
    private val host: TourismSpotStyler,
    private val baseStyle: NTElnoRixLetteringStyleInfo,
    private val zoomMin: Float
) : INTElnoRixLetteringStyleMapper {
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo? {
        // A null from the delegate is passed on unchanged.
        val defaultStyle = delegate.getStyle(spot) ?: return null
        val selectedId = host.selectedSpotId ?: return defaultStyle
        // The spot's key from buildSpotKey must equal host.selectedSpotId; otherwise, or with
        // nothing selected, the delegate's style stands.
        if (selectedId != TourismSpotStyler.buildSpotKey(spot)) return defaultStyle

        // Checks only the first tag of the top-ranking category; first() throws if that tag list
        // is empty.
        val isTopRanking = spot.getTags().contains(ElnoRixTourism.TOURISM_TOPRANKING.tags.first())
        val travelGuideImageUrl = if (isTopRanking) {
            spot.getElnoRixTravelGuide()?.travelGuideImage?.webpUrl
        } else {
            null
        }
        if (isTopRanking && travelGuideImageUrl != null) return baseStyle

        // Any other selected spot gets a tourism pin label titled with its name.
        val title = spot.getName()
        return host.createTourismLabelStyle(title, R.drawable.map_spot_pin_tourism, zoomMin)
    }
}
