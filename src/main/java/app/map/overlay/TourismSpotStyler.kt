/*
 * Maps spot data to map label styles by registering a style mapper per tag set for each spot
 * category, such as fuel, EV charging, food, road stations, speed cameras, bike shops and tourism.
 * The styler holds display settings that its child mappers receive through the `this` reference,
 * along with the resolved text colours. It also holds a cache of per-spot tourism label styles
 * that TourismImageCallback fills asynchronously. Its helpers check whether a gas price timestamp
 * is recent, compute a spot's scale with selection enlargement and build the default tourism text
 * label. All mappings are registered once, in the constructor.
 */
package app.map.overlay

import com.sysazo.value.elnorix.TourismIconStyle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.sysazo.local.bike.R.color as ColorRes
import com.sysazo.local.bike.R.dimen as DimenRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import map.traffic.AnchorPosition
import map.traffic.DayNightMode
import app.util8.toCalendar
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringSimpleStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixGasPrice
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.map.MapConfig.ZOOM_MAX_LEVEL
import com.sysazo.local.bike.data.map.MapConfig.ZOOM_TABLE
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixBikeShop
import com.sysazo.local.bike.data.setting.ElnoRixCafe
import com.sysazo.local.bike.data.setting.ElnoRixConveni
import com.sysazo.local.bike.data.setting.ElnoRixDiner
import com.sysazo.local.bike.data.setting.ElnoRixEvStation
import com.sysazo.local.bike.data.setting.ElnoRixFastFood
import com.sysazo.value.enums.elnorix.ElnoRixGasStation
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.ElnoRixTourism
import com.sysazo.map.manager.marker.widget.TourismOutlineTextView
import java.util.Calendar

/**
 * Styles rely on the mutable settings below being kept current by the owner; labelOffsetRight and
 * layoutInflater are public because TourismImageCallback reads them.
 */
