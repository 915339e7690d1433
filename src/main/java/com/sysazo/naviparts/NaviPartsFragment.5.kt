/*
 * Builds the navigation parts screen each time the fragment's view is created. It adds a tracking
 * child fragment if none is present and reads a callback and init parameters from the host
 * activity. It builds the intersection and realtime reroute map contexts from those parameters and
 * the map settings, then obtains many view models and sorts them into three lists. After binding
 * the layout it launches four collectors on the view lifecycle scope and attaches a status
 * callback to each status-reporting view model. onDestroyView removes the callbacks registered
 * here, so a recreated view starts with one registration per observable.
 */
package com.sysazo.naviparts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.NaviPartsViewModel
import callback.NaviPartsCallback
import callback.NaviPartsInitCallback
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.presentation.deletehistory.DeleteHistoryLambda
import com.sysazo.local.bike.presentation.mypage.bikelistedit.compose.BikeListEditLambda
import com.sysazo.local.bike.presentation.setting.application.ApplicationSettingLambda
import com.sysazo.naviparts.presentation.tracking.NaviPartsTrackingFragment
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext
import com.sysazo.realtimereroutemap.RealtimeRerouteMapInitializer
import config.NaviPartsConfig
import crossing.IntersectionViewModel
import databinding.FragmentNaviPartsBinding
import direction.DirectionViewModel
import distance.DistanceRepository
import distance.DistanceViewModel
import eta.ArrivalTimeViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.GuidanceViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.NextGuideImageViewModel
import guidance.NextGuideViewModel
import guidance.RealtimeRerouteViewModel
import app.navi.guidance.RemainingDistanceViewModel
import app.navi.guidance.RerouteMapViewModel
import guidance.RoadCategoryGuideViewModel
import app.navi.guidance.RouteProgressViewModel
import guidance.RouteSimulationMenuViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import guide.via.ViaViewModel
import guide.WrongEntryGuideViewModel
import guide.WrongEntryLaneGuideViewModel
import guidepoint.GuidePointViewModel
import highway.HighwayFacilityViewModel
import highway.HighwayRepository
import highway.HighwayViewModel
import app.intersection.IntersectionMapInitializer
import kotlinx.coroutines.launch
import mapparts.CompassViewModel
import mapparts.CopyrightViewModel
import mapparts.EmergencyCallViewModel
import mapparts.FenmeTiaBoxViewModel
import app.map.ui2.GasStationViewModel
import mapparts.MapCenterViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.MapModeViewModel
import mapparts.MapSettingViewModel
import mapparts.RainOverlayViewModel
import app.rainfall.RainfallViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import mapparts.SpotRepository
import app.map.ui2.ZoomButtonViewModel
import navigation.view.NavigationView
import navipartsui.CompassViewModelFactory
import navipartsui.CopyrightViewModelFactory
import navipartsui.CurrentTimeViewModelFactory
import navipartsui.DirectionViewModelCreator
import navipartsui.DistanceViewModelCreator
import navipartsui.EmergencyCallViewModelFactory
import navipartsui.FenmeTiaBoxViewModelFactory
import navipartsui.GasStationViewModelFactory
import navipartsui.GoalViaListViewModelFactory
import navipartsui.GuidanceStateCollector
import navipartsui.GuidanceViewModelFactory
import navipartsui.GuidePointPanelViewModelFactory
import navipartsui.GuidePointViewModelCreator
import navipartsui.HighwayFacilityViewModelCreator
import navipartsui.HighwayFacilityViewModelFactory
import navipartsui.HighwayViewModelCreator
import navipartsui.HighwayViewModelFactory
import navipartsui.IntersectionViewModelCreator
import navipartsui.LaneGuidanceViewModelFactory
import navipartsui.MapCenterViewModelFactory
import navipartsui.MapDirectionViewModelFactory
import navipartsui.MapMenuButtonViewModelFactory
import navipartsui.MapModeViewModelFactory
import navipartsui.MapStateCollector
import navipartsui.NaviPartsInitParams
import navipartsui.NaviPartsStateCollector
import navipartsui.NaviPartsStatusChangedCallback
import navipartsui.NextGuideImageViewModelFactory
import navipartsui.NextGuideViewModelFactory
import navipartsui.R
import navipartsui.RainOverlayTypeChangedCallback
import app.resource2.RainOverlayViewModelFactory
import navipartsui.RainfallViewModelFactory
import navipartsui.RealtimeRerouteViewModelFactory
import navipartsui.RemainingDistanceViewModelFactory
import navipartsui.RerouteMapViewModelFactory
import navipartsui.RoadCategoryGuideViewModelFactory
import navipartsui.RoadCategoryViewModelCreator
import navipartsui.RoadNameViewModelCreator
import navipartsui.RouteProgressViewModelFactory
import navipartsui.RouteSimulationMenuViewModelFactory
import navipartsui.ScaleBarViewModelFactory
import navipartsui.SpeedLimitViewModelFactory
import navipartsui.SpotInfoViewModelFactory
import navipartsui.StreetNameViewModelFactory
import navipartsui.TrackingViewModelCreator
import navipartsui.DorveRenViewModelFactory
import navipartsui.TurnViewModelCreator
import navipartsui.VelocityViewModelFactory
import navipartsui.VisibilityCollector
import navipartsui.WeatherViewModelFactory
import navipartsui.WrongEntryLaneGuideViewModelFactory
import navipartsui.ZoomButtonViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import resource.NaviPartsResources
import app.navi.guidance.RoadCategoryViewModel
import roadname.RoadNameViewModel
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import settings.RerouteSettingPref
import guide.via.SignboardViewModel
import tracking.NaviPartsTrackingViewModel
import turn.TurnViewModel
import util.createViewModel
import app.weather.WeatherViewModel
import wrongentry.WrongEntryGuideResolver

