/*
 * Sets up the demo version of the ordinary navigation screen. onCreateView gets guidance and map
 * view models from a ViewModelProvider scoped to the parent NaviPartsFragment and hands them to a
 * data-binding layout. It also attaches the intersection map view and hosts Compose content in the
 * same layout. The size getters choose between panels based on the demo view model's
 * subPanelVisible and mode flags. onResume starts the route simulation if it isn't running.
 * Visibility changes are posted to the main thread as a DemoNaviRunnable. Every lateinit field is
 * assigned in onCreateView, so the other overrides depend on it having run first.
 */
package com.sysazo.naviparts.presentation.demo.ordinary

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R.layout as LayoutRes
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import bindings.DemoNormalNaviBinding
import demo.DemoNaviRunnable
import app.demo.DemoNaviViewModel
import navi.DisplayMode
import app.navi.guidance.BitmapGuideViewModel
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RemainingDistanceViewModel
import app.navi.guidance.RouteProgressViewModel as RouteSimulationMenuViewModel
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.TimeHolder
import app.navi.guidance.WrongEntryGuideViewModel
import app.navi.guidance.WrongEntryNameGuide
import app.navi.guidance.WrongEntryTargetViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import naviparts.R
import app.drive.theme.NaviPartsThemeHelper
import guide.via.ViaViewModel

internal class DemoNormalNaviFragment : NormalNaviFragment() {

    companion object {}

    lateinit var intersectionMapContext: IntersectionMapContext
    lateinit var viewModel: DemoNaviViewModel
    lateinit var binding: DemoNormalNaviBinding
    lateinit var viewModelProvider: ViewModelProvider
    lateinit var routeSimulationMenuViewModel: RouteSimulationMenuViewModel

    /**
     * Picks one of three widths. If the sub panel is hidden, it uses the large intersection image
     * width. If the panel is visible in GUIDE mode, it adds the express guide list width to the
     * normal top area width. If the panel is visible in any other mode, it uses only the top area
     * width.
     */
    override fun getTopAreaWidth(): Int =
        if (!viewModel.subPanelVisible.get()) resources.getDimensionPixelSize(R.dimen.intersection_large_image_width)
        else if (viewModel.subPanelVisible.get() && viewModel.mode.get() == DisplayMode.GUIDE) resources.getDimensionPixelSize(R.dimen.navi_parts_express_guide_list_width) + resources.getDimensionPixelSize(R.dimen.normal_navi_top_area_width)
        else resources.getDimensionPixelSize(R.dimen.normal_navi_top_area_width)

    /**
     * Uses the same three-way split as getTopAreaWidth but returns measured heights of the
     * matching views, so the result is 0 until a measure pass has run.
     */
    override fun getTwoAheadHeight(): Int = if (!viewModel.subPanelVisible.get()) binding.largeIntersectionImage.measuredHeight
    else if (viewModel.subPanelVisible.get() && viewModel.mode.get() == DisplayMode.GUIDE) binding.guidePointGuideView.expressGuideList.measuredHeight
    else binding.topArea.measuredHeight

