/*
 * Gas station marker that shows the price for the fuel chosen in the map setting as a callout
 * balloon, and falls back to a brand icon when no price can be shown. The first spot detail's
 * FuelPrice feeds two paths: iconIdFor decides, inside the superclass call, whether the icon is
 * hidden, and getPriceColors picks the number and color that showPrice writes into a freshly
 * inflated callout. Both paths use the same validity test, so the icon is hidden exactly when init
 * shows a price. init runs all of this once; a later change to large takes effect only when
 * showPrice is called again.
 */
package com.sysazo.map.manager.marker

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysazo.local.bike.data.FuelPrice
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition
import res.R
import app.util8.toGeoLocation

class GasPriceMarker(
    context: MapContext,
    val spot: Spot,
    private val gasPrice: MapGasPrice
) : ViewIconMarker(
    context,
    MarkerType.GAS,
    spot.coord.toGeoLocation(),
    iconIdFor(spot, gasPrice)
) {
    /**
     * Declared above init so it is already set when init calls getPriceColors; it is the same
     * first detail that iconIdFor reads.
     */
    private val fuelPrice = spot.details?.getOrNull(0)?.fuelPrice
    /**
     * Picks the large layout in showPrice; it is false while init runs, so the first callout is
     * always the small one.
     */
    var large = false

    companion object {
        /**
         * A fuel has a price to show when its regular or its member price is set with a valid
         * update time, the same test getPriceColors makes.
         */
        private fun FuelPrice.hasPrice(price: Int?, time: String?, memberPrice: Int?, memberTime: String?): Boolean =
            (price != null && isValidGasPriceUpdateTime(time)) || (memberPrice != null && isValidGasPriceUpdateTime(memberTime))

        private fun FuelPrice.hasRegularPrice() = hasPrice(regular, regularUpdateTime, memberRegular, memberRegularUpdateTime)

        private fun FuelPrice.hasHighOctanePrice() = hasPrice(highOctance, highOctaneUpdateTime, memberHighOctane, memberHighOctaneUpdateTime)

        private fun FuelPrice.hasDieselPrice() = hasPrice(diesel, dieselUpdateTime, memberDiesel, memberDieselUpdateTime)

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before any instance field exists. With a showable price the icon is the invisible
         * drawable, so only the price balloon is seen; otherwise it is the station brand's icon,
         * or the OTHER station icon when the spot has no brand.
         */
        private fun iconIdFor(spot: Spot, gasPrice: MapGasPrice): Int {
            val fuelPrice = spot.details?.firstOrNull()?.fuelPrice
            val priceAvailable = when (gasPrice) {
                MapGasPrice.NONE -> false
                MapGasPrice.REGULAR -> fuelPrice?.hasRegularPrice() == true
                MapGasPrice.PREMIUM -> fuelPrice?.hasHighOctanePrice() == true
                MapGasPrice.DIESEL -> fuelPrice?.hasDieselPrice() == true
            }
            return if (priceAvailable) {
                R.drawable.invisible_icon_resource
            } else {
                spot.elnoRix?.iconId ?: ElnoRixGasStation.OTHER.iconId
            }
        }
    }

    init {
        // Destructures the (price, color resource) pair; the balloon is anchored at the bottom and
        // made clickable only when there is a price, otherwise the callout is hidden.
        getPriceColors()?.let { (price, priceColor) ->
            showPrice(price, priceColor)
            setGravity(AnchorPosition.BOTTOM)
            setCalloutClickable(true)
        } ?: run {
            hideCallout()
        }
    }

    override fun createCalloutView(): View {
        return if (large) {
            LayoutInflater.from(mContext)
                .inflate(R.layout.widget_map_spot_gas_price, null)
        } else {
            LayoutInflater.from(mContext)
                .inflate(R.layout.widget_map_spot_gas_price, null)
        }
    }

    /**
     * Color resource used to highlight the callout while it is pressed.
     */
    override fun getCalloutPressColorId(): Int {
        return R.color.map_icon_marker_callout_pressed_color
    }

    // Price to show and its text color; a valid regular price wins over a valid member price.
    fun getPriceColors(): Pair<Int, Int>? {
        // Null when the spot has no fuel price or the setting is NONE. For REGULAR, a regular
        // price of 160 with a valid time gives (160, text_black); with regular null and
        // memberRegular 155 valid it gives (155, text_red); with neither valid it gives null.
        val fuelPrice = this.fuelPrice ?: return null
        return when (gasPrice) {
            MapGasPrice.NONE -> null
            MapGasPrice.REGULAR -> {
                val regularPrice = fuelPrice.regular
                if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.regularUpdateTime) && regularPrice != null) {
                    regularPrice to R.color.text_black
                } else {
                    val memberRegularPrice = fuelPrice.memberRegular
                    if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.memberRegularUpdateTime) && memberRegularPrice != null) {
                        memberRegularPrice to R.color.text_red
                    } else null
                }
            }
            MapGasPrice.PREMIUM -> {
                val highOctancePrice = fuelPrice.highOctance
                if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.highOctaneUpdateTime) && highOctancePrice != null) {
                    highOctancePrice to R.color.text_black
                } else {
                    val memberHighOctancePrice = fuelPrice.memberHighOctane
                    if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.memberHighOctaneUpdateTime) && memberHighOctancePrice != null) {
                        memberHighOctancePrice to R.color.text_red
                    } else null
                }
            }
            MapGasPrice.DIESEL -> {
                val dieselPrice = fuelPrice.diesel
                if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.dieselUpdateTime) && dieselPrice != null) {
                    dieselPrice to R.color.text_black
                } else {
                    val memberDieselPrice = fuelPrice.memberDiesel
                    if (fuelPrice.isValidGasPriceUpdateTime(fuelPrice.memberDieselUpdateTime) && memberDieselPrice != null) {
                        memberDieselPrice to R.color.text_red
                    } else null
                }
            }
        }
    }

    fun showPrice(price: Int?, priceColor: Int?) {
        // Sets a new view on every call, so text and color from an earlier call never carry over.
        setCallout(
            if (large) {
                LayoutInflater.from(mContext).inflate(R.layout.widget_map_spot_gas_price_large, null)
            } else {
                LayoutInflater.from(mContext).inflate(R.layout.widget_map_spot_gas_price, null)
            }
        )
        val elnoRix = spot.elnoRix
        // Only ElnoRixGasStation brands have a price image; for other brands the image view is
        // left untouched.
        val gasStation = if (elnoRix is ElnoRixGasStation) elnoRix else null
        if (gasStation != null) {
            val priceId: Int = gasStation.priceId
            val priceIcon = callout?.findViewById<ImageView>(R.id.map_spot_gas_price_image)
            priceIcon?.setImageResource(priceId)
        }
        callout?.findViewById<TextView>(R.id.map_spot_gas_price_text)?.text =
            price.toString()
        val priceText = callout?.findViewById<TextView>(R.id.map_spot_gas_price_text)
        if (priceText != null) {
            // A null color returns before showCallout, so this call sets the new callout but does
            // not show it.
            if (priceColor == null) {
                return
            }
            priceText.setTextColor(ContextCompat.getColor(mContext, priceColor))
        }
        showCallout()
    }

}