/**
 * Dependencies come from the closest Kodein container; each by instance() property is resolved on
 * first access, which in this class happens inside onViewCreated.
 */
class NaviPartsFragment : Fragment(), NavigationView, DIAware {

    override val di: DI by closestDI()

    /**
     * Passed unchanged to both the intersection and realtime reroute map contexts.
     */
    private val requestHeader: RequestHeader by instance()
    /**
     * Read once per view creation to decide whether realtime reroute is enabled for the reroute
     * map initializer.
     */
    private val rerouteSettingPref: RerouteSettingPref by instance()
    /**
     * Used only by the MapSettingViewModel factory below.
     */
    private val appSettingPref: AppPrefs by instance()
    /**
     * Used only by the WrongEntryGuideViewModel factory below.
     */
    private val wrongEntryGuideResolver: WrongEntryGuideResolver by instance()

    /**
     * When non-null at onViewCreated, it is restored into the DorveRenViewModel together with
     * pendingDorveRenIndex and then set to null, so a given state is applied at most once.
     */
    private var pendingDorveRenState: DorveRenState? = null
    /**
     * Index passed with pendingDorveRenState to restoreState. It only matters while that state is
     * non-null.
     */
    private var pendingDorveRenIndex = 0

    /**
     * All lateinit view model fields are assigned in onViewCreated; reading any of them before the
     * first onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var goalViaListViewModel: ViaViewModel
    private lateinit var rainOverlayViewModel: RainOverlayViewModel
    private lateinit var weatherViewModel: WeatherViewModel
    private lateinit var scaleBarViewModel: ScaleBarViewModel
    private lateinit var zoomButtonViewModel: ZoomButtonViewModel
    private lateinit var spotInfoViewModel: SpotInfoViewModel
    private lateinit var guidanceViewModel: GuidanceViewModel
    private lateinit var nextGuideViewModel: NextGuideViewModel
    /**
     * Nullable rather than lateinit: it stays null until the first onViewCreated and is not reset
     * by onDestroyView.
     */
    private var dorveRenViewModel: DorveRenViewModel? = null
    private lateinit var speedLimitViewModel: SpeedLimitViewModel
    private lateinit var velocityViewModel: VelocityViewModel
    private lateinit var mapCenterViewModel: MapCenterViewModel
    private lateinit var realtimeRerouteViewModel: RealtimeRerouteViewModel
    private lateinit var trackingViewModel: NaviPartsTrackingViewModel
    private lateinit var mapModeViewModel: MapModeViewModel
    private lateinit var mapDirectionViewModel: MapDirectionViewModel
    private lateinit var highwayFacilityViewModel: HighwayFacilityViewModel
    private lateinit var highwayViewModel: HighwayViewModel
    private lateinit var naviPartsResources: NaviPartsResources
    /**
     * Bound to the fragment's root view in onViewCreated and replaced on every view creation.
     */
    private lateinit var binding: FragmentNaviPartsBinding