internal class TourismSpotStyler(
    val layoutInflater: LayoutInflater,
    private val labelOffsetLeft: Float,
    val labelOffsetRight: Float,
    val onTourismImageLoaded: (catchCopySpot: NTElnoRixData) -> Unit,
) : NTElnoRixLetteringSimpleStyleMapper() {
    val gasPriceSwitchMapping = BikeShopCache()
    /**
     * Written by TourismImageCallback on both load success and failure; entries stay until the map
     * owner removes them.
     */
    val styleInfoCache = HashMap<NTElnoRixData, NTElnoRixLetteringStyleInfo>()
    var pendingRefresh = false

    var mapTheme: DayNightMode = DayNightMode.DAY
    var gasPriceType: MapGasPrice = MapGasPrice.NONE
    var spotSize: ElnoRixSize = ElnoRixSize.SMALL
    var catchCopyVisibility: TourismIconStyle = TourismIconStyle.VISIBLE
    var extraTags: Set<String> = emptySet()
    var excludedTags: Set<String> = emptySet()
    /**
     * Compared with buildSpotKey output ("providerId-spotId"); null means no spot is enlarged.
     */
    var selectedSpotId: String? = null

    /**
     * These start at zero and are resolved from resources in init, so views built before then
     * would get color 0.
     */
    var fillColor: Int = 0
    var outlineColor: Int = 0
    var catchCopyColor: Int = 0

    init {
        // Colours must be resolved before any mapper can build a view. The settings above are
        // initialised before this block because they are declared earlier, so mapTheme is DAY here
        // and the catch-copy colour resolves to the day resource.
        updateColors()
        // キャッチコピーの文字色
        catchCopyColor = ContextCompat.getColor(
            layoutInflater.context,
            if (mapTheme == DayNightMode.NIGHT) ColorRes.map_spot_tourism_night_text_color else ColorRes.map_spot_tourism_catch_copy_color
        )

        setDefaultMapping(DriveThroughStyleMapper())
        putMapping(
            ElnoRixTop.PARKING.tags,
            RealTimeBadgeStyleMapper(
                ElnoRixTop.PARKING.iconId,
                ZOOM_TABLE[11],
                this
            )
        )

        // ガソリン価格表示
        for (gasStation in ElnoRixGasStation.values()) {
            putMapping(
                gasStation.tags,
                GasPriceStyleMapper(
                    this,
                    gasStation.iconId,
                    ZOOM_TABLE[9],
                    gasStation.priceId
                )
            )
        }

        // EV充電
        for (evStation in ElnoRixEvStation.values()) {
            putSpotMapping(evStation, ZOOM_TABLE[11])
        }

        // コンビニ
        for (conveni in ElnoRixConveni.values()) {
            putSpotMapping(conveni, ZOOM_TABLE[9])
        }

        // ファミレス
        for (diner in ElnoRixDiner.values()) {
            putSpotMapping(diner, ZOOM_TABLE[11])
            // Diner and fast-food tags are registered twice: once through putSpotMapping and once
            // with an extra "_drive-through" key passed to putMapping.
            putMapping(
                diner.tags,
                IconStyleMapper(
                    diner.iconId,
                    ZOOM_TABLE[11],
                    this
                ),
                "_drive-through"
            )
        }

        // ファストフード
        for (fastFood in ElnoRixFastFood.values()) {
            putSpotMapping(fastFood, ZOOM_TABLE[11])
            putMapping(
                fastFood.tags,
                IconStyleMapper(
                    fastFood.iconId,
                    ZOOM_TABLE[11],
                    this
                ),
                "_drive-through"
            )
        }

        // カフェ
        for (cafe in ElnoRixCafe.values()) {
            putSpotMapping(cafe, ZOOM_TABLE[11])
        }

        // 道の駅
        putSpotMapping(ElnoRixTop.ROAD_STATION, ZOOM_TABLE[9])

        // イベント
        putMapping(
            ElnoRixTop.EVENT.tags,
            NTElnoRixLetteringSimpleStyleMapper().apply {
                // Inside apply, `this` is the nested mapper, so the outer styler must be named
                // explicitly to hand its settings to the event mapper.
                setDefaultMapping(RealTimeIconStyleMapper(ZOOM_TABLE[9], this@TourismSpotStyler))
            }
        )

        // オービス
        putMapping(
            ElnoRixTop.ORBIS.tags,
            SpeedCameraStyleMapper(ZOOM_TABLE[9], this)
        )

        // パトカートラップ
        putSpotMapping(ElnoRixTop.POLICE_TRAP, ZOOM_TABLE[9])

        // 温泉・日帰り入浴
        putSpotMapping(ElnoRixTop.HOT_SPRING, ZOOM_TABLE[11])

        // ショッピングモール
        putSpotMapping(ElnoRixTop.SHOPPING_MALL, ZOOM_TABLE[11])

        // 名所
        putSpotMapping(ElnoRixTop.NOTABLE_PLACE, ZOOM_TABLE[11])

        // レンタルバイク
        putSpotMapping(ElnoRixTop.RENTAL_BIKE, ZOOM_TABLE[11])

        // バイク店
        val shopLetteringStyleMapper = ShopLetteringStyleMapper(
            ZOOM_TABLE[11],
            this
        )
        // A single ShopLetteringStyleMapper instance is shared by every bike shop category.
        for (bikeShop in ElnoRixBikeShop.values()) {
            putMapping(bikeShop.tags, shopLetteringStyleMapper)
        }

        // SAPA
        putSpotMapping(
            ElnoRixTop.SAPA,
            ZOOM_TABLE[9]
        )

        // 観光スポット
        val tourismZoom = ZOOM_TABLE[10]
        val tourismLetteringStyleMapper = TourismLetteringStyleMapper(tourismZoom, this)
        // Pin-icon style visible from the tourism zoom up to ZOOM_MAX_LEVEL; it is passed to
        // TourismStyleMapper together with the lettering mapper.
        val labelStyle = NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.icon(
                    DrawableRes.map_spot_pin_tourism,
                    AnchorPosition.BOTTOM
                )
            )
            .zoomRange(NTZoomRange(tourismZoom, ZOOM_MAX_LEVEL))
            .build()
        val tourismStyle =
            TourismStyleMapper(
                tourismLetteringStyleMapper,
                this,
                labelStyle,
                tourismZoom
            )
        // The same TourismStyleMapper instance handles both top-ranking and regular tourism tags.
        putMapping(
            ElnoRixTourism.TOURISM_TOPRANKING.tags,
            tourismStyle
        )
        putMapping(
            ElnoRixTourism.TOURISM.tags,
            tourismStyle
        )
    }

    /**
     * Picks the timestamp for the selected fuel type. NONE returns false without parsing, and a
     * null gasPrice yields a null timestamp, which ends in false when it does not parse.
     */
    fun isGasPriceRecent(gasPrice: NTElnoRixGasPrice?): Boolean {
        val dateString = when (gasPriceType) {
            MapGasPrice.REGULAR -> gasPrice?.regularTimeStamp
            MapGasPrice.PREMIUM -> gasPrice?.premiumTimeStamp
            MapGasPrice.DIESEL -> gasPrice?.dieselTimeStamp
            MapGasPrice.NONE -> return false
        }

        // An unparsable or missing timestamp counts as not recent.
        val date = DateFormat.DATETIME_UNIT_SECOND.toDate(dateString)?.toCalendar() ?: return false
        val weekBefore = Calendar.getInstance().apply {
            add(Calendar.DATE, -14)
        }
        // The cut-off is exactly 14 days before now, including time of day. A timestamp 13 days
        // old returns true; one 15 days old returns false.
        return weekBefore <= date
    }

    /**
     * A spot is selected only when selectedSpotId is set and equals its key. A spot lacking
     * providerId or spotId gets a null key and never matches. For example, with a size scale of
     * 1.0 a selected spot gets 1.5 and any other spot gets 1.0.
     */
    fun getSpotScale(spot: NTElnoRixData): Float {
        val selected = selectedSpotId?.let {
            it == buildSpotKey(spot)
        } ?: false
        val multiplier = if (selected) 1.5f else 1.0f
        return spotSize.scale * multiplier
    }

    /**
     * テキストラベルのスタイルを生成する
     */
    fun createTourismLabelStyle(
        text: String,
        iconRes: Int,
        zoomStart: Float,
    ): NTElnoRixLetteringStyleInfo {
        // Uses the default tourism layout rather than the top-ranking one, so only a pin and a
        // title are shown.
        val view = layoutInflater.inflate(LayoutRes.widget_map_spot_tourism_default, null)
        view.findViewById<ImageView>(IdRes.map_spot_tourism_pin).apply {
            setImageResource(iconRes)
        }
        view.findViewById<TourismOutlineTextView>(IdRes.map_spot_tourism_title).apply {
            this.text = text
            val width = layoutInflater.context.resources
                .getDimension(DimenRes.map_spot_tourism_text_outline_stroke_width)
            textColor = fillColor
            borderColor = outlineColor
            outlineWidth = width
        }

        // Anchored bottom-left and shifted by labelOffsetLeft, visible from zoomStart up to
        // ZOOM_MAX_LEVEL.
        return NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.view(
                    view,
                    AnchorPosition.BOTTOM_LEFT,
                    NTVector2(labelOffsetLeft, 0f)
                )
            )
            .zoomRange(NTZoomRange(zoomStart, ZOOM_MAX_LEVEL))
            .build()
    }

    /**
     * Night mode swaps fill and outline: the night text colour is outlined with the title colour,
     * while by day the title colour is outlined in white. Only fillColor and outlineColor are set
     * here. Views already held in styleInfoCache keep the colours they were built with.
     */
    fun updateColors() {
        // 観光スポット情報の文字色は夜間時逆になる。
        val textColorRes = if (mapTheme == DayNightMode.NIGHT) {
            ColorRes.map_spot_tourism_night_text_color
        } else {
            ColorRes.map_spot_tourism_title_color
        }
        val borderColorRes = if (mapTheme == DayNightMode.NIGHT) {
            ColorRes.map_spot_tourism_title_color
        } else {
            ColorRes.text_white
        }

        layoutInflater.context.let {
            fillColor = ContextCompat.getColor(it, textColorRes)
            outlineColor = ContextCompat.getColor(it, borderColorRes)
        }
    }

    companion object {
        /**
         * Every ElnoRixBikeShop value except OTHER, in enum order; the list lives in the companion
         * and is shared by all instances.
         */
        val bikeShops = mutableListOf<ElnoRixBikeShop>().apply {
            addAll(ElnoRixBikeShop.values().filter { it != ElnoRixBikeShop.OTHER })
        }

        /**
         * プロバイダIDとスポットIDからスポットのキーを生成する
         */
        fun buildSpotKey(spot: NTElnoRixData): String? {
            // Returns null when either id is missing; otherwise joins them with a hyphen, so
            // provider "p" and spot "42" give "p-42".
            val providerId = spot.providerId ?: return null
            val spotId = spot.spotId ?: return null
            return "$providerId-$spotId"
        }

        /**
         * 周辺施設　ラベル表示マッピング
         */
        fun TourismSpotStyler.putSpotMapping(spot: ElnoRix, zoomStart: Float) {
            // Inside this extension, `this` is the receiving TourismSpotStyler, so each
            // IconStyleMapper gets the styler's settings.
            putMapping(
                spot.tags,
                IconStyleMapper(spot.iconId, zoomStart, this)
            )
        }
    }
}
