/*
 * Builds the ordinary-road follow-mode navigation overlay as a Compose view and reports its
 * header, footer and side-panel sizes through OverlayLayoutSpec. onCreateView pulls every view
 * model from the parent NaviPartsFragment's ViewModelProvider, bundles them into
 * RideModeComponents, and passes the bundle, with this fragment as the layout spec, to
 * FollowOrdinaryScreen. Header and side-panel sizes depend on isIntersectionVisible, which
 * combines state from the ride-mode view model and the signboard view model. No view model here
 * receives a reference back to the fragment.
 */
package com.sysazo.naviparts.presentation.followordinary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapModeViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi.AvailabilityMode
import app.navi.RideModeComponents
import app.navi.RideModeViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.NextGuideImageViewModel
import app.navi.guidance.RemainingDistanceViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SignboardImageSource
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import app.navi.guidance.WrongEntryGuideViewModel2
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.OverlayLayoutSpec
import app.ui.LocalLayoutInflater
import app.ui.NaviOffsetHolder
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import guide.via.SignboardViewModel
import guide.via.ViewMode
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Navigation parts fragment in follow mode on ordinary
 */
class FollowOrdinaryNaviFragment : NaviPartsOverlayFragment(), OverlayLayoutSpec {

    companion object

    /**
     * Created with the fragment instance, so it survives view recreation; headerHeight reads
     * intersectionOffset from it while the intersection panel is showing.
     */
    val panelSizes = NaviOffsetHolder()

    /**
     * Both are lateinit and assigned only in onCreateView after the parent check passes; until
     * then isIntersectionVisible and the size getters that use it cannot be read.
     */
    private lateinit var viewModel: RideModeViewModel
    private lateinit var mostRecentIntersectionViewModel: SignboardViewModel

    private val isIntersectionVisible: Boolean
        get() {
            // All four conditions must hold. For example, with visibleFlag and subPanelVisible
            // both false and mostRecentState other than NONE, a signboard state of NONE still
            // makes this false.
            return !viewModel.visibleFlag.get() &&
                !viewModel.subPanelVisible.get() &&
                viewModel.mostRecentState.value != AvailabilityMode.NONE &&
                mostRecentIntersectionViewModel.state.get() != ViewMode.NONE
        }

    override val headerHeight: Int
        get() {
            // headerHeight and sidePanelWidth both branch on isIntersectionVisible, so when it is
            // false the header falls back to the tracking size and the side width to 0 together.
            return if (isIntersectionVisible) {
                panelSizes.intersectionOffset.toInt()
            } else {
                resources.getDimensionPixelSize(DimenResources.tracking_header_area_size)
            }
        }

    override val sidePanelWidth: Int
        get() {
            return if (isIntersectionVisible) {
                // While the intersection panel shows, the side width is the large intersection
                // image width from resources, not a measured value.
                resources.getDimensionPixelSize(DimenResources.intersection_large_image_width)
            } else {
                0
            }
        }

    override val footerHeight: Int
        get() {
            // getDimension returns a float and toInt truncates it, so 47.6 px gives 47, where
            // getDimensionPixelSize would round to 48.
            return resources.getDimension(DimenResources.tracking_footer_height).toInt()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // A safe cast: without a NaviPartsFragment parent the fragment returns no view, and no
        // view model is fetched or assigned.
        val owner = parentFragment as? NaviPartsFragment ?: return null
        // Scoping the provider to the parent makes each provider[...] lookup return the instance
        // held in the parent's ViewModelStore, creating it only on first request, so later views
        // of this fragment reuse the same objects.
        val provider = ViewModelProvider(owner)

        // Only these two are kept in fields because isIntersectionVisible reads them; the rest are
        // needed only to build the components bundle.
        viewModel = provider[RideModeViewModel::class.java]
        mostRecentIntersectionViewModel = provider[SignboardViewModel::class.java]
        val mapModeViewModel = provider[MapModeViewModel::class.java]
        val fenmeTiaBoxViewModel = provider[FenmeTiaBoxViewModel2::class.java]
        val mapDirectionViewModel = provider[MapDirectionViewModel::class.java]
        val zoomButtonViewModel = provider[ZoomButtonViewModel::class.java]
        val scaleBarViewModel = provider[ScaleBarViewModel::class.java]
        val spotTitleViewModel = provider[SpotTitleViewModel::class.java]
        val defaultMapPartsViewModel = provider[DefaultMapPartsViewModel::class.java]
        val streetNameViewModel = provider[StreetNameViewModel::class.java]
        val wrongEntryGuideViewModel = provider[WrongEntryGuideViewModel2::class.java]
        val remainingDistanceViewModel = provider[RemainingDistanceViewModel::class.java]
        val laneGuidanceViewModel = provider[LaneGuidanceViewModel::class.java]
        val signboardImageSource = provider[SignboardImageSource::class.java]
        val nextGuideImageViewModel = provider[NextGuideImageViewModel::class.java]
        val roadCategoryViewModel = provider[RoadCategoryViewModel::class.java]
        val currentTimeViewModel = provider[CurrentTimeViewModel::class.java]
        val speedLimitViewModel = provider[SpeedLimitViewModel::class.java]
        val velocityViewModel = provider[VelocityViewModel::class.java]
        val spotInfoViewModel = provider[SpotInfoViewModel::class.java]
        val dorveRenViewModel = provider[DorveRenViewModel::class.java]
        val emergencyCallViewModel = provider[EmergencyCallViewModel2::class.java]

        // Named arguments fix which view model feeds each slot of the screen; the mostRecent*
        // slots take the signboard, wrong-entry, remaining-distance, lane-guidance,
        // signboard-image and next-guide-image view models.
        val components = RideModeComponents(
            viewModel = viewModel,
            mapMenuButton = mapModeViewModel,
            fenmeTiaBox = fenmeTiaBoxViewModel,
            mapCompass = mapDirectionViewModel,
            zoomController = zoomButtonViewModel,
            vicsTime = scaleBarViewModel,
            copyright = spotTitleViewModel,
            currentPositionFab = defaultMapPartsViewModel,
            streetName = streetNameViewModel,
            mostRecentIntersection = mostRecentIntersectionViewModel,
            mostRecentIntersectionName = wrongEntryGuideViewModel,
            mostRecentIntersectionDistance = remainingDistanceViewModel,
            mostRecentIntersectionLaneInfo = laneGuidanceViewModel,
            mostRecentBlueSignboard = signboardImageSource,
            mostRecent3dIntersection = nextGuideImageViewModel,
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
                // inside FollowOrdinaryScreen; this fragment goes in as the OverlayLayoutSpec,
                // handing the screen the size getters above.
                CompositionLocalProvider(LocalLayoutInflater provides inflater) {
                    FollowOrdinaryScreen(
                        components = components,
                        layoutSpec = this@FollowOrdinaryNaviFragment,
                    )
                }
            }
        }
    }
}
