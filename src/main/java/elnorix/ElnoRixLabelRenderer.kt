package elnorix

import android.view.LayoutInflater
import app.map.overlay.TourismSpotStyler
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.local.bike.data.setting.MapGasPrice
import map.traffic.DayNightMode

/**
 * The car map's spot label styles: the phone's spot styler (TourismSpotStyler) with the car's label
 * offsets (the chip radius to the left of the label, the label width for the ranking label), extra
 * tags, map theme and gas price type. A loaded tourism image is reported to the listener so the
 * spot is drawn again.
 */
class ElnoRixLabelRenderer(
    layoutInflater: LayoutInflater,
    val chipRadius: Float,
    val labelHeight: Float,
    val labelWidth: Float,
    extraTags: List<String>,
    mapTheme: DayNightMode,
    pendingRefresh: Boolean,
    private val listener: ElnoRixListener
) : INTElnoRixLetteringStyleMapper {

    private val styler = TourismSpotStyler(
        layoutInflater,
        chipRadius,
        labelWidth,
    ) { spot -> listener.onCompleteLoadImage(spot) }.apply {
        this.extraTags = extraTags.toSet()
        this.mapTheme = mapTheme
        this.pendingRefresh = pendingRefresh
        updateColors()
    }

    /** Shows the prices of this fuel type on gas station labels (NONE shows the brand icon). */
    fun setGasPrice(type: MapGasPrice) {
        styler.gasPriceType = type
        styler.styleInfoCache.clear()
    }

    override fun getStyle(elnoRix: NTElnoRixData): NTElnoRixLetteringStyleInfo = styler.getStyle(elnoRix)
}
