/*
 * Hosts the normal guidance screen as a Compose view inside a parent NaviPartsFragment and reports
 * the sizes of its overlay areas. onCreateView takes many view models from a ViewModelProvider
 * scoped to the parent, bundles them into a GuidancePanel and hands that panel to
 * NormalNaviScreen. The shared NaviPartsViewModel is pointed at this fragment on creation and
 * released in onDestroyView. The top-area getters read lateinit view models, so calling them
 * before onCreateView throws. On each call they recompute their result from the current flags and
 * panelSizes.
 */
package com.sysazo.naviparts.presentation.normalnavi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import navi.DisplayMode
import guide.via.LaneViewModel
import guide.via.ViaViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.StreamViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RemainingDistanceViewModel
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.TimeHolder
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryGuideViewModel2
import app.navi.guidance.WrongEntryNameGuide
import app.navi.guidance.WrongEntryTargetViewModel
import app.navi3.GuidancePanel
import app.navi3.NaviPartsViewModel
import app.navi3.ValueChangeListener
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.OverlayLayoutSpec
import app.ui.LocalLayoutInflater
import app.ui.NaviOffsetHolder
import app.ui.lower
import app.ui.upper
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts both as the listener whose onValueChanged drives the two-ahead expansion state and as the
 * OverlayLayoutSpec whose getters report the top-area width, top-area height and two-ahead width.
 */
internal open class NormalNaviFragment: NaviPartsOverlayFragment(), ValueChangeListener, OverlayLayoutSpec {
    companion object {}

    private lateinit var viewModel: NaviPartsViewModel
    private lateinit var viewModelProvider: ViewModelProvider
    private lateinit var realtimeRerouteSuggestViewModel: RerouteMapViewModel

    private var intersectionMapContext: IntersectionMapContext? = null

    /**
     * Read on every getter call, so the reported sizes follow whatever offsets it holds at that
     * moment.
     */
    val panelSizes = NaviOffsetHolder()
    /**
     * Backed by Compose mutableStateOf, so each write invalidates the composables that read it; it
     * starts collapsed.
     */
    internal var isTwoAheadExpanded by mutableStateOf(false)

