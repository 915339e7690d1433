/*
 * Picks a tourism spot's label style. It returns nothing when catch copy is hidden and the default
 * icon for spots without the top-ranking tag. Top-ranking spots with a guide image get a cached
 * style, or the default icon while Glide loads a circle-cropped image.
 */
package app.map.overlay

import com.sysazo.value.elnorix.TourismIconStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.local.bike.data.setting.ElnoRixTourism
import app.drawable2.DrawableRes

internal class TourismLetteringStyleMapper(
    private val iconScale: Float,
    private val host: TourismSpotStyler,
) : INTElnoRixLetteringStyleMapper {
    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo? {
        val catchCopyVisibility = host.catchCopyVisibility
        val styleInfoCache = host.styleInfoCache

        if (catchCopyVisibility == TourismIconStyle.NONE) return null

        val scale = iconScale

        if (!spot.tags.contains(ElnoRixTourism.TOURISM_TOPRANKING.tags.first())) {
            return host.createTourismLabelStyle(spot.name, DrawableRes.map_icon_tourism_default, scale)
        }

        // Spots whose "providerId-spotId" key is in the host's extraTags get no style.
        if (host.extraTags.contains("${spot.providerId}-${spot.spotId}")) return null

        spot.elnoRixTravelGuide?.travelGuideImage?.webpUrl?.let { url ->
            styleInfoCache[spot]?.let { return it }

            // The load runs asynchronously and TourismImageCallback receives the result, so this
            // call returns the default icon for now.
            Glide.with(host.layoutInflater.context).load(url)
                .apply(RequestOptions().fitCenter().circleCrop())
                .listener(TourismImageCallback(host, spot, scale)).submit()

            return host.createTourismLabelStyle(spot.name, DrawableRes.map_icon_tourism_default, scale)
        }

        // Top-ranking spots without an image URL get the default icon, which is also stored in the
        // cache under the spot.
        return host.createTourismLabelStyle(spot.name, DrawableRes.map_icon_tourism_default, scale).also {
            styleInfoCache[spot] = it
        }
    }
}