    /**
     * The panel's measured width, which is also 0 before layout.
     */
    override fun getTwoAheadWidth(): Int {
        return binding.twoAheadPanel.root.measuredWidth
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if there is no parent fragment or if the parent is any other type.
        val parentFragment = parentFragment as NaviPartsFragment
        // Scoping the provider to the parent means these view models are shared with the parent
        // and outlive this fragment's view, so a recreated view gets the same instances.
        viewModelProvider = ViewModelProvider(parentFragment)
        intersectionMapContext = parentFragment.intersectionMapContext
        viewModel = viewModelProvider.get(DemoNaviViewModel::class.java)
        // The view model calls back into this fragment through fragmentContract; onDestroyView
        // clears it.
        viewModel.fragmentContract = this
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DemoNormalNaviBinding.inflate(inflater, container, false)
        binding.setLevelState(viewModelProvider.get(MapDirectionViewModel::class.java))
        binding.setGuideState(viewModelProvider.get(ScaleBarViewModel::class.java))
        binding.setDisplayState(viewModelProvider.get(ZoomButtonViewModel::class.java))
        binding.setTyphoonState(viewModelProvider.get(SpotTitleViewModel::class.java))
        binding.setMapTypeState(viewModelProvider.get(DefaultMapPartsViewModel::class.java))
        routeSimulationMenuViewModel = viewModelProvider.get(RouteSimulationMenuViewModel::class.java)
        // Time advancing is enabled before the view model is given to the binding, so the layout
        // sees it already set.
        routeSimulationMenuViewModel.setCanAdvanceTime(true)
        binding.setOverlayState(routeSimulationMenuViewModel)
        binding.setMarkerState(viewModelProvider.get(WrongEntryNameGuide::class.java))
        binding.setProgressState(viewModelProvider.get(HighwayWrongEntryNameGuide::class.java))
        // The same TimeHolder instance feeds both the data-binding layout and the Compose content
        // below.
        val timeHolder = viewModelProvider.get(TimeHolder::class.java)
        binding.timeState = timeHolder
        binding.composeHost.apply {
            // Ties the composition's disposal to the view tree lifecycle, so it is released
            // together with this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NaviPartsThemeHelper {
                    OrdinaryDemoContent(timeHolder)
                }
            }
        }
        binding.setRouteInfo(viewModelProvider.get(GuideTargetBinder::class.java))
        binding.wrongEntryGuide = viewModelProvider.get(WrongEntryGuideViewModel::class.java)
        binding.setNextState(viewModelProvider.get(PrimaryHolder::class.java))
        binding.setAlertState(viewModelProvider.get(RemainingDistanceViewModel::class.java))
        binding.setGuideInfo(viewModelProvider.get(SecondaryHolder::class.java))
        binding.setGageState(viewModelProvider.get(LaneInfoViewModel::class.java))
        binding.setRouteType(viewModelProvider.get(TargetDistanceViewModel::class.java))
        binding.setRouteGuideInfo(viewModelProvider.get(TertiaryHolder::class.java))
        binding.setSpeedState(viewModelProvider.get(SignboardImageViewModel::class.java))
        binding.searchState = viewModelProvider.get(DistrictNameViewModel::class.java)
        binding.setLaneState(viewModelProvider.get(ViaViewModel::class.java))
        binding.setAlertInfo(viewModelProvider.get(LaneGuidanceViewModel::class.java))
        binding.setTimerState(viewModelProvider.get(SpeedLimitViewModel::class.java))
        binding.setSignState(viewModelProvider.get(GuidePointPanelViewModel::class.java))
        binding.setCounterState(viewModelProvider.get(StreetNameViewModel::class.java))
        binding.setLaneInfo(viewModelProvider.get(TargetGuideImageViewModel::class.java))
        binding.setLimitState(viewModelProvider.get(WrongEntryTargetViewModel::class.java))
        val bitmapGuideViewModel = viewModelProvider.get(BitmapGuideViewModel::class.java)
        // initialize() runs before the binding stores the view model, and onViewCreated later
        // relies on this stored reference.
        binding.bitmapGuideState = bitmapGuideViewModel.also { it.initialize() }
        // Connects the map view from this layout to the context shared through the parent
        // fragment.
        intersectionMapContext.attachMapView(binding.intersectionMapLayout.intersectionMap)
        binding.setDemoState(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // Only release the view model's reference if it still points to this fragment.
        if (viewModel.fragmentContract === this) {
            viewModel.fragmentContract = null
        }
        // The reference is cleared before super so the view model can't call back into this
        // fragment while its view is being torn down.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, a stopped simulation is restarted. If simulationManager is null, the
        // safe call does nothing.
        if (!routeSimulationMenuViewModel.routeSimulationIsRunning.value) {
            routeSimulationMenuViewModel.simulationManager?.run()
        }
    }

    override fun onValueChanged(visibility: Boolean) {
        // The motion layout's current state is read now, at call time, and carried in the runnable
        // rather than read again when it runs.
        val currentState = binding.motionLayout.currentState
        val mainHandler = Handler(Looper.getMainLooper())
        val runnable =
            DemoNaviRunnable(visibility, currentState, this)
        // Posting defers the runnable until after the current main-thread message, even when this
        // method is already called on the main thread.
        mainHandler.post(runnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bitmapGuideState was set and initialized in onCreateView, so this call always follows
        // initialize().
        binding.bitmapGuideState?.onViewCreated()
    }
}
