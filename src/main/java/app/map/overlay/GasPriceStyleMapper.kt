/*
 * Chooses a map label for a gas station: an inflated view showing one price when a recent price
 * exists, otherwise the station's icon. The host supplies the fuel type, the recency test, the
 * inflater and the spot scale. Both outcomes share the zoom range from zoomMin to the map maximum.
 */
package app.map.overlay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysazo.local.bike.R
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixGasPrice
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.setting.MapGasPrice
import map.traffic.AnchorPosition

/** Gas price style mapper. */
internal class GasPriceStyleMapper(
    private val host: TourismSpotStyler,
    private val iconId: Int,
    private val zoomMin: Float,
    private val imageResId: Int
) : INTElnoRixLetteringStyleMapper {

    /**
     * Picks the field matching the host's fuel type; a null price object or any other fuel type
     * gives null.
     */
    private fun priceOf(price: NTElnoRixGasPrice?): Int? = when (host.gasPriceType) {
        MapGasPrice.REGULAR -> price?.regular
        MapGasPrice.PREMIUM -> price?.premium
        MapGasPrice.DIESEL -> price?.diesel
        else -> null
    }

    override fun getStyle(data: NTElnoRixData): NTElnoRixLetteringStyleInfo {
        val inflater = host.layoutInflater
        // The station price wins when it is recent and has a value; the members price is used only
        // when the station price is not recent. A recent station price lacking this fuel still
        // gives null here, so the icon is shown.
        val normalPrice = if (priceOf(data.gasPrice) != null && host.isGasPriceRecent(data.gasPrice)) {
            priceOf(data.gasPrice)
        } else if (!host.isGasPriceRecent(data.gasPrice) && host.isGasPriceRecent(data.gasMembersPrice)) {
            priceOf(data.gasMembersPrice)
        } else {
            null
        }
        if (normalPrice != null) {
            val view = inflater.inflate(R.layout.widget_map_spot_gas_price, null)
            (view.findViewById<View>(R.id.map_spot_gas_price_image) as ImageView).setImageResource(imageResId)
            (view.findViewById<View>(R.id.map_spot_gas_price_text) as TextView).text = normalPrice.toString()
            // Repeats the second branch's test, so red text marks a members price.
            if (!host.isGasPriceRecent(data.gasPrice) && host.isGasPriceRecent(data.gasMembersPrice)) {
                (view.findViewById<View>(R.id.map_spot_gas_price_text) as TextView).setTextColor(
                    android.graphics.Color.RED
                )
            }
            return NTElnoRixLetteringStyleInfo.builder()
                .labelStyle(
                    NTElnoRixLetteringLabelStyle.view(view, AnchorPosition.BOTTOM).apply {
                        setLabelScale(host.getSpotScale(data))
                    }
                )
                .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
                .build()
        }
        return NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.icon(iconId, AnchorPosition.CENTER).apply {
                    // The icon, unlike the price view, also multiplies in the brand icon factor.
                    setLabelScale(host.getSpotScale(data) * BrandIconScales.getBrandIconScale(inflater.context, iconId))
                }
            )
            .zoomRange(NTZoomRange(zoomMin, MapConfig.ZOOM_MAX_LEVEL))
            .build()
    }
}