    /**
     * Public and reassigned on every onViewCreated, so a holder of an old reference keeps the
     * context built for a previous view.
     */
    lateinit var intersectionMapContext: IntersectionMapContext
    lateinit var realtimeRerouteMapContext: RealtimeRerouteMapContext
    /**
     * Always assigned the NaviPartsConfig object itself.
     */
    lateinit var config: NaviPartsConfig

    /**
     * Supplied by the host activity; it can be null, so every call on it here is null-safe.
     */
    private var naviPartsCallback: NaviPartsCallback? = null
    private var initParams: NaviPartsInitParams? = null
    /**
     * Same pattern as pendingDorveRenState: it is applied to emergencyCallViewModel once, then
     * cleared.
     */
    private var pendingEmergencyCallButtonState: EmergencyCallButtonState? = null
    private var emergencyCallViewModel: EmergencyCallViewModel? = null

    /**
     * The three lists are cleared at the start of onViewCreated, so recreating the view refills
     * them instead of appending duplicates.
     */
    private val naviPartsViewModels = ArrayList<NaviPartsViewModel>()
    private val mapPartsViewModels = ArrayList<ViewModel>()
    private val guidanceViewModels = ArrayList<ViewModel>()
    private var rainOverlayTypeChangedCallback: RainOverlayTypeChangedCallback? = null
    /**
     * Records each view model together with the exact callback added to its status, so
     * onDestroyView can remove that same instance.
     */
    private val statusChangedCallbacks = ArrayList<Pair<NaviPartsViewModel, NaviPartsStatusChangedCallback>>()

