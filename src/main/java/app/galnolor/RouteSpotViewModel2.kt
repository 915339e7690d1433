/*
 * Backs the guidance screen with observable fields for the next guide point, lanes, banner image
 * and progress bar, plus two adapters: one for the group rows and one for the via points and goal.
 * The constructor subscribes to two controller streams on the main thread. If guidance info
 * already exists, it fills the fields at once through updateGuide. updateGuide rebuilds everything
 * from one GuidanceInfo snapshot, and updateProgressComponent scales the progress bar against
 * maxDistance, which it shares with updateGuide. onCleared disposes the subscriptions and drops
 * the listener.
 */
package app.galnolor

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.bike.badge.DistanceFormatter
import app.car.util.createGuideListRowStates
import app.car.util.getGpDistance
import app.car.util.getIntersectionName
import app.car.util.getNormalRoadName
import app.car.util.isShowGroupVisible
import app.car.util.nextGpImage
import app.car.util.nextGpLaneInfoList
import app.car.util.nextTargetBlueSignBoardImage
import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.map.control.MapController
import app.navi.guidance.LaneInfoViewModel2
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel
import androidx.databinding.ObservableField
import app.route.bicycle.GuidePointDistance
import app.util8.getSpotDisplayName
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultConsumer
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultLayoutHandler
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopActionHandler
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopResultHandler
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import service.NavigationController

