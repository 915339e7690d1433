/*
 * Builds the demo highway navigation screen. It inflates a data-binding layout, gets each view
 * model from a provider scoped to the parent NaviPartsFragment, and hands them to the binding's
 * variables. The shared DemoHighwayViewModel holds a back-reference to this fragment, which
 * onDestroyView releases. That view model also supplies the sub-panel visibility and display mode
 * behind the overlay and top-area size overrides. A MotionLayout listener either cancels a pending
 * off-IC hide job or saves the off-IC visibility preference.
 */
package com.sysazo.naviparts.presentation.demo.highway

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R.layout as LayoutRes
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.highwaynavi.HighwayNaviFragment
import bindings.DemoHighwayNaviBinding
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.DistrictNameViewModel as GasStationMarkerViewModel
import app.navi.guidance.GuidanceViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.HighwayWrongEntryViewModel
import app.navi.guidance.IntersectionLargeImageViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteProgressViewModel
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryTargetViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import navi.DisplayMode
import navi.DemoHighwayViewModel
import navi.HighwayVisibilityRunnable
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.ViewIds
import app.drive.theme.NaviPartsThemeHelper
import app.util8.putPrefBoolean
import guide.via.ViaViewModel
import androidx.compose.ui.platform.ViewCompositionStrategy

