/*
 * Builds the highway-guidance overlay as a Compose view and reports its layout dimensions to the
 * hosting navigation parts. onCreateView pulls every parts view model from the parent
 * NaviPartsFragment's ViewModelProvider, which shares those instances with that parent and its
 * other children. It packs them into NaviPartsBindings and hands them to HighwayNaviScreen. The
 * size getters read flags from NaviPartsViewModel and RerouteMapViewModel, then either pick a
 * dimension resource or unpack a width or height from the Long values in panelSizes. Those getters
 * read lateinit fields, so onCreateView must run first; the fragment also registers itself on the
 * shared NaviPartsViewModel and drops that link in onDestroyView.
 */
package com.sysazo.naviparts.presentation.highwaynavi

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
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import navi.DisplayMode
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.GuidanceViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.HighwayWrongEntryViewModel
import app.navi.guidance.IntersectionLargeImageViewModel
import app.navi.guidance.PlaceholderViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteSummaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.SpotListHolder
import app.navi.guidance.StatusHolder
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.StyledInfoViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryTargetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.StreamViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi2.NaviPartsBindings
import app.navi2.NaviPartsViewModel
import app.navi2.OnEnabledChangedListener
import app.resource2.OverlayLayoutSpec
import resource.R
import app.ui.LocalLayoutInflater
import app.ui.NaviOffsetHolder
import guide.via.LaneViewModel
import guide.via.ViaViewModel

