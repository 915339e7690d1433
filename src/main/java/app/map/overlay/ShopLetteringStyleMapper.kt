package app.map.overlay

import map.traffic.AnchorPosition
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.setting.ElnoRixBikeShop

internal class ShopLetteringStyleMapper(
    private val minZoom: Float,
    private val styleHost: TourismSpotStyler,
) : INTElnoRixLetteringStyleMapper {
    override fun getStyle(data: NTElnoRixData): NTElnoRixLetteringStyleInfo? {
        val key = TourismSpotStyler.buildSpotKey(data)

        val matchedShops = TourismSpotStyler.bikeShops
            .filter { shop -> shop.tags.any { tag -> data.tags.contains(tag) } }

        // A tag match wins. A spot tagged only OTHER reuses the brand last matched under its key.
        // Anything else gets an empty list and is styled as OTHER below.
        val shops = if (matchedShops.isNotEmpty()) {
            if (key != null) {
                // Remember the matched brand for this spot, evicting the oldest entries beyond the limit
                val cache = styleHost.gasPriceSwitchMapping
                val brand = matchedShops.first()
                // Removing before re-inserting moves the key to the end when entries keeps
                // insertion order, so the first key is the least recently matched one.
                synchronized(cache.shops) {
                    cache.shops.remove(key)
                    cache.shops[key] = brand
                    while (cache.shops.size > cache.maxSize) {
                        val oldestKey = cache.shops.keys.firstOrNull() ?: break
                        cache.shops.remove(oldestKey)
                    }
                }
            }
            matchedShops
        } else if (data.tags.contains(ElnoRixBikeShop.OTHER.tags.first())) {
            val cachedShop = if (key != null) {
                val cache = styleHost.gasPriceSwitchMapping
                synchronized(cache.shops) {
                    cache.shops[key]
                }
            } else {
                null
            }
            listOfNotNull(cachedShop)
        } else {
            emptyList()
        }

        // Shops found but none with a visible tag means no style for the spot. Only an empty list
        // falls back to OTHER. The visible tags are the ones the spot layer hands the styler as
        // excludedTags (the selected tags left after its exclusions).
        val shopStyle = if (shops.isNotEmpty()) {
            shops.firstOrNull { shop ->
                shop.tags.any { tag -> styleHost.excludedTags.contains(tag) }
            } ?: return null
        } else {
            ElnoRixBikeShop.OTHER
        }

        val style = NTElnoRixLetteringLabelStyle
            .icon(shopStyle.iconId, AnchorPosition.CENTER)
            .apply {
                // Spot scale and brand icon scale multiply, e.g. 1.2 × 0.5 gives 0.6.
                setLabelScale(
                    styleHost.getSpotScale(data) * BrandIconScales.getBrandIconScale(styleHost.layoutInflater.context, shopStyle.iconId)
                )
            }

        return NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(style)
            .zoomRange(NTZoomRange(minZoom, MapConfig.ZOOM_MAX_LEVEL))
            .build()
    }
}
