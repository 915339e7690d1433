/*
 * Searches one category of spots around the map center and lists the six requested results in a
 * place list navigation template, each row numbered and showing its distance. The lifecycle create
 * callback starts the search. updateList stores the results, places matching markers through
 * CategoryMarkerManager and invalidates, so onGetTemplate rebuilds with the list. Pause and resume
 * hide and show the markers, and destroy removes them and restores the camera state read at
 * construction. Tapping a row opens a spot detail screen during navigation and a route preview
 * otherwise. Subclasses fix the category and may override createSubText.
 */
package com.sysazo.auto.screen.category

import app.map.MapCameraController

import converter.CoordConverter
import converter.SpotConverter

import routesearch.RouteSpotFactory

import history.SpotHistoryHelper
import history.SpotHistoryStore

import repository.SpotRepository

import app.analytics.AnalyticsLogger

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.Spanned

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.routepreview.RoutePreviewScreen
import com.sysazo.auto.screen.spot.AddViaSpotDetailScreen
import com.sysazo.auto.utils.getSafeLibraService
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.value.RouteSearchSpotValue
import com.sysazo.value.SpotInfo
import com.sysazo.value.enums.SpotCategory

import kotlin.math.floor

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

abstract class CategoryScreen(
    carContext: CarContext,
    private val manager: AutoManager,
    val category: SpotCategory
) : Screen(carContext) {

    companion object {
        /**
         * Number of results requested from the search. It must not exceed the six numbered icons
         * here and in the marker manager, which both throw for index 6 and above.
         */
        private const val MAX_LIST_SIZE = 6
    }

    /**
     * Set to false only in updateList. While it is true the template shows loading and carries no
     * item list.
     */
    private var isLoading = true
    private var spotList: List<SpotInfo> = emptyList()

    private val categoryRepository: SpotRepository = SpotRepository(carContext)
    private val markerManager = CategoryMarkerManager(
        carContext,
        manager
    )
    private val ntMap: MapCameraController get() = manager.map.ntMap

    /**
     * Captured at construction, before the search results move the camera, so onScreenDestroy can
     * put the map back.
     */
    private val restorePosition = ntMap.getMapPosition()
    private val restoreTracking = ntMap.getTrackingMode()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                onScreenCreate()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                onScreenDestroy()
            }

            override fun onPause(owner: LifecycleOwner) {
                markerManager.isVisible = false
            }

            override fun onResume(owner: LifecycleOwner) {
                markerManager.isVisible = true
            }

        })
    }

    private fun createIndexedInsetDrawable(
        drawable: Drawable,
        displayDensity: Float,
        insetScaleRatio: Float
    ): CarIcon? {
        // The inset is a fraction of the icon width in pixels. Width 48, ratio 0.25 and density
        // 2.0 give 24, so the drawable gets 12 above, 12 below, 24 on the right and none on the
        // left.
        val insetReference = drawable.intrinsicWidth * insetScaleRatio * displayDensity
        val iconInset = (insetReference).toInt()
        val insetDrawable = InsetDrawable(
            drawable,
            0,
            iconInset / 2,
            iconInset,
            iconInset / 2
        )
        return insetDrawable.toBitmap()?.toCarIcon()
    }

    /**
     * ビットマップをCarIconに変換します。
     */
    private fun Bitmap.toCarIcon(): CarIcon {
        return CarIcon.Builder(IconCompat.createWithBitmap(this)).build()
    }

    private fun createListIcon(index: Int, spotInfo: SpotInfo): CarIcon {
        val iconId = index.toListItemIcon()
        val displayDensity = carContext.resources.displayMetrics.density
        val drawable = ContextCompat.getDrawable(carContext, iconId)
        // If the drawable cannot be loaded, the row falls back to the plain resource icon without
        // the inset padding.
        return drawable?.let { createIndexedInsetDrawable(drawable, displayDensity, 0.25F) }
            ?: CarIcon.Builder(
                IconCompat.createWithResource(carContext, iconId)
            ).build()
    }

    private fun createPeltaRiaResultItem(index: Int, spotInfo: SpotInfo): Row {
        val row = Row.Builder()
            .setTitle(spotInfo.spot.name)
            .setImage(createListIcon(index, spotInfo))
            .setOnClickListener {
                val libraService = getSafeLibraService()
                // During active navigation the tap opens the spot detail screen and passes the gas
                // price along; otherwise it goes straight to a route preview.
                if (null != libraService && libraService.isDuringNavigation()) {
                    /* スポット地点詳細画面に遷移する */
                    screenManager.push(
                        AddViaSpotDetailScreen(
                            carContext,
                            manager,
                            spotInfo.spot,
                            spotInfo.gasPrice
                        )
                    )
                } else {
                    /* スポット地点の経路プレビュー */
                    showRoutePreview(spotInfo)
                }

                // The event is logged after either branch, even when the route preview stops early
                // for lack of a location. Categories not listed log nothing.
                when (category) {
                    SpotCategory.CONVENIENCE ->
                        AnalyticsLogger.logEvent("AA_ConvenienceStore_Select_Spot")
                    SpotCategory.PARKING ->
                        AnalyticsLogger.logEvent("AA_Parking_Select_Spot")
                    SpotCategory.GAS ->
                        AnalyticsLogger.logEvent("AA_Gas_Select_Spot")
                    else -> Unit
                }
            }
            .addText(createSubText(spotInfo))
            .build()
        return row
    }

    protected open fun createSubText(spotInfo: SpotInfo): SpannableString {
        // The single dot is a placeholder. The distance span over index 0 to 1 has the host show
        // the distance there.
        val subText = SpannableString("·")
        subText.setSpan(
            createDistanceSpan(spotInfo),
            0, 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return subText
    }

    /**
     * リストのインデックスに応じたアイコンを返します
     */
    @DrawableRes
    private fun Int.toListItemIcon(): Int = when (this) {
        // Indices 0 to 5 map to numbered list icons in the same order as the map markers; any
        // other index throws.
        0 -> R.drawable.ic_auto_poi_release_1
        1 -> R.drawable.ic_auto_poi_release_2
        2 -> R.drawable.ic_auto_poi_release_3
        3 -> R.drawable.ic_auto_poi_release_4
        4 -> R.drawable.ic_auto_poi_release_5
        5 -> R.drawable.ic_auto_poi_release_6
        else -> error("a specified index was the unexpected value $this .")
    }

    /**
     * スクリーンが生成されたときに呼び出されます
     */
    private fun onScreenCreate() {
        lifecycleScope.launch {
            // Any exception from the search other than cancellation shows an error toast and
            // closes this screen.
            runCatching {
                // The search is centered on the map center, not on the device location, and asks
                // for MAX_LIST_SIZE results.
                categoryRepository.searchSpots(
                    categoryCode = category.code,
                    location = ntMap.getCenterLocation(),
                    resultCount = MAX_LIST_SIZE
                )
            }.onSuccess {
                // A null response is passed on as null, and updateList treats it like an empty
                // result.
                updateList(it?.items)
            }.onFailure {
                // runCatching also catches coroutine cancellation, so it is rethrown here.
                // Otherwise leaving the screen during the search would show the error toast and
                // call pop as if the search had failed.
                if (it is CancellationException) throw it
                connectError()
            }
        }
    }

    /**
     * スクリーンが破棄されたときに呼び出されます
     */
    private fun onScreenDestroy() {
        // Markers are removed first, and then the camera goes back to the position and tracking
        // mode captured at construction.
        markerManager.clearSpotMarker()
        ntMap.moveToMapPosition(restorePosition, null, null)
        ntMap.setTrackingMode(restoreTracking, true)
    }

    /**
     * エラーを表示し、前の画面に戻ります。
     */
    private fun connectError() {
        CarToast
            .makeText(
                carContext,
                R.string.map_connect_map_error_message,
                CarToast.LENGTH_SHORT
            )
            .show()
        screenManager.pop()
    }

    /**
     * スポットを指定すると、経路プレビュー画面に遷移します。
     */
    private fun showRoutePreview(spotInfo: SpotInfo) {
        val currentLocation = manager.libra.getLastLocation()
        // Without a last known location no route can start, so the tap only shows a toast. Nothing
        // is pushed and nothing is saved to history.
        if (null == currentLocation) {
            CarToast
                .makeText(
                    carContext, R.string.route_search_header_no_location,
                    CarToast.LENGTH_SHORT
                )
                .show()
            return
        }

        val carSection = NTCarSection().apply {
            // 現在地→指定したスポットへ向かうため、経由地なしで設定をします。
            setOriginSpot(
                RouteSpotFactory.create(
                    carContext,
                    RouteSearchSpotValue().apply {
                        // Only the coordinate is set for the origin, and it comes from the last
                        // known location.
                        coord = CoordConverter.toCoord(currentLocation)
                    },
                    false,
                    RouteSpotFactory.Type.START
                )
            )
            setDestinationSpot(
                RouteSpotFactory.create(
                    carContext,
                    SpotConverter.toRouteSearchSpot(RouteSearchSpotValue(), spotInfo.spot),
                    false,
                    RouteSpotFactory.Type.GOAL
                )
            )
        }
        // The preview is pushed before the history save. The spot is saved only on this
        // non-navigation path.
        screenManager.push(
            RoutePreviewScreen(
                carContext, manager,
                section = carSection
            )
        )

        // 選択したスポットをデータベースに保存します。
        SpotHistoryStore.saveHistory(
            SpotHistoryHelper(carContext).readableDatabase,
            spotInfo.spot
        )
    }

    private fun toDistanceInfo(spotInfo: SpotInfo, centerCoord: NTGeoLocation): Pair<Double, Int> {
        val itemCoord = spotInfo.spot.coord
        val distance = NTLocationUtil.getDistance(
            centerCoord,
            NTGeoLocation(itemCoord.lat, itemCoord.lon)
        )
        // Returns a value and a unit for Distance.create, where 1 is Distance.UNIT_METERS and 2 is
        // UNIT_KILOMETERS. For example, 850 gives (850.0, 1), 2345 gives (2.345, 2), and 12345 is
        // floored to (12.0, 2).
        return when {
            (distance in 0..999) -> distance.toDouble() to 1
            (distance in 1000..9999) -> distance / 1000.0 to 2
            else -> floor(distance / 1000.0) to 2
        }
    }

    protected fun createDistanceSpan(spotInfo: SpotInfo): DistanceSpan {
        // Distance is measured from the last known location and falls back to the map center, so
        // its origin can differ from the search center.
        val center = manager.libra.getLastLocation() ?: ntMap.getCenterLocation()
        val info = toDistanceInfo(spotInfo, center)
        val span = DistanceSpan.create(
            Distance.create(
                info.first,
                info.second
            )
        )
        return span
    }

    /**
     * カテゴリリストを初期化します。
     *
     * @return カテゴリリスト
     */
    fun createItemList(): ItemList {
        return ItemList.Builder().apply {
            // An empty list shows the no-result message and registers no visibility listener, so
            // the camera is never fitted to markers.
            if (spotList.isEmpty()) {
                setNoItemsMessage(carContext.getString(R.string.map_no_result_message))
            } else {
                // As the user scrolls, the marker manager receives the visible row range, shows
                // the matching markers and zooms to them.
                setOnItemsVisibilityChangedListener(markerManager)
                spotList.mapIndexed { index, item ->
                    createPeltaRiaResultItem(index, item)
                }.forEach {
                    addItem(it)
                }
            }
        }.build()
    }

    /**
     * スポットリストを変更します。
     *
     * @param items スポットリスト
     */
    protected fun updateList(items: List<SpotInfo>?) {
        // Null and empty results both become an empty list with a short no-result toast. isLoading
        // turns false in both cases, so the template stops loading.
        spotList = items?.takeIf { it.isNotEmpty() }?.also {
            isLoading = false
        } ?: run {
            isLoading = false
            CarToast
                .makeText(
                    carContext,
                    carContext.getString(R.string.map_no_result_found),
                    CarToast.LENGTH_SHORT
                )
                .show()
            emptyList()
        }
        // setSpotMarker replaces the old markers, and invalidate makes the host call onGetTemplate
        // again with the new list.
        markerManager.setSpotMarker(spotList)
        invalidate()
    }

    override fun onGetTemplate(): Template {
        val builder = PlaceListNavigationTemplate.Builder()
            .setTitle(carContext.getString(category.nameResId))
            .setHeaderAction(Action.BACK)
            .setLoading(isLoading)
        // The item list is set only once loading ends, because the template builder does not
        // accept a list together with the loading state.
        if (isLoading.not()) {
            builder.setItemList(createItemList())
        }
        return builder.build()
    }
}