open class HighwayNaviFragment : NaviPartsOverlayFragment(), OnEnabledChangedListener,
    OverlayLayoutSpec {

    /**
     * Listener callback carrying the new enabled state. Main.immediate runs the write at once when
     * already on the main thread and otherwise dispatches it there, so the Compose state is only
     * written on the main thread. Because it launches in lifecycleScope, a call after the fragment
     * is destroyed does nothing.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            isOffIcShown = enabled
        }
    }

    /**
     * Shared NaviPartsViewModel from the parent's provider, assigned in onCreateView. Reading it
     * before then, as both width getters do, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NaviPartsViewModel
    /**
     * Provider scoped to the parent NaviPartsFragment; every view model fetched in onCreateView
     * comes from it.
     */
    lateinit var viewModelProvider: ViewModelProvider
    /**
     * Read by both width getters to decide whether the reroute map takes over the width; it is
     * also passed into the bindings.
     */
    lateinit var realtimeRerouteSuggestViewModel: RerouteMapViewModel

    // パネルサイズ（上位32bitが幅、下位32bitが高さ）
    val panelSizes = NaviOffsetHolder()

    /**
     * Snapshot state, so composables that read it recompose when onEnabledChanged writes it; it
     * stays true until the first callback.
     */
    internal var isOffIcShown by mutableStateOf(true)

    override fun getTopAreaWidth(): Int {
        // A reroute map shown without its overlay overrides every other case. The width is then
        // the upper 32 bits of naviOverlaySize, e.g. a packed value of (900 shl 32) or 400 yields
        // 900.
        if (realtimeRerouteSuggestViewModel.rerouteMapVisible.get() && !realtimeRerouteSuggestViewModel.isOverlayShown.get()) {
            return (panelSizes.naviOverlaySize shr 32).toInt()
        }

        // The remaining branches are checked in order; the final else covers a visible sub panel
        // in any mode other than GUIDE.
        if (viewModel.visibleFlag.get()) { //ナビ上部パーツ非表示
            return 0
        } else if (!viewModel.subPanelVisible.get()) { // 交差点画像のみ
            return resources.getDimensionPixelSize(R.dimen.intersection_large_image_width)
        } else if (viewModel.subPanelVisible.get() && viewModel.mode.get() == DisplayMode.GUIDE) { //高速の経路詳細案内表示
            // The guide-point list sits beside the top area, so both dimensions are added, e.g.
            // 320 + 480 gives 800 pixels.
            return resources.getDimensionPixelSize(R.dimen.navi_parts_express_guide_list_width) + resources.getDimensionPixelSize(
                R.dimen.highway_navi_top_area_width
            )
        } else { // ナビ上部パーツのみ
            return resources.getDimensionPixelSize(R.dimen.highway_navi_top_area_width)
        }
    }

    override fun getTopAreaHeight(): Int {
        // Height is the low 32 bits of topAreaSize whatever the reroute or panel state; for (1200
        // shl 32) or 300, masking with 0xffffffffL leaves 300.
        return (panelSizes.topAreaSize and 0xffffffffL).toInt()
    }

    override fun getOverlayWidth(): Int {
        // Same reroute-map override as getTopAreaWidth, checked before any panel state.
        if (realtimeRerouteSuggestViewModel.rerouteMapVisible.get() && !realtimeRerouteSuggestViewModel.isOverlayShown.get()) {
            return (panelSizes.naviOverlaySize shr 32).toInt()
        }
        // Unlike getTopAreaWidth, this ignores visibleFlag and takes every width from the packed
        // sizes in panelSizes rather than from dimension resources.
        val size = when {
            !viewModel.subPanelVisible.get() -> panelSizes.wholeSize
            viewModel.mode.get() == DisplayMode.GUIDE -> panelSizes.naviTopGuidePointListSize
            else -> panelSizes.naviTopSize
        }
        // Shifting right by 32 drops the height half, and toInt keeps the width that sat in the
        // upper 32 bits.
        return (size shr 32).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Non-null cast that throws if there is no parent or the parent is not a
        // NaviPartsFragment.
        val naviPartsFragment = parentFragment as NaviPartsFragment

        // Scoping to the parent keeps these view models alive past this fragment's view. Other
        // children of that parent get the same instances.
        viewModelProvider = ViewModelProvider(naviPartsFragment)

        viewModel = viewModelProvider.get(NaviPartsViewModel::class.java)
        // Back-reference that onDestroyView clears only while it still points at this fragment.
        viewModel.highwayNaviFragment = this

        realtimeRerouteSuggestViewModel = viewModelProvider.get(RerouteMapViewModel::class.java)

        val guidePointPanelViewModel = viewModelProvider.get(GuidePointPanelViewModel::class.java)
        guidePointPanelViewModel.ensureAdapter()

        val mapMenuButtonViewModel = viewModelProvider.get(MapMenuButtonViewModel::class.java)

        val mapDirectionViewModel = viewModelProvider.get(MapDirectionViewModel::class.java)

        val zoomButtonViewModel = viewModelProvider.get(ZoomButtonViewModel::class.java)

        val scaleBarViewModel = viewModelProvider.get(ScaleBarViewModel::class.java)


        val spotTitleViewModel = viewModelProvider.get(SpotTitleViewModel::class.java)

        val defaultMapPartsViewModel = viewModelProvider.get(DefaultMapPartsViewModel::class.java)

        val viaViewModel = viewModelProvider.get(ViaViewModel::class.java)

        val streetNameViewModel = viewModelProvider.get(StreetNameViewModel::class.java)

        val velocityVieModel = viewModelProvider.get(VelocityViewModel::class.java)

        val wrongEntryTargetViewModel = viewModelProvider.get(WrongEntryTargetViewModel::class.java)
        // The intersection distance part shows the distance WrongEntryGuide keeps up to date.
        val wrongEntryGuide = viewModelProvider.get(WrongEntryGuide::class.java)

        val spotListHolder = viewModelProvider.get(SpotListHolder::class.java)
        val primaryHolder = viewModelProvider.get(PrimaryHolder::class.java)

        val highwayRealtimeRerouteGuideViewModel =
            viewModelProvider.get(HighwayWrongEntryNameGuide::class.java)

        val highwayRealtimeRerouteViewModel =
            viewModelProvider.get(HighwayWrongEntryViewModel::class.java)

        val statusHolder = viewModelProvider.get(StatusHolder::class.java)

        val routeSummaryHolder = viewModelProvider.get(RouteSummaryHolder::class.java)

        // Same class as wrongEntryTargetViewModel with the default key, so the provider returns
        // that one instance for both binding slots.
        val wrongEntryAreaViewModel =
            viewModelProvider.get(WrongEntryTargetViewModel::class.java)

        val routeDetailGuideHolder = viewModelProvider.get(RouteDetailHolder::class.java)

        val tertiaryHolder = viewModelProvider.get(TertiaryHolder::class.java)

        val districtNameViewModel = viewModelProvider.get(DistrictNameViewModel::class.java)

        val placeholderViewModel = viewModelProvider.get(PlaceholderViewModel::class.java)

        val intersectionLargeImageViewModel =
            viewModelProvider.get(IntersectionLargeImageViewModel::class.java)

        val styledInfoViewModel = viewModelProvider.get(StyledInfoViewModel::class.java)

        val targetGuideImageViewModel = viewModelProvider.get(TargetGuideImageViewModel::class.java)

        val signboardImageViewModel = viewModelProvider.get(SignboardImageViewModel::class.java)

        val guidanceViewModel = viewModelProvider.get(GuidanceViewModel::class.java)

        val roadCategoryViewModel = viewModelProvider.get(RoadCategoryViewModel::class.java)

        val currentTimeViewModel = viewModelProvider.get(CurrentTimeViewModel::class.java)

        val speedLimitViewModel = viewModelProvider.get(SpeedLimitViewModel::class.java)

        val laneViewModel = viewModelProvider.get(LaneViewModel::class.java)

        val spotInfoViewModel = viewModelProvider.get(SpotInfoViewModel::class.java)

        val dorveRenViewModel = viewModelProvider.get(DorveRenViewModel::class.java)
        val emergencyCallViewModel = viewModelProvider.get(EmergencyCallViewModel2::class.java)

        val streamViewModel = viewModelProvider.get(StreamViewModel::class.java)

        // Arguments are positional, so their order has to match the NaviPartsBindings parameter
        // order.
        val viewModels = NaviPartsBindings(
            viewModel,
            mapMenuButtonViewModel,
            mapDirectionViewModel,
            zoomButtonViewModel,
            scaleBarViewModel,
            spotTitleViewModel,
            defaultMapPartsViewModel,
            viaViewModel,
            streetNameViewModel,
            velocityVieModel,
            guidePointPanelViewModel,
            wrongEntryTargetViewModel,
            wrongEntryGuide,
            spotListHolder,
            primaryHolder,
            highwayRealtimeRerouteGuideViewModel,
            highwayRealtimeRerouteViewModel,
            statusHolder,
            routeSummaryHolder,
            wrongEntryAreaViewModel,
            routeDetailGuideHolder,
            tertiaryHolder,
            districtNameViewModel,
            placeholderViewModel,
            intersectionLargeImageViewModel,
            styledInfoViewModel,
            targetGuideImageViewModel,
            signboardImageViewModel,
            guidanceViewModel,
            roadCategoryViewModel,
            currentTimeViewModel,
            speedLimitViewModel,
            laneViewModel,
            realtimeRerouteSuggestViewModel,
            spotInfoViewModel,
            dorveRenViewModel,
            emergencyCallViewModel,
            streamViewModel
        )

        return ComposeView(inflater.context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so each
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Makes this fragment's inflater available to composables inside HighwayNaviScreen
                // through LocalLayoutInflater.
                CompositionLocalProvider(LocalLayoutInflater provides inflater) {
                    HighwayNaviScreen(viewModels, this@HighwayNaviFragment, naviPartsFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        // isInitialized avoids a throw if onCreateView failed before assigning viewModel. The
        // equality check leaves the reference alone when another HighwayNaviFragment has already
        // registered itself on the shared view model.
        if (::viewModel.isInitialized && viewModel.highwayNaviFragment == this) {
            viewModel.highwayNaviFragment = null
        }
        super.onDestroyView()
    }

    companion object
}
