/*
 * Builds a gas-station map marker whose optional callout shows one fuel price, chosen by the
 * user's price setting and the membership flag. The constructor first picks the base icon from the
 * spot alone. The init block then looks up the price with getPrice and either builds the price
 * callout with updateCallout2 or hides the callout. The large flag only changes which layout
 * updateCallout2 inflates, so it takes effect on a later updateCallout2 call.
 */
package com.sysazo.map.manager.marker

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysazo.local.bike.R.color as ColorRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.util8.toGeoLocation
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition

class GasPriceMarker2(
    context: MapContext,
    val spot: Spot,
    private val gasPrice: MapGasPrice,
    private val member: Boolean
) : ViewIconMarker(
    context,
    MarkerType.GAS,
    spot.coord.toGeoLocation(),
    determineIconResource(spot)
) {

    /**
     * Still false while the init block runs, so the callout built there always uses the regular
     * layout.
     */
    var large = false

    init {
        val price = getPrice()
        if (price != null) {
            // Bottom gravity and clickability are set only when a callout exists; with no price
            // the callout is hidden instead.
            updateCallout2(price)
            setGravity(AnchorPosition.BOTTOM)
            setCalloutClickable(true)
        } else {
            hideCallout()
        }
    }

    override fun createCalloutView(): View {
        return if (large) {
            LayoutInflater.from(mContext).inflate(LayoutRes.widget_map_spot_gas_price, null)!!
        } else {
            LayoutInflater.from(mContext).inflate(LayoutRes.widget_map_spot_gas_price, null)!!
        }
    }

    override fun getCalloutPressColorId(): Int {
        return ColorRes.map_icon_marker_callout_pressed_color
    }

    /**
     * Reads only the first entry of spot.details. Returns null when the setting is NONE, when
     * details are null or empty, or when the selected price field is missing.
     */
    fun getPrice(): Int? {
        return when (gasPrice) {
            MapGasPrice.NONE -> {
                null
            }

            MapGasPrice.REGULAR -> {
                if (member) {
                    spot.details?.firstOrNull()?.fuelPrice?.memberRegular
                } else {
                    spot.details?.firstOrNull()?.fuelPrice?.regular
                }
            }

            MapGasPrice.PREMIUM -> {
                if (member) {
                    spot.details?.firstOrNull()?.fuelPrice?.memberHighOctane
                } else {
                    spot.details?.firstOrNull()?.fuelPrice?.highOctance
                }
            }

            MapGasPrice.DIESEL -> {
                if (member) {
                    spot.details?.firstOrNull()?.fuelPrice?.memberDiesel
                } else {
                    spot.details?.firstOrNull()?.fuelPrice?.diesel
                }
            }
        }
    }

    fun updateCallout2(price: Int) {
        if (large) {
            setCallout(
                LayoutInflater.from(mContext).inflate(
                    LayoutRes.widget_map_spot_gas_price_large,
                    null
                )
            )
        } else {
            setCallout(
                LayoutInflater.from(mContext).inflate(
                    LayoutRes.widget_map_spot_gas_price,
                    null
                )
            )
        }
        // Only gas-station values supply a price image; otherwise the image view keeps what the
        // inflated layout defines.
        val elnoRix = spot.elnoRix as? ElnoRixGasStation
        elnoRix?.let { gs ->
            val priceId = gs.priceId
            (callout)?.findViewById<ImageView?>(IdRes.map_spot_gas_price_image)?.setImageResource(priceId)
        }
        (callout)?.findViewById<TextView?>(IdRes.map_spot_gas_price_text)?.text = price.toString()
    }

    companion object {
        private fun determineIconResource(spot: Spot): Int {
            // Tests only the non-member regular price, whatever gasPrice is selected. When that
            // price exists the base icon is invisible; otherwise the station's icon is used, or
            // the OTHER icon when elnoRix is null.
            val hasPrice = spot.details?.firstOrNull()?.fuelPrice?.regular != null
            return if (hasPrice) {
                DrawableRes.invisible_icon_resource
            } else {
                spot.elnoRix?.iconId ?: ElnoRixGasStation.OTHER.iconId
            }
        }
    }
}