class RouteSpotViewModel2(
    private val context: Context,
    @JvmField val mapStateController: MapController,
    @JvmField val routeSpotUseCase: RouteSpotUseCase,
    @JvmField var listener: FocusTarget?,
) : ViewModel(), RoadCategoryListener {

    /**
     * Set from the guidance's show-group flag in updateGuide, not from lane data.
     */
    val hasLaneInfo = ObservableBoolean(false)

    // ======== 詳細案内系 ========
    val guideLanes = ObservableField<List<LaneInfoViewModel2.LaneItem>>(emptyList())
    val guideIconRes = ObservableField<Int>()
    val nextRoadName = ObservableField<String>("")
    val nextRoadDistance = ObservableField<String>("")
    val guideImage = ObservableField<Bitmap>()
    val guideProgress = ObservableInt(0)
    val meterText = ObservableField<String>("")
    /**
     * Banner threshold in meters that the progress bar is scaled against; 0 means no banner is
     * active.
     */
    var maxDistance = 0

    /**
     * Filled from the guide list row states only while the group view is shown.
     */
    val itemAdapter = GuidePointAdapter()

    // ======== 経由地リスト ========
    @JvmField val totalTimeText = ObservableField<String>("")
    @JvmField val nextDistanceText = ObservableField<String>("")
    @JvmField val nextArrivalTimeText = ObservableField<String>("")
    /**
     * Holds the via points and goal built in updateGuide; item actions go to
     * RouteSearchTopActionHandler.
     */
    val guidePointAdapter = GuidePointAdapter2(RouteSearchTopActionHandler(this, 1)::invoke)

    /**
     * Starts without data and is updated only when updateGuide receives a CurrentLocation.
     */
    val laneDelegate = RoadCategoryViewModel(null)
    val isGuideVisible = ObservableBoolean(false)

    /**
     * Collects both stream subscriptions so onCleared can dispose them together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // メインスレッドで監視し、エラー・完了時は何もしない
        mapStateController.layer1
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(RouteSearchTopResultHandler(this, 1)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            .also { disposables.add(it) }
        // The guidance's end releases the guidance screen (its listener).
        mapStateController.navigationEndResult
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(FenmeTiaResultConsumer(FenmeTiaResultLayoutHandler(this, 2), 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            .also { disposables.add(it) }

        // This first fill passes no location, so laneDelegate and isGuideVisible stay untouched
        // until a call that carries one.
        mapStateController.guidanceInfo?.also { updateGuide(it, null) }
    }

    /**
     * Only EXPRESS maps to HIGHWAY; every other category counts as LOCAL. The navigation changes
     * its current road when the category is selected.
     */
    override fun setRoadCategorySelected(category: NTCarRoadCategory, selected: Boolean) {
        val roadType =
            if (category == NTCarRoadCategory.EXPRESS) RoadType.HIGHWAY else RoadType.LOCAL
        if (selected) NavigationController.instance.changeCurrentRoadType(roadType)
    }

    /**
     * Refreshes the screen from one snapshot. With a null lane, the road category and
     * isGuideVisible keep their earlier values, and isGuideVisible is never set back to false
     * here.
     */
    fun updateGuide(guideOverlay: GuidanceInfo, lane: CurrentLocation?) {
        val showGroup = guideOverlay.isShowGroupVisible()
        hasLaneInfo.set(showGroup)
        if (lane != null) {
            laneDelegate.updateRoadCategory(lane, showGroup)
            isGuideVisible.set(true)
        }

        // totalTimeText receives the normal road name, not a time.
        totalTimeText.set(guideOverlay.getNormalRoadName())

        // 残りの距離/到着時刻
        val currentPointsIndex = guideOverlay.nextViaGuidePointIndex
        // If no guide point exists at the next via index, both texts keep their previous values.
        guideOverlay.getGuidePoint(currentPointsIndex)?.let {
            nextDistanceText.set(
                DistanceFormatter.formatDistanceCompact(
                    context,
                    it.distanceMeters,
                    isShortDistance = false,
                    includeUnit = false
                )
            )
            val dateTime = it.forecastPassDateTime
            // A missing forecast time clears the arrival text to an empty string.
            nextArrivalTimeText.set(dateTime?.let { DateFormat.TIME_SPLIT_COLON.toString(dateTime) } ?: "")
        }

        val targetType = GuidanceInfo.GuidanceTargetType.TARGET
        // The stop list is rebuilt only when a guide point exists at the NORMAL target index;
        // otherwise the adapter keeps its old items.
        guideOverlay.getGuidePoint(guideOverlay.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))?.also { goalPoint ->
            guideOverlay.getGuidePointList(targetType).also { guideList ->
                mutableListOf<FenvaDexTransitPoint>().also { dataList ->
                    var viaIndex = 0
                    // Only points that are isVia or isArk are listed, and points at 0 meters are
                    // left out. viaIndex counts via points alone, from 0, so a via, an isArk point
                    // and another via get 0, null and 1.
                    guideList.forEachIndexed { index, passingPoint ->
                        passingPoint.guidePoint.guidePointTypes.also { types ->
                            val isVia = types.contains(2)
                            val isArk = types.contains(1)

                            if ((isVia || isArk) && passingPoint.distanceMeters != 0) {
                                // 経由地でない最後の地点は現在の目的地で置き換える
                                val isLast = !isVia && index == guideList.lastIndex
                                // isLast holds only for a non-via point in the final list
                                // position. It gets the goal icon, and its data comes from the
                                // point at guidePointCount, falling back to the list point when
                                // that lookup returns null.
                                val data = if (isLast) {
                                    // The route's destination: its last guide point.
                                    guideOverlay.getGuidePoint(guideOverlay.guidePointCount) ?: passingPoint
                                } else passingPoint
                                FenvaDexTransitPoint(
                                    iconResId = if (isLast) R.drawable.map_marker_route_spot_goal else R.drawable.map_marker_via,
                                    name = data.getSpotDisplayName(),
                                    distanceText = DistanceFormatter.formatDistanceCompact(
                                        context,
                                        data.distanceMeters,
                                        isShortDistance = false,
                                        includeUnit = false
                                    ),
                                    arrivalTimeText = data.forecastPassDateTime?.let {
                                        DateFormat.TIME_SPLIT_COLON.toString(
                                            it
                                        )
                                    } ?: "",
                                    viaIndex = if(isVia) viaIndex++ else null
                                ).also { dataList.add(it) }
                            }
                        }
                    }
                    // The whole list is replaced and the adapter notified in one step, even when
                    // dataList is empty.
                    guidePointAdapter.items.clear()
                    guidePointAdapter.items.addAll(dataList)
                    guidePointAdapter.notifyDataSetChanged()
                }
            }
        }

        // In group mode the row list is shown and the banner image and progress are reset.
        // Otherwise the next guide point's detail fields are filled.
        if (showGroup) {
            guideOverlay.createGuideListRowStates().also {
                itemAdapter.items.clear()
                itemAdapter.items.addAll(it)
                itemAdapter.notifyDataSetChanged()
            }
            guideImage.set(null)
            maxDistance = 0
            guideProgress.set(0)
        } else {
            // === 次の案内地点の詳細案内 ===
            guideOverlay.nextGpLaneInfoList(targetType)?.also {
                // A missing lane list clears the lanes to empty rather than leaving stale ones.
                guideLanes.set(it)
            } ?: guideLanes.set(emptyList())
            val targetPoint = guideOverlay.getGuidePoint(guideOverlay.getTargetIndex(targetType))
            // guideIconRes becomes null when there is no target point.
            guideIconRes.set(targetPoint?.guidePoint?.let { GuidePointDistance.calculate(it, true) })
            nextRoadName.set(guideOverlay.getIntersectionName(targetType) ?: "")
            nextRoadDistance.set(DistanceFormatter.formatDistanceCompact(context, guideOverlay.getGpDistance(targetType), isShortDistance = false, includeUnit = false))
            val bitmap: Bitmap? = targetPoint?.let { passingPoint ->

                val isExpress = passingPoint.guidePoint.inRoadType == RoadType.HIGHWAY
                val distance = passingPoint.distanceMeters
                // 次の案内地点から何メートルで案内するか
                val bannerNaviMeter = if (isExpress) 1000 else 200
                // Example: on a local road at 150 m the threshold is 200, so the next guide-point
                // image is tried first. The sign board, up to 400 m, is used only when that image
                // is missing or the distance is over 200 m. On a highway the thresholds are 1000
                // and 2000.
                val naviImage = if (distance <= bannerNaviMeter) guideOverlay.nextGpImage(targetType) else null
                if (naviImage != null) {
                    updateProgressComponent(distance, bannerNaviMeter)
                    return@let naviImage
                }
                val bannerLandmarkMeter = if (isExpress) 2000 else 400
                val signBoardBitmap = if (distance <= bannerLandmarkMeter) guideOverlay.nextTargetBlueSignBoardImage() else null
                if (signBoardBitmap != null) {
                    updateProgressComponent(distance, bannerLandmarkMeter)
                    return@let signBoardBitmap
                }
                // With neither image, the progress bar and its scale reset to zero.
                maxDistance = 0
                guideProgress.set(0)
                null
            }
            guideImage.set(bitmap)
        }
    }

    /**
     * maxDistance only grows while a banner stays active, so moving from the sign-board range
     * (400) into the image range (200) keeps scaling against 400. Progress is distance over
     * maxDistance as a percent, truncated: 150 m against 400 gives 37. A distance outside
     * 0..maxDistance gives 0.
     */
    fun updateProgressComponent(distance: Int, maxDistanceTemp: Int) {
        if (maxDistanceTemp > maxDistance) maxDistance = maxDistanceTemp
        val progress = if (maxDistance > 0 && distance in 0..maxDistance) {
            (distance.toFloat() / maxDistance * 100f).percentToVisual()
        } else {
            0
        }
        guideProgress.set(progress)
        // The label always shows the current scale, maxDistance, not the remaining distance.
        meterText.set(context.getString(R.string.meter, maxDistance))
        // A progress of 0, including a distance of exactly 0, resets the scale so the next banner
        // starts fresh.
        if (progress == 0) maxDistance = 0
    }

    /**
     * Clamps to 0..100, then truncates toward zero.
     */
    private fun Float.percentToVisual(): Int = coerceIn(0f, 100f).toInt()

    override fun onCleared() {
        super.onCleared()
        // Disposing both subscriptions stops results from reaching this view model after it is
        // cleared.
        disposables.clear()
        listener = null
    }

    companion object
}