    /**
     * Order matters: the map contexts need naviPartsCallback and initParams from the activity, the
     * lists are filled before binding, and the status callbacks are attached only after
     * naviPartsViewModels is complete.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        naviPartsViewModels.clear()
        mapPartsViewModels.clear()
        guidanceViewModels.clear()
        // After a configuration change the child fragment manager restores the tracking fragment
        // by itself; adding a new one unconditionally would stack a second instance in the
        // container.
        if (childFragmentManager.findFragmentById(R.id.naviparts_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.naviparts_container, NaviPartsTrackingFragment())
                .commit()
        }
        // The host activity must implement NaviPartsInitCallback; otherwise this cast throws
        // ClassCastException. Both values are fetched again on every view creation.
        naviPartsCallback = (activity as NaviPartsInitCallback).provideNaviPartsCallback()
        initParams = (activity as NaviPartsInitCallback).provideInitParams()

        // Local delegated dependency, resolved when its garage and iconSize are first read in the
        // initializer configs below.
        val mapSettings: MapSettingsStore by instance()
        // The lambda passed to the config defers location icon lookup to mapSettings, with
        // whatever context and location the initializer supplies.
        val intersectionMapInitializer = IntersectionMapInitializer(
            IntersectionMapInitializer.Config(mapSettings.garage, mapSettings.iconSize.size) { context, location ->
                mapSettings.getLocationIconDrawable(context, location)
            }
        )
        // The enabled flag is sampled here only, so a later change to the preference takes effect
        // when the view is next created.
        val realtimeRerouteMapInitializer = RealtimeRerouteMapInitializer(
            rerouteSettingPref.isRealtimeRerouteEnabled(),
            RealtimeRerouteMapInitializer.Config(mapSettings.garage, mapSettings.iconSize.size)
        )

        // When initParams is null, mapUrl, mapOption and mapFlag are all passed as null to the
        // context.
        val intersectionParams = initParams
        intersectionMapContext = IntersectionMapContext(
            requireContext(),
            this,
            requestHeader,
            intersectionParams?.mapUrl,
            intersectionMapInitializer,
            intersectionParams?.mapOption,
            intersectionParams?.mapFlag
        )
        val rerouteParams = initParams
        realtimeRerouteMapContext = RealtimeRerouteMapContext(
            requireContext(),
            this,
            requestHeader,
            rerouteParams?.mapUrl,
            realtimeRerouteMapInitializer,
            rerouteParams?.mapOption,
            rerouteParams?.mapFlag
        )
        config = NaviPartsConfig

        // View models that report their state through NaviPartsViewModel.status
        trackingViewModel = NaviPartsViewModel.create(
            this,
            NaviPartsTrackingViewModel::class.java,
            TrackingViewModelCreator(this, 0)
        ) as NaviPartsTrackingViewModel
        // trackingViewModel is kept in a field and also listed, so it receives a status callback
        // like the other status-reporting models.
        naviPartsViewModels.add(trackingViewModel)
        naviPartsViewModels.add(NaviPartsViewModel.create(this, GuidePointViewModel::class.java, GuidePointViewModelCreator(this)))
        naviPartsViewModels.add(NaviPartsViewModel.create(this, TurnViewModel::class.java, TurnViewModelCreator(this, 0)))
        naviPartsViewModels.add(NaviPartsViewModel.create(this, SignboardViewModel::class.java, ApplicationSettingLambda(this, 1)))
        naviPartsViewModels.add(NaviPartsViewModel.create(this, IntersectionViewModel::class.java, IntersectionViewModelCreator(this)))
        naviPartsViewModels.add(NaviPartsViewModel.create(this, DirectionViewModel::class.java, DirectionViewModelCreator(this)))
        // Wrapped in lazy below, so the repository is resolved only when the creator first reads
        // it.
        val distanceRepository: DistanceRepository by instance()
        naviPartsViewModels.add(
            NaviPartsViewModel.create(
                this,
                DistanceViewModel::class.java,
                DistanceViewModelCreator(0, this, lazy { distanceRepository })
            )
        )
        naviPartsViewModels.add(NaviPartsViewModel.create(this, ArrivalTimeViewModel::class.java, BikeListEditLambda(this, 1)))
        val highwayRepository: HighwayRepository by instance()
        // Both highway factories share the one highwayRepository delegate, each through its own
        // lazy wrapper.
        highwayViewModel = ViewModelProvider(
            this,
            HighwayViewModelFactory(this, lazy { highwayRepository })
        )[HighwayViewModel::class.java]
        naviPartsViewModels.add(NaviPartsViewModel.create(this, HighwayViewModel::class.java, HighwayViewModelCreator(this)))
        highwayFacilityViewModel = ViewModelProvider(
            this,
            HighwayFacilityViewModelFactory(this, lazy { highwayRepository })
        )[HighwayFacilityViewModel::class.java]
        naviPartsViewModels.add(
            NaviPartsViewModel.create(this, HighwayFacilityViewModel::class.java, HighwayFacilityViewModelCreator(this, 0))
        )
        naviPartsViewModels.add(NaviPartsViewModel.create(this, RoadNameViewModel::class.java, RoadNameViewModelCreator(this)))
        naviPartsViewModels.add(NaviPartsViewModel.create(this, RoadCategoryViewModel::class.java, RoadCategoryViewModelCreator(this)))
        val spotRepository: SpotRepository by instance()

        rainOverlayViewModel = ViewModelProvider(this, RainOverlayViewModelFactory())[RainOverlayViewModel::class.java]
        // The callback is stored so onDestroyView can remove this exact instance from
        // selectedType.
        val rainOverlayTypeCallback = RainOverlayTypeChangedCallback(this)
        rainOverlayViewModel.selectedType.addOnPropertyChangedCallback(rainOverlayTypeCallback)
        rainOverlayTypeChangedCallback = rainOverlayTypeCallback
        // Property change callbacks fire only on later changes, so the current type is pushed to
        // the host once here to give it the starting value.
        naviPartsCallback?.onNaviPartsTypeChanged(rainOverlayViewModel.selectedType.get())

        weatherViewModel = ViewModelProvider(this, WeatherViewModelFactory())[WeatherViewModel::class.java]
        scaleBarViewModel = ViewModelProvider(this, ScaleBarViewModelFactory())[ScaleBarViewModel::class.java]
        zoomButtonViewModel = ViewModelProvider(this, ZoomButtonViewModelFactory())[ZoomButtonViewModel::class.java]
        spotInfoViewModel = ViewModelProvider(
            this,
            SpotInfoViewModelFactory(this, lazy { spotRepository })
        )[SpotInfoViewModel::class.java]
        guidanceViewModel = createViewModel(this, GuidanceViewModel::class.java, DeleteHistoryLambda(this, 1))
        nextGuideViewModel = ViewModelProvider(this, NextGuideViewModelFactory(this))[NextGuideViewModel::class.java]

        // ViewModelProvider returns the instance already held in this fragment's ViewModelStore if
        // there is one, so after a view recreation the pending state is restored into the retained
        // view model.
        val dorveRen = ViewModelProvider(this, DorveRenViewModelFactory(this))[DorveRenViewModel::class.java]
        // State received before the view existed is applied before the view model is published to
        // dorveRenViewModel. Clearing it keeps it from being restored again on the next
        // onViewCreated.
        pendingDorveRenState?.let { state ->
            dorveRen.restoreState(state, pendingDorveRenIndex)
            pendingDorveRenState = null
        }
        dorveRenViewModel = dorveRen

        val emergencyCall = ViewModelProvider(this, EmergencyCallViewModelFactory(this))[EmergencyCallViewModel::class.java]
        // Same pattern as the DorveRen state: the pending button state is applied before the view
        // model is published, then cleared.
        pendingEmergencyCallButtonState?.let { buttonState ->
            emergencyCall.buttonState.set(buttonState)
            pendingEmergencyCallButtonState = null
        }
        emergencyCallViewModel = emergencyCall

        velocityViewModel = ViewModelProvider(this, VelocityViewModelFactory(this))[VelocityViewModel::class.java]
        goalViaListViewModel = ViewModelProvider(this, GoalViaListViewModelFactory(this))[ViaViewModel::class.java]
        speedLimitViewModel = ViewModelProvider(this, SpeedLimitViewModelFactory(this))[SpeedLimitViewModel::class.java]
        mapCenterViewModel = ViewModelProvider(this, MapCenterViewModelFactory(this))[MapCenterViewModel::class.java]
        realtimeRerouteViewModel =
            ViewModelProvider(this, RealtimeRerouteViewModelFactory(this))[RealtimeRerouteViewModel::class.java]

        // Map parts
        mapPartsViewModels.add(ViewModelProvider(this, MapMenuButtonViewModelFactory(this))[MapMenuButtonViewModel::class.java])
        val mapMode = ViewModelProvider(this, MapModeViewModelFactory(this))[MapModeViewModel::class.java]
        mapPartsViewModels.add(mapMode)
        mapModeViewModel = mapMode
        mapPartsViewModels.add(ViewModelProvider(this, CompassViewModelFactory())[CompassViewModel::class.java])
        mapPartsViewModels.add(ViewModelProvider(this, CopyrightViewModelFactory())[CopyrightViewModel::class.java])
        val mapDirection = ViewModelProvider(this, MapDirectionViewModelFactory(this))[MapDirectionViewModel::class.java]
        mapPartsViewModels.add(mapDirection)
        mapDirectionViewModel = mapDirection
        mapPartsViewModels.add(ViewModelProvider(this, GasStationViewModelFactory())[GasStationViewModel::class.java])
        mapPartsViewModels.add(ViewModelProvider(this, FenmeTiaBoxViewModelFactory(this))[FenmeTiaBoxViewModel::class.java])
        mapPartsViewModels.add(ViewModelProvider(this, RainfallViewModelFactory(this))[RainfallViewModel::class.java])

        // Guidance parts
        guidanceViewModels.add(ViewModelProvider(this, StreetNameViewModelFactory())[StreetNameViewModel::class.java])
        // speedLimitViewModel, velocityViewModel, goalViaListViewModel and
        // realtimeRerouteViewModel are the same instances held in their fields, not new ones.
        guidanceViewModels.add(speedLimitViewModel)
        guidanceViewModels.add(ViewModelProvider(this, LaneGuidanceViewModelFactory())[LaneGuidanceViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, CurrentTimeViewModelFactory(this))[CurrentTimeViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, GuidanceViewModelFactory(this))[GuidanceViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, RemainingDistanceViewModelFactory())[RemainingDistanceViewModel::class.java])
        guidanceViewModels.add(velocityViewModel)
        guidanceViewModels.add(goalViaListViewModel)
        guidanceViewModels.add(realtimeRerouteViewModel)
        guidanceViewModels.add(ViewModelProvider(this, RerouteMapViewModelFactory(this))[RerouteMapViewModel::class.java])
        // Called after the first ten guidance entries have been added and before the rest, so
        // guidanceViewModels holds only those ten at this point.
        initGuidanceParts()
        guidanceViewModels.add(ViewModelProvider(this, RouteProgressViewModelFactory(this))[RouteProgressViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, GuidePointPanelViewModelFactory(this))[GuidePointPanelViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, NextGuideImageViewModelFactory(this))[NextGuideImageViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, RoadCategoryGuideViewModelFactory(this))[RoadCategoryGuideViewModel::class.java])
        guidanceViewModels.add(ViewModelProvider(this, RouteSimulationMenuViewModelFactory(this))[RouteSimulationMenuViewModel::class.java])
        guidanceViewModels.add(
            ViewModelProvider(this, WrongEntryLaneGuideViewModelFactory(this))[WrongEntryLaneGuideViewModel::class.java]
        )

        // Builds only a MapSettingViewModel. Requesting any other class makes the cast fail,
        // and an IllegalArgumentException is thrown with that failure as its cause.
        val mapSettingViewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = runCatching {
                    // ViewModelProvider calls create only when its store has no instance for the
                    // class, so a retained MapSettingViewModel keeps the naviPartsCallback read
                    // when it was first built.
                    modelClass.cast(MapSettingViewModel(naviPartsCallback, appSettingPref))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return viewModel
            }
        }
        // The result is not stored in a field; the instance lives in this fragment's
        // ViewModelStore, where later requests for MapSettingViewModel from this fragment find it.
        ViewModelProvider(this, mapSettingViewModelFactory)[MapSettingViewModel::class.java]

        // Same pattern as the map setting factory, building a WrongEntryGuideViewModel from the
        // callback and resolver current at first creation.
        val wrongEntryGuideViewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = runCatching {
                    modelClass.cast(WrongEntryGuideViewModel(naviPartsCallback, wrongEntryGuideResolver))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return viewModel
            }
        }
        guidanceViewModels.add(ViewModelProvider(this, wrongEntryGuideViewModelFactory)[WrongEntryGuideViewModel::class.java])

        // bind attaches to the existing view hierarchy instead of inflating a new one.
        binding = FragmentNaviPartsBinding.bind(view)
        binding.setRainOverlayViewModel(rainOverlayViewModel)
        // emergencyCallViewModel was assigned a non-null value just above, so this binding always
        // takes place here.
        emergencyCallViewModel?.let { binding.setEmergencyCallViewModel(it) }

        // Coroutines in the view lifecycle scope are cancelled when the view is destroyed, so each
        // onViewCreated starts a fresh set of collectors without leaving the old ones running.
        viewLifecycleOwner.lifecycleScope.launch(block = NaviPartsStateCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = MapStateCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = GuidanceStateCollector(this, null))
        naviPartsResources = NaviPartsResources(requireContext())
        // A separate callback instance per view model is added and paired with it, so that each
        // removal in onDestroyView targets only its own view model.
        for (viewModel in naviPartsViewModels) {
            val callback = NaviPartsStatusChangedCallback(this)
            viewModel.status.addOnPropertyChangedCallback(callback)
            statusChangedCallbacks.add(viewModel to callback)
        }
        // The visibility collector is launched last, after every status callback is in place.
        viewLifecycleOwner.lifecycleScope.launch(block = VisibilityCollector(this, null))
    }

    /**
     * The view models belong to the fragment and outlive its view, so callbacks left attached
     * would keep reacting after the view is gone, and each recreation would add another one to the
     * same observables.
     */
    override fun onDestroyView() {
        // The callback is non-null only after onViewCreated has also assigned
        // rainOverlayViewModel, so the let also protects that lateinit field from being read
        // before it is set.
        rainOverlayTypeChangedCallback?.let { rainOverlayViewModel.selectedType.removeOnPropertyChangedCallback(it) }
        rainOverlayTypeChangedCallback = null
        for ((viewModel, callback) in statusChangedCallbacks) {
            viewModel.status.removeOnPropertyChangedCallback(callback)
        }
        // Cleared so the next onViewCreated records only its own registrations.
        statusChangedCallbacks.clear()
        super.onDestroyView()
    }
}
