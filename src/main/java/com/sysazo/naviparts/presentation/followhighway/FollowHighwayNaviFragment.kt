/*
 * Builds the highway follow-mode navigation overlay as a Compose view and reports the overlay's
 * header, footer and side-panel sizes through OverlayLayoutSpec. onCreateView fetches every view
 * model from the parent NaviPartsFragment's ViewModelProvider, bundles them into
 * FollowHighwayNaviComponents, and hands the bundle and this fragment to FollowHighwayScreen. The
 * header and side-panel getters read the main view model, so they work only after onCreateView has
 * assigned it. That view model holds a reference back to this fragment from view creation until
 * onDestroyView clears it.
 */
package com.sysazo.naviparts.presentation.followhighway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.telriro.FollowHighwayNaviComponents
import app.telriro.FollowHighwayNaviViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapModeViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.OverlayLayoutSpec
import app.ui.LocalLayoutInflater
import app.ui.NaviOffsetHolder
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import navi.DisplayMode

/**
 * Navigation parts fragment in follow mode on highway
 */
class FollowHighwayNaviFragment : NaviPartsOverlayFragment(), OverlayLayoutSpec {

    companion object

    /**
     * Created with the fragment instance rather than with each view, so it survives view
     * recreation; headerHeight takes its guide-mode value from guideOffset.
     */
    val panelSizes = NaviOffsetHolder()

    /**
     * Both are lateinit and assigned only in onCreateView; reading headerHeight or sidePanelWidth
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FollowHighwayNaviViewModel
    private lateinit var guidePointListViewModel: GuidePointPanelViewModel

    override val headerHeight: Int
        get() {
            // The guide-panel height is used only when visibleFlag is false and mode is GUIDE. Any
            // other pair, such as visibleFlag true in GUIDE mode, falls back to the fixed tracking
            // header size. sidePanelWidth tests the same pair, so header and side panel switch
            // together.
            return if (!viewModel.visibleFlag.get() &&
                viewModel.mode.get() == DisplayMode.GUIDE
            ) {
                // toInt keeps the packed size's lower 32 bits: the guide panel's height.
                panelSizes.guideOffset.toInt()
            } else {
                resources.getDimensionPixelSize(DimenResources.tracking_header_area_size)
            }
        }

    override val footerHeight: Int
        get() {
            // getDimension returns a float and toInt truncates it, so 47.6 px gives 47, where
            // getDimensionPixelSize would round to 48.
            return resources.getDimension(DimenResources.tracking_footer_height).toInt()
        }

    override val sidePanelWidth: Int
        get() {
            return if (!viewModel.visibleFlag.get() &&
                viewModel.mode.get() == DisplayMode.GUIDE
            ) {
                resources.getDimensionPixelSize(DimenResources.navi_parts_express_guide_list_width)
            } else {
                0
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // A hard cast: a missing parent, or a parent of another type, throws here before any view
        // model is fetched.
        val owner = parentFragment as NaviPartsFragment
        // Scoping the provider to the parent makes each provider[...] lookup return the instance
        // held in the parent's ViewModelStore, creating it only on first request, so later views
        // of this fragment reuse the same objects.
        val provider = ViewModelProvider(owner)

        // The view model outlives this view, so it is given a back reference here, which
        // onDestroyView removes.
        viewModel = provider[FollowHighwayNaviViewModel::class.java].apply {
            fragment = this@FollowHighwayNaviFragment
        }

        guidePointListViewModel = provider[GuidePointPanelViewModel::class.java].apply {
            ensureAdapter()
        }

        val mapModeViewModel = provider[MapModeViewModel::class.java]
        val fenmeTiaBoxViewModel = provider[FenmeTiaBoxViewModel2::class.java]
        val mapDirectionViewModel = provider[MapDirectionViewModel::class.java]
        val zoomButtonViewModel = provider[ZoomButtonViewModel::class.java]
        val scaleBarViewModel = provider[ScaleBarViewModel::class.java]
        val spotTitleViewModel = provider[SpotTitleViewModel::class.java]
        val defaultMapPartsViewModel = provider[DefaultMapPartsViewModel::class.java]

        val streetNameViewModel = provider[StreetNameViewModel::class.java]
        val roadCategoryViewModel = provider[RoadCategoryViewModel::class.java]
        val currentTimeViewModel = provider[CurrentTimeViewModel::class.java]
        val speedLimitViewModel = provider[SpeedLimitViewModel::class.java]
        val velocityViewModel = provider[VelocityViewModel::class.java]
        val spotInfoViewModel = provider[SpotInfoViewModel::class.java]
        val dorveRenViewModel = provider[DorveRenViewModel::class.java]
        val emergencyCallViewModel = provider[EmergencyCallViewModel2::class.java]

        val components = FollowHighwayNaviComponents(
            viewModel = viewModel,
            mapMenuButton = mapModeViewModel,
            fenmeTiaBox = fenmeTiaBoxViewModel,
            mapCompass = mapDirectionViewModel,
            zoomController = zoomButtonViewModel,
            vicsTime = scaleBarViewModel,
            copyright = spotTitleViewModel,
            currentPositionFab = defaultMapPartsViewModel,
            streetName = streetNameViewModel,
            guidePointList = guidePointListViewModel,
            changeRoadType = roadCategoryViewModel,
            currentTime = currentTimeViewModel,
            speedLimit = speedLimitViewModel,
            velocity = velocityViewModel,
            scrolledMenu = spotInfoViewModel,
            dorveRenButton = dorveRenViewModel,
            emergencyCall = emergencyCallViewModel,
        )

        return ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // LocalLayoutInflater exposes the onCreateView inflater to everything composed
                // inside FollowHighwayScreen; this fragment goes in as the OverlayLayoutSpec,
                // handing the screen the size getters above.
                CompositionLocalProvider(LocalLayoutInflater provides inflater) {
                    FollowHighwayScreen(
                        components = components,
                        layoutSpec = this@FollowHighwayNaviFragment,
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the reference only if it still points at this instance; if a newer fragment has
        // already registered itself on the shared view model, its reference is left in place.
        if (viewModel.fragment == this) {
            viewModel.fragment = null
        }
        super.onDestroyView()
    }
}
