package com.sysazo.naviparts

import android.content.res.Configuration
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType
import app.navi.binding.RainOverlayBinding
import app.events.EventFlowHub
import app.events.ToolBarStyle
import gasprice.GasPriceListAdapter
import gasprice.GasPriceMapViewModel
import gasstand.GasStandViewModel
import goalvia.GoalViaListViewModel
import navi.DisplayMode
import navi.GoalViaArrivalTimeType
import kotlinx.coroutines.launch
import layout.navi.AbstractLayoutViewModel
import app.map.ui2.BaseMapPartsViewModel
import mapui.GasPriceViewModel
import mapui.MapShortcutIconsViewModel
import mapui.RainOverlayViewModel
import mapui.SnowDepthViewModel
import app.map.ui2.SpotTitleViewModel
import mapui.TyphoonViewModel
import navi.NaviPartsViewModel
import navigation.view.NavigationView
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import app.di.bindings.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import app.resource2.OverlayLayoutSpec
import parts.OverlayRefreshTask
import app.navi.map.TelriRoPresenter
import app.rainfall.RainfallViewModel
import ridestats.RideStatsViewModel
import app.settings.DebugPreference
import app.util8.getPrefBoolean
import app.util8.snack
import java.util.Date

class NaviPartsFragment : Fragment(), NavigationView, KodeinAware {

    companion object {
        @JvmField
        val rainOverlayTypes: Set<NaviPartsType>
        @JvmField
        val parkingHiddenTypes: Set<NaviPartsType>
    }

    val garageLazy: Lazy<Kodein>
    val dependencyRegistry: KodeinTrigger
    val debugPreferenceLazy: Lazy<DebugPreference>
    val lazyRouteMarker: Lazy<EventFlowHub>
    var telriRoPresenter: TelriRoPresenter? = null
    var currentType: NaviPartsType
    var pendingLayoutType: NaviPartsType? = null
    var pendingPaletteRefresh = false
    val listeners: ArrayList<AbstractLayoutViewModel>
    val coordListeners: ArrayList<BaseMapPartsViewModel>
    lateinit var goalViaListViewModel: GoalViaListViewModel
    lateinit var rainOverlayViewModel: RainOverlayViewModel
    lateinit var rainfallViewModel: RainfallViewModel
    lateinit var snowDepthViewModel: SnowDepthViewModel
    lateinit var typhoonViewModel: TyphoonViewModel
    lateinit var gasPriceViewModel: GasPriceViewModel
    lateinit var mapShortcutIconsViewModel: MapShortcutIconsViewModel
    lateinit var gasStandViewModel: GasStandViewModel
    lateinit var gasPriceMapViewModel: GasPriceMapViewModel
    lateinit var binding: RainOverlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dependencyRegistry.trigger()
        val value = savedInstanceState?.getInt("BUNDLE_KEY_LAYOUT_TYPE_ID")
        // A missing bundle or an id that matches no layoutTypeId falls back to TRACKING, so a
        // first launch and an unknown saved id behave alike.
        val type = NaviPartsType.values().find { it.layoutTypeId == value } ?: NaviPartsType.TRACKING
        switchNaviMode(type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RainOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        stopCompassSensor()
    }

    override fun onResume() {
        super.onResume()
        // A layout requested while not resumed is applied here. The palette flag is also cleared,
        // since that switch already rebuilds the layout.
        val pending = pendingLayoutType
        if (pending != null) {
            switchNaviMode(pending)
            pendingLayoutType = null
            pendingPaletteRefresh = false
        } else if (pendingPaletteRefresh) {
            pendingPaletteRefresh = false
            // currentType is captured before switching to NONE, because the switch may overwrite
            // it.
            val type = currentType
            switchNaviMode(NaviPartsType.NONE)
            switchNaviMode(type)
        }
        startCompassSensor()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This id is read back in onCreate to restore the layout.
        outState.putInt("BUNDLE_KEY_LAYOUT_TYPE_ID", currentType.layoutTypeId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val type = currentType
        switchNaviMode(NaviPartsType.NONE)
        switchNaviMode(type)
        // Re-posts the tool bar style so it matches the new orientation.
        removeOverlay(currentType)
    }

    override fun setZoom(resId: Int) {
        view.snack(resId)
    }

    override fun setBatteryWarningVisible(miniGasStand: Boolean) {
        gasPriceViewModel.apply {
            naviParts = currentType
            val location = mapPresenter?.lastLocation
            // location is null when there is no presenter or no last location.
            viewModelScope.launch { loadGasPrices(location) }
        }
        addOverlay(NaviPartsType.GAS_PRICE)
        // Runs after the gas price overlay has been requested.
        if (miniGasStand) gasPriceMapViewModel.toggleSearchMode()
    }

    override fun clearMarkers() {
        listeners.forEach { it.onExit() }
    }

    override fun getZoomLevel(): Int {
        // Returns 0 when detached or when the container holds no OverlayLayoutSpec.
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.zoomLevel() ?: 0
        } else 0
    }