    override fun onValueChanged(value: Boolean) {
        // Main.immediate runs the write at once when already on the main thread and otherwise
        // dispatches it there, so this Compose state is only written on the main thread;
        // lifecycleScope cancels any pending write once the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            isTwoAheadExpanded = value
        }
    }

    /**
     * Takes the first case that matches, in order. A reroute map shown without its overlay wins
     * over every other flag, then visibleFlag forces 0, then the sub-panel and the mode decide.
     * For example, with the reroute map hidden, visibleFlag false, subPanelVisible true and mode
     * GUIDE, the result is navi_parts_express_guide_list_width plus normal_navi_top_area_width.
     * The same flags in any other mode give normal_navi_top_area_width alone.
     */
    override fun getTopAreaWidth(): Int =
        when {
            realtimeRerouteSuggestViewModel.rerouteMapVisible.get() &&
                    !realtimeRerouteSuggestViewModel.isOverlayShown.get() ->
                panelSizes.rerouteOffset.upper
            viewModel.visibleFlag.get() -> 0
            !viewModel.subPanelVisible.get() -> resources.getDimensionPixelSize(DimenResources.intersection_large_image_width)
            viewModel.subPanelVisible.get() && viewModel.mode.get() == DisplayMode.GUIDE -> {
                val guideList = resources.getDimensionPixelSize(DimenResources.navi_parts_express_guide_list_width)
                val guideImage = resources.getDimensionPixelSize(DimenResources.normal_navi_top_area_width)
                guideList + guideImage
            }
            else -> resources.getDimensionPixelSize(DimenResources.normal_navi_top_area_width)
        }

    /**
     * Mirrors the width cases but takes lower offsets from panelSizes and has no visibleFlag case,
     * so visibleFlag never changes the height. A hidden sub-panel gives subPanelOffset.lower; a
     * visible sub-panel gives guideOffset.lower in GUIDE mode and normalOffset.lower in any other
     * mode.
     */
    override fun getTopAreaHeight(): Int =
        when {
            realtimeRerouteSuggestViewModel.rerouteMapVisible.get() &&
                    !realtimeRerouteSuggestViewModel.isOverlayShown.get() ->
                panelSizes.rerouteOffset.lower
            !viewModel.subPanelVisible.get() -> panelSizes.subPanelOffset.lower
            viewModel.subPanelVisible.get() -> when(viewModel.mode.get()) {
                DisplayMode.GUIDE -> panelSizes.guideOffset.lower
                else -> panelSizes.normalOffset.lower
            }
            else -> panelSizes.normalOffset.lower
        }

    /**
     * Ignores every flag and always reports panelSizes.twoAheadOffset.upper.
     */
    override fun getTwoAheadWidth(): Int = panelSizes.twoAheadOffset.upper

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws if this fragment is not a child of a NaviPartsFragment. Scoping the
        // provider to that parent keeps the view models alive across recreations of this
        // fragment's view, and any other fragment that builds a provider on the same parent gets
        // the same instances.
        val naviPartsFragment = parentFragment as NaviPartsFragment
        viewModelProvider = ViewModelProvider(naviPartsFragment)
        intersectionMapContext = naviPartsFragment.intersectionMapContext
        // Registers this fragment in the shared view model; onDestroyView undoes this only while
        // the reference still points at this instance.
        viewModel = viewModelProvider.get(NaviPartsViewModel::class.java).apply {
            fragment = this@NormalNaviFragment
        }

        // Kept as a field because both top-area getters read its rerouteMapVisible and
        // isOverlayShown flags; it is also passed into the GuidancePanel.
        realtimeRerouteSuggestViewModel = viewModelProvider.get(RerouteMapViewModel::class.java)

        //アダプタを生成
        val guidePointPanelViewModel = viewModelProvider.get(GuidePointPanelViewModel::class.java).apply {
            // Called on every onCreateView, including when get returns an instance cached from an
            // earlier view.
            ensureAdapter()
        }
        //ガイド・メニューViewModelの生成
        val mapMenuButtonViewModel = viewModelProvider.get(MapMenuButtonViewModel::class.java)
        // Each get returns the instance already stored in the parent or creates and stores one, so
        // a recreated view receives the same state objects.
        val mapDirectionViewModel = viewModelProvider.get(MapDirectionViewModel::class.java)
        val zoomButtonViewModel = viewModelProvider.get(ZoomButtonViewModel::class.java)
        val scaleBarViewModel = viewModelProvider.get(ScaleBarViewModel::class.java)
        val spotTitleViewModel = viewModelProvider.get(SpotTitleViewModel::class.java)
        val defaultMapPartsViewModel = viewModelProvider.get(DefaultMapPartsViewModel::class.java)
        val viaViewModel = viewModelProvider.get(ViaViewModel::class.java)
        val streetNameViewModel = viewModelProvider.get(StreetNameViewModel::class.java)
        val wrongEntryTargetViewModel = viewModelProvider.get(WrongEntryTargetViewModel::class.java)
        val wrongEntryGuide = viewModelProvider.get(WrongEntryGuide::class.java)
        val primaryHolder = viewModelProvider.get(PrimaryHolder::class.java)
        val remainingDistanceViewModel = viewModelProvider.get(RemainingDistanceViewModel::class.java)
        val secondaryHolder = viewModelProvider.get(SecondaryHolder::class.java)
        val wrongEntryNameGuide = viewModelProvider.get(WrongEntryNameGuide::class.java)
        val highwayWrongEntryNameGuide = viewModelProvider.get(HighwayWrongEntryNameGuide::class.java)
        val timeHolder = viewModelProvider.get(TimeHolder::class.java)
        val laneInfoViewModel = viewModelProvider.get(LaneInfoViewModel::class.java)
        val targetDistanceViewModel = viewModelProvider.get(TargetDistanceViewModel::class.java)
        val guideTargetBinder = viewModelProvider.get(GuideTargetBinder::class.java)
        val tertiaryHolder = viewModelProvider.get(TertiaryHolder::class.java)
        val signboardImageViewModel = viewModelProvider.get(SignboardImageViewModel::class.java)
        val targetGuideImageViewModel = viewModelProvider.get(TargetGuideImageViewModel::class.java)
        val wrongEntryGuideViewModel2 = viewModelProvider.get(WrongEntryGuideViewModel2::class.java)
        val laneGuidanceViewModel = viewModelProvider.get(LaneGuidanceViewModel::class.java)
        val roadCategoryViewModel = viewModelProvider.get(RoadCategoryViewModel::class.java)
        val currentTimeViewModel = viewModelProvider.get(CurrentTimeViewModel::class.java)
        val speedLimitViewModel = viewModelProvider.get(SpeedLimitViewModel::class.java)
        val velocityViewModel = viewModelProvider.get(VelocityViewModel::class.java)
        val laneViewModel = viewModelProvider.get(LaneViewModel::class.java)
        val spotInfoViewModel = viewModelProvider.get(SpotInfoViewModel::class.java)
        val dorveRenViewModel = viewModelProvider.get(DorveRenViewModel::class.java)
        val emergencyCallViewModel2 = viewModelProvider.get(EmergencyCallViewModel2::class.java)
        val streamViewModel = viewModelProvider.get(StreamViewModel::class.java)

        val context = inflater.context

        // The arguments are positional and follow GuidancePanel's parameter list, not the order in
        // which the view models were fetched above.
        val guidancePanel = GuidancePanel(
            viewModel,
            mapMenuButtonViewModel,
            mapDirectionViewModel,
            zoomButtonViewModel,
            scaleBarViewModel,
            spotTitleViewModel,
            defaultMapPartsViewModel,
            viaViewModel,
            streetNameViewModel,
            wrongEntryTargetViewModel,
            wrongEntryGuide,
            primaryHolder,
            remainingDistanceViewModel,
            secondaryHolder,
            wrongEntryNameGuide,
            highwayWrongEntryNameGuide,
            timeHolder,
            laneInfoViewModel,
            targetDistanceViewModel,
            guideTargetBinder,
            tertiaryHolder,
            signboardImageViewModel,
            targetGuideImageViewModel,
            wrongEntryGuideViewModel2,
            laneGuidanceViewModel,
            roadCategoryViewModel,
            currentTimeViewModel,
            speedLimitViewModel,
            guidePointPanelViewModel,
            velocityViewModel,
            laneViewModel,
            realtimeRerouteSuggestViewModel,
            spotInfoViewModel,
            dorveRenViewModel,
            emergencyCallViewModel2,
            streamViewModel,
        )

        val composeView = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle owner, the fragment's view
            // lifecycle, is destroyed, rather than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Exposes this fragment's inflater to the composables below through
                // LocalLayoutInflater.
                CompositionLocalProvider(LocalLayoutInflater provides inflater) {
                    // The screen receives this fragment and the parent NaviPartsFragment alongside
                    // the panel.
                    NormalNaviScreen(
                        guidancePanel = guidancePanel,
                        naviFragment = this@NormalNaviFragment,
                        naviPartsFragment = naviPartsFragment,
                    )
                }
            }
        }

        return composeView
    }

    override fun onDestroyView() {
        // The isInitialized check avoids reading the lateinit field if onCreateView never assigned
        // it. The identity check leaves the reference alone if another fragment has since
        // registered itself in the shared view model.
        if (::viewModel.isInitialized && viewModel.fragment == this) {
            viewModel.fragment = null
        }
        super.onDestroyView()
    }
}
