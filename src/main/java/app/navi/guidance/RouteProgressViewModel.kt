package app.navi.guidance

import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.databinding.ObservableInt
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import guide.via.GuidanceViewModelBase
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType.TARGET
import mapscale.MapScale
import mapscale.MapScale.NORMAL
import mapscale.MapScale.X2
import mapscale.MapScale.X4
import mapscale.MapScale.X8
import app.navi.guidance2.GuideStatus
import androidx.databinding.ObservableField
import app.util8.getCarRouteSummary
import app.navi.map.TelriRoPresenter

/**
 * Tracks distance travelled against the route total and moves the vehicle marker along the
 * selected route.
 */
class RouteProgressViewModel(callback: TelriRoPresenter?) : GuidanceViewModelBase(callback) {

    /** 目的地までの踏破/残距離の表示ボックスを表示するかどうか. */
    val isVisible = ObservableBoolean(false)

    /** 経路の総距離. */
    val routeDistance = ObservableInt(0)

    /** 目的地までの踏破距離. */
    val progressDistance = ObservableInt(0)

    /** 地図の表示倍率. */
    val mapScale = ObservableField(MapScale.NORMAL)

    /** ヘディングアップモードであるか. */
    val isHeadingUp = ObservableBoolean(false)

    /** 前回更新されたときの位置. */
    private var lastLocation: NTGeoLocation? = null

    /** 経路生成完了. */
    var isRouteReady: Boolean = false

    /** Whether the demo simulation may advance by itself over time (the ordinary demo allows it). */
    private var advanceTime: Boolean = false

    fun setCanAdvanceTime(canAdvance: Boolean) {
        advanceTime = canAdvance
    }

    fun canAdvanceTime(): Boolean = advanceTime

    /** True while the route simulation runs; the demo starts it on resume only when it is not. */
    val routeSimulationIsRunning = MutableStateFlow(false)

    /** True while the rider has paused the simulation; resuming the screen keeps it paused. */
    val isPaused = ObservableBoolean(false)

    /** Runs the route simulation; null while no simulation is attached. */
    var simulationManager: Runnable? = null

    /** The simulation resumed with the screen; null while none is attached. */
    var simulator: SimulationResumer? = null

    /** The one thing the screen asks of a paused-capable simulation: go on. */
    fun interface SimulationResumer {
        fun resume()
    }

    override fun reset() {
        routeDistance.set(0)
        progressDistance.set(0)
        mapScale.set(MapScale.NORMAL)
    }

    /**
     * The total comes from the route summary only if no positive total is set. It falls back to 0
     * when there is no summary.
     */
    override fun onDestroy() {
        // 経路の総距離が未設定の場合のみサマリから設定する
        if (routeDistance.get() <= 0) {
            routeDistance.set(callback?.getRouteSession()?.getCarRouteSummary()?.distance ?: 0)
        }
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        withVoice: Boolean
    ) {
        super.onGuidanceUpdate(guidanceInfo, positionData, status, withVoice)

        // TARGETの最後の地点までの残距離
        val passingPoints = guidanceInfo.getGuidePointList(TARGET)
        val leftDistance = if (passingPoints.isEmpty()) 0 else passingPoints.last().distanceMeters
        // 経路全体から残り距離を減じて踏破距離を求める
        val rightDistance = routeDistance.get() - leftDistance
        // Progress changes only when total minus remaining is within 0..total. For example, 10000
        // - 2500 = 7500. A negative result, such as when the total is still 0, keeps the previous
        // value.
        if (rightDistance in 0..routeDistance.get()) {
            progressDistance.set(rightDistance)
        }
    }

    /**
     * 地図の表示倍率を切り替える.
     */
    fun switchMapScale() {
        // Scales cycle NORMAL→X2→X4→X8→NORMAL. A null scale is treated as NORMAL.
        val nextScale = when (mapScale.get() ?: NORMAL) {
            NORMAL -> X2
            X2 -> X4
            X4 -> X8
            X8 -> NORMAL
        }
        callback?.setMapScale(nextScale.value)
        mapScale.set(nextScale)
    }

    /**
     * 踏破距離で車両位置表示を更新する.
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    fun updateVehiclePosition(distance: Int) {
        // Does nothing until the route is ready. After that, it also needs a session, a selected
        // route and a coordinate for the distance.
        if (!isRouteReady) return

        val routeResult = callback?.getRouteSession()
            ?.let { it.findRoute(it.searchIdentifier) }
            ?.routeResult
        val position = routeResult?.searchRoutePosition(distance)
        val location = if (routeResult != null && position != null) {
            routeResult.theRoute.getSubRoute(position.subRouteIndex.toInt())
                ?.getLink(position.linkIndex.toInt())
                ?.getCoordLocation(position.coordIndex.toInt())
        } else {
            null
        }

        if (location == null) return
        val beforeLocation = lastLocation
        // The first position is only stored, because a bearing needs two points.
        if (beforeLocation == null) {
            lastLocation = location
            return
        }
        // An unchanged position gives no bearing, so no update is sent.
        if (location == beforeLocation) return

        // 踏破距離が前回の踏破距離未満の場合は逆向きの方位にする
        var direction = NTLocationUtil.getGPSDirection(beforeLocation, location)
        // This comparison has to run before progressDistance is overwritten below. The result can
        // go negative, for example 90 becomes -90.
        if (distance < progressDistance.get()) {
            direction -= 180f
        }
        progressDistance.set(distance)
        callback?.updateLocation(location, direction)
        // 次回の方位計算のために位置を保持
        lastLocation = location
    }

    fun restoreMapScale(headingUp: Boolean) {
        val scale = callback?.getMapScaleCode(headingUp) ?: 0
        // A null callback yields code 0. Any code with no matching scale falls back to NORMAL.
        mapScale.set(MapScale.values().find { it.value == scale } ?: NORMAL)
    }

}