    override fun stopTracking() {
        gasPriceMapViewModel.apply {
            // The polygon is removed from the map before its reference is dropped.
            polygonOverlay?.let {
                mapPresenter?.removePolygon(it)
                polygonOverlay = null
            }
            polygonOverlay = null
            spotData.clear()
        }
    }

    override fun getSpotCount(): Int {
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.spotCount() ?: 0
        } else 0
    }

    override fun getSelectedIndex(): Int {
        return if (isAdded) {
            (childFragmentManager.findFragmentById(R.id.naviparts_container) as? OverlayLayoutSpec)?.selectedIndex() ?: 0
        } else 0
    }

    override fun getCurrentRoute(): DisplayMode? {
        // Only the two navigation layouts (ordinals 5 and 6) carry a route.
        val model = when (currentType.ordinal) {
            5 -> listeners.find { it is RideStatsViewModel }
            6 -> listeners.find { it is NaviPartsViewModel }
            else -> null
        }
        return (model?.mode?.get() as DisplayMode?)
    }

    override fun setEndTime(endDate: Date?) {
        rainfallViewModel.apply {
            endTime = endDate
            reload()
        }
    }

    override fun setDataSource(timeType: GoalViaArrivalTimeType) {
        goalViaListViewModel.timeMode.set(timeType)
    }

    override fun setEmergencyVisible(visible: Boolean) {
        mapShortcutIconsViewModel.apply { emergencyEnabled.set(visible) }.reload()
    }

    override fun showSpots(gasStandList: List<Spot>, coord: Coord?) {
        gasStandViewModel.run {
            // Unset filters default to regular fuel at the cash price.
            val fuel = filterStore.fuelFilter.get() ?: GasPriceMapFuelPriceFilterType.REGULAR
            val member = filterStore.memberFilter.get() ?: GasPriceMapMemberPriceFilterType.CASH
            // Each spot is priced from its first detail entry only. The lowest three distinct
            // prices are kept, and nulls are dropped after take(3). Because sortedBy puts null
            // first, [150, null, 148, 150] becomes [null, 148, 150] and then [148, 150].
            val priceList = gasStandList.map {
                val fuelPrice = it.details?.firstOrNull()?.fuelPrice
                when (fuel.getSortTypeFromMemberPriceType(member)) {
                    GasPriceMapSearchSortType.REGULAR -> fuelPrice?.regular
                    GasPriceMapSearchSortType.MEMBER -> fuelPrice?.memberRegular
                    GasPriceMapSearchSortType.HIGH_OCTANE -> fuelPrice?.highOctance
                    GasPriceMapSearchSortType.MEMBER_HIGH_OCTANE -> fuelPrice?.memberHighOctane
                    GasPriceMapSearchSortType.DIESEL -> fuelPrice?.diesel
                    GasPriceMapSearchSortType.MEMBER_DIESEL -> fuelPrice?.memberDiesel
                }
            }.distinct().sortedBy { it }.take(3).filterNotNull()

            // A missing coord is replaced with a default Coord for every item.
            val items = gasStandList.map { GasPriceListAdapter.GasPriceListItem(it, fuel, member, priceList, coord ?: Coord()) }
            adapter.setItems(items)
            // loading is true only when at least one spot was given.
            loading.set(gasStandList.isNotEmpty())
            fragment?.pager?.setCurrentItem(0)
        }
    }

    override fun refreshView() {
        typhoonViewModel.apply {
            naviParts?.let { telriRoPresenter?.removeOverlay(it) }
            naviParts = null
        }
    }

    override fun showProgress() {
        rainfallViewModel.apply {
            pendingType?.let { telriRoPresenter?.removeOverlay(it) }
            pendingType = null
        }
    }

    override fun hideProgress() {
        snowDepthViewModel.apply {
            naviParts?.let { telriRoPresenter?.removeOverlay(it) }
            naviParts = null
        }
    }

    override fun clearSelection() {
        rainOverlayViewModel.refreshing.set(false)
    }

    override fun hideInfoBottomSheet() {
        telriRoPresenter?.hideInfoBottomSheet()
    }

    override fun addMarker(gas: Spot) {
        listeners.forEach { it.onMarkers(gas) }
    }

    override fun start() {
        listeners.forEach { it.onEnter() }
    }

    override val kodein: Kodein get() = garageLazy.value
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodeinTrigger: KodeinTrigger get() = dependencyRegistry

    override fun onBackPressed() {
        // Ordinals 7, 8, 9 and 12 close their panels. Other types ignore back.
        when (currentType.ordinal) {
            7 -> telriRoPresenter?.closeRainfall()
            8 -> telriRoPresenter?.closeSnowDepth()
            9 -> telriRoPresenter?.closeTyphoon()
            12 -> telriRoPresenter?.closeGasStandInfo()
            else -> {
            }
        }
    }

    override fun setSelectedIds(ids: LinkedHashSet<String>) {
        // The ids are joined in insertion order, so {"a", "b"} gives "a/b". Nothing happens when
        // no SpotTitleViewModel is registered.
        coordListeners.find { it is SpotTitleViewModel }?.let {
            (it as SpotTitleViewModel).title.set(TextUtils.join("/", ids))
        }
    }

    override fun moveToLocation(screenPoint: PointF, geoPoint: NTGeoLocation?) {
        listeners.forEach { it.onMapTouch(screenPoint, geoPoint) }
    }

    override fun addOverlay(type: NaviPartsType) {
        // Requests while detached, or for the type already shown, are ignored.
        if (!isAdded || currentType == type) return
        // Switching is deferred to onResume when not resumed. The remaining steps still run
        // immediately.
        if (isResumed) switchNaviMode(type) else pendingLayoutType = type
        // Leaving the rain types clears the rain overlay's error and result state.
        if (type !in rainOverlayTypes) {
            rainOverlayViewModel.errorState.value = null
            rainOverlayViewModel.resultState.value = null
        }
        binding.rainOverlay.setOverMainMenu(type !in parkingHiddenTypes)
        activity?.runOnUiThread(OverlayRefreshTask(this))
        // Posts the tool bar style for the requested type.
        removeOverlay(type)
    }

    override fun removeOverlay(type: NaviPartsType) {
        if (!isAdded) return
        // This mapping depends on the NaviPartsType declaration order. Ordinals 0-2 and 7-8 post
        // null, 5 and 10 post the ordinary-road style, 6 and 11 post the highway style, and every
        // other ordinal posts TOOL_BAR.
        val style = when (type.ordinal) {
            0, 1, 2 -> null
            5 -> ToolBarStyle.NAVIGATION_ORDINARY_ROAD
            6 -> ToolBarStyle.NAVIGATION_HIGHWAY_ROAD
            7, 8 -> null
            10 -> ToolBarStyle.NAVIGATION_ORDINARY_ROAD
            11 -> ToolBarStyle.NAVIGATION_HIGHWAY_ROAD
            else -> ToolBarStyle.TOOL_BAR
        }
        val hub = lazyRouteMarker.value
        // In landscape any applicable style falls back to the plain tool bar.
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
        // A null rotation, when there is no activity or display, is treated as portrait and keeps
        // the style.
        val current = if (rotation != null && rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) {
            if (style != null) ToolBarStyle.TOOL_BAR else null
        } else style
        // Null is posted as well, for types that have no tool bar style.
        hub.eventsChannel.post(current)
    }

    override fun updateState() {
        with(binding.rainOverlay) {
            // Defaults to true when the preference has never been set.
            val active = getPrefBoolean(debugPreferenceLazy.value.context, "CONFIG_DEBUG_SETTING", "PREF_KEY_RAIN_MODE_MAIN_MENU_SCRIM_FLAG", true)
            setMainMenuScrimEnabled(active)
        }
        rainOverlayViewModel.refreshing.set(true)
    }
}