class DemoHighwayNaviFragment : HighwayNaviFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier, for example from a size getter before a view
     * exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DemoHighwayNaviBinding
    /**
     * Assigned in onCreateView and read again in onResume to decide whether the simulator resumes.
     */
    lateinit var routeSimulationMenuViewModel: RouteProgressViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DemoHighwayNaviBinding.inflate(inflater, container, false)
        // Throws if the parent fragment is absent or is not a NaviPartsFragment. Scoping the
        // provider to the parent shares instances with any fragment using that parent and keeps
        // them across this view's recreation.
        val parent = parentFragment as NaviPartsFragment
        viewModelProvider = ViewModelProvider(parent)
        viewModel = viewModelProvider[DemoHighwayViewModel::class.java]
        viewModel.highwayNaviFragment = this
        with(binding) {
            setGuideState(viewModelProvider[MapDirectionViewModel::class.java])
            setScaleBarViewModel(viewModelProvider[ScaleBarViewModel::class.java])
            setNavState(viewModelProvider[ZoomButtonViewModel::class.java])
            setSpotTitleViewModel(viewModelProvider[SpotTitleViewModel::class.java])
            setPanelState(viewModelProvider[DefaultMapPartsViewModel::class.java])

            routeSimulationMenuViewModel = viewModelProvider[RouteProgressViewModel::class.java]
            // Reset to hidden on every view creation, although the view model outlives the view.
            routeSimulationMenuViewModel.isVisible.set(false)
            setRouteProgressViewModel(routeSimulationMenuViewModel)

            setStreetNameViewModel(viewModelProvider[StreetNameViewModel::class.java])
            setViaViewModel(viewModelProvider[ViaViewModel::class.java])
            setGuidePointPanelViewModel(viewModelProvider[GuidePointPanelViewModel::class.java].also {
                it.ensureAdapter()
            })
            setHighwayWrongEntryNameGuide(viewModelProvider[HighwayWrongEntryNameGuide::class.java])
            setHighwayWrongEntryViewModel(viewModelProvider[HighwayWrongEntryViewModel::class.java])
            setWrongEntryTargetViewModel(viewModelProvider[WrongEntryTargetViewModel::class.java])
            // The binding's one wrong-entry guide slot (arrowState) takes the distance guide.
            setArrowState(viewModelProvider[WrongEntryGuide::class.java])
            setGuideStateAlt(viewModelProvider[PrimaryHolder::class.java])
            setWrongEntryTargetViewModel(viewModelProvider[WrongEntryTargetViewModel::class.java])
            setRouteDetailHolder(viewModelProvider[RouteDetailHolder::class.java])
            setTertiaryHolder(viewModelProvider[TertiaryHolder::class.java])
            setDistrictNameViewModel(viewModelProvider[DistrictNameViewModel::class.java])
            // The alias names the DistrictNameViewModel class, so the provider returns the
            // instance bound on the line above. It is stored in gasStationMarkerViewModel2 and
            // captured by the Compose content.
            val markerViewModel = viewModelProvider[GasStationMarkerViewModel::class.java]
            gasStationMarkerViewModel2 = markerViewModel

            suggestMessageContainer.apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // it does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    NaviPartsThemeHelper.Theme {
                        HighwayDemoContent(vm = markerViewModel)
                    }
                }
            }
            setIntersectionLargeImageViewModel(viewModelProvider[IntersectionLargeImageViewModel::class.java])
            setRoadState(viewModelProvider[TargetGuideImageViewModel::class.java])
            setLockState(viewModelProvider[SignboardImageViewModel::class.java])
            setGuidanceViewModel(viewModelProvider[GuidanceViewModel::class.java])
            setTrafficState(viewModelProvider[SpeedLimitViewModel::class.java])

            navContainer.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

                // When offIcHideJob is set, finishing a transition only cancels and clears it,
                // leaving the preference untouched. Otherwise it stores true for any end state
                // except slide_in_end; finishing at slide_in_end stores false.
                override fun onTransitionCompleted(motionLayout: MotionLayout?, id: Int) {
                    // 実行中のジョブがあれば取り消し、なければ遷移先に応じて表示設定を保存する
                    if (viewModel.offIcHideJob != null) {
                        viewModel.offIcHideJob?.cancel()
                        viewModel.offIcHideJob = null
                    } else {
                        requireContext().putPrefBoolean(
                            "config",
                            "pref_key_is_show_off_ic",
                            id != ViewIds.slide_in_end
                        )
                    }
                }
            })
            setDemoHighwayViewModel(viewModel as DemoHighwayViewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The identity check stops this older instance from unregistering a newer fragment that
        // has already taken over the shared view model.
        if (viewModel.highwayNaviFragment === this) {
            viewModel.highwayNaviFragment = null
        }
        super.onDestroyView()
    }

    /**
     * Sub panel hidden gives the left panel width. Shown in GUIDE mode gives the express guide
     * list width. Shown in any other mode gives the bottom panel width. Each is 0 until measured.
     */
    override fun getOverlayWidth(): Int =
        if (!viewModel.subPanelVisible.get()) {
            binding.leftPanel.measuredWidth
        } else if (viewModel.subPanelVisible.get() &&
            viewModel.mode.get() == DisplayMode.GUIDE) {
            binding.mapBinding.expressGuideList.measuredWidth
        } else {
            binding.bottomPanel.measuredWidth
        }

    override fun onEnabledChanged(enabled: Boolean) {
        // Posting through the main looper runs the runnable on the main thread after the current
        // message, even when called from another thread.
        Handler(Looper.getMainLooper()).post(HighwayVisibilityRunnable(enabled, this))
    }

    /**
     * Taken from the bottom binding's root, so it is 0 before the first measure pass.
     */
    override fun getTopAreaHeight(): Int =
        binding.bottomBinding.root.measuredHeight

    /**
     * Same three cases as getOverlayWidth, but using pixel sizes from dimension resources. In
     * GUIDE mode with the sub panel shown, the express guide list width is added to the top area
     * width.
     */
    override fun getTopAreaWidth(): Int =
        if (!viewModel.subPanelVisible.get()) {
            resources.getDimensionPixelSize(DimenResources.intersection_large_image_width)
        } else if (viewModel.subPanelVisible.get() &&
            viewModel.mode.get() == DisplayMode.GUIDE) {
            resources.getDimensionPixelSize(DimenResources.navi_parts_express_guide_list_width) +
                resources.getDimensionPixelSize(DimenResources.highway_navi_top_area_width)
        } else {
            resources.getDimensionPixelSize(DimenResources.highway_navi_top_area_width)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView runs first and has already set this binding variable.
        binding.guidePointPanelViewModel?.updateIndex()
    }

    override fun onResume() {
        super.onResume()
        // The simulator is resumed only if it exists and the view model is not marked paused, so a
        // pause persists across returning to the fragment.
        if (!routeSimulationMenuViewModel.isPaused.get()) {
            routeSimulationMenuViewModel.simulator?.resume()
        }
    }

    companion object
}
