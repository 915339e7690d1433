/*
 * Builds the normal navigation's guide panel in Compose from existing data-binding view models.
 * Their observable fields are read as Compose state, so a change in a view model recomposes the
 * parts that read it. NaviGuideContent lays the panel out top to bottom and picks the guide sign
 * part by the view model's GuideSignType. Turn, Lanes, GuideImage and Signboard are the small
 * blocks it repeats. SharedParts takes one listener object that must act as map direction
 * listener, zoom controller, road category listener and action listener at once, and sends its
 * buttons there. The expanded map and the reroute suggestion are inflated XML layouts shown
 * through AndroidView.
 */
package app.navi3

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import app.bike.badge.DistanceFormatter
import app.drive.theme.DriveTheme
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.StreamViewModel
import app.map.ui2.ZoomController2
import app.navi.binding.FrameContainerBinding
import app.navi.binding.RerouteSuggestBinding
import app.navi.guidance.ActionListener
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.GuidanceBaseViewModel
import app.navi.guidance.GuidePointBaseViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.LaneInfoViewModel2
import app.navi.guidance.LaneViewModelBase
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.VelocityViewModel
import app.navi2.GuideSignType
import app.resource2.StringResourceIds
import app.ui.GuideDirectionImage
import app.ui.NaviOffsetHolder
import app.ui.RealtimeRerouteWidgetFactory
import app.ui.currentLayoutInflater
import app.ui.formatTime
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import app.ui.observableIntAsState
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import guide.via.LaneViewModel
import guide.via.ViaViewModel

/**
 * The normal navigation's guide content, and the plain parts it shares with the highway one.
 */
object NaviGuideComposables {

    /**
     * Plain guide content over the panel's view models, one text, image or button per part, each
     * shown by its view model's own flags: the current time, street name and map menu button; the
     * next turn (direction image, distance, name) with its lanes; the part of the guide sign the
     * view model picks (3D intersection image, blue signboard or intersection map); the nearest
     * guide point with its lanes; the two-ahead turn while [isTwoAheadExpanded], with its toggle
     * [onTwoAheadToggle]; and the parts both guidance screens share ([SharedParts]).
     */
    @Composable
    fun NaviGuideContent(
        state: GuidancePanel,
        isTwoAheadExpanded: Boolean,
        onTwoAheadToggle: () -> Any?,
        onRerouteBound: (RerouteSuggestBinding) -> Unit,
        onIntersectionBound: (FrameContainerBinding) -> Unit,
        sizeHolder: NaviOffsetHolder,
        modifier: Modifier = Modifier,
    ) {
        // The sign type is read as state, so the sign part below switches as soon as the view
        // model changes it.
        val guideState = state.viewModel.guideState.observableFieldAsState().value
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(DriveTheme.colors.background)
                .padding(8.dp),
        ) {
            // Parts are stacked in a fixed order: the top bar first, then the next turn with its
            // lanes, then the sign part.
            TopParts(state.currentTime, state.streetName, state.naviMapMenuButton)
            Turn(state.intersectionDirectionImage, state.intersectionDistance, state.nextTargetIntersectionName)
            Lanes(state.intersectionLane)
            // NONE, and any other value such as null, fall to else and add nothing between the
            // next turn and the nearest guide point.
            when (guideState) {
                // Both the intersection and after-tollgate types show the 3D intersection image.
                // Below it comes the large-image distance with the left-top-aligned name.
                GuideSignType.INTERSECTION, GuideSignType.AFTER_TOLLGATE -> {
                    GuideImage(state.nextTarget3dIntersection)
                    Turn(null, state.intersectionLargeImageDistance, state.nextTargetIntersectionNameLeftTopAligned)
                }
                // The blue signboard uses the same large-image distance but pairs it with the
                // right-aligned name.
                GuideSignType.BLUE_SIGN -> {
                    Signboard(state.intersectionBlueSignboard)
                    Turn(null, state.intersectionLargeImageDistance, state.nextTargetIntersectionNameRightAligned)
                }
                GuideSignType.EXPANDED_MAP -> {
                    val inflater = currentLayoutInflater()
                    // The factory runs when the AndroidView first enters the composition. It
                    // inflates the expanded map layout, binds the 3D image view model, the
                    // signboard view model and the sign type, and then passes the binding to
                    // onIntersectionBound so the caller can keep it.
                    AndroidView(
                        factory = {
                            DataBindingUtil.inflate<FrameContainerBinding>(
                                inflater, R.layout.layout_expanded_next_intersection_info, null, false,
                            ).also { binding ->
                                binding.setGuideModel(state.nextTarget3dIntersection)
                                binding.setRouteModel(state.intersectionBlueSignboard)
                                binding.setPinModel(guideState)
                                onIntersectionBound(binding)
                            }.root
                        },
                    )
                    // Below the expanded map come its own distance and name view models, not the
                    // large-image ones.
                    Turn(null, state.expandedIntersectionDistance, state.expandedNextTargetIntersectionName)
                }
                else -> Unit
            }
            // The nearest guide point is always shown, as a distance and name with no direction
            // image.
            Turn(null, state.mostRecentIntersectionDistance, state.mostRecentIntersectionName)
            Lanes(state.mostRecentIntersectionLaneInfo)
            // The two-ahead turn appears only while isTwoAheadExpanded, with its image and
            // distance but no name.
            if (isTwoAheadExpanded) {
                Turn(state.twoAheadIntersectionDirectionImage, state.twoAheadIntersectionDistance, null)
            }
            // The toggle button is shown in both states. The lambda drops whatever
            // onTwoAheadToggle returns, so it fits the Button's () -> Unit.
            Button(R.drawable.ic_arrow_down) { onTwoAheadToggle() }
            // The current-position button builds a new InvokeOnDismiss over the panel's view model
            // on each tap and invokes it.
            SharedParts(
                state.viewModel, { InvokeOnDismiss(state.viewModel).invoke() }, state.mapCompass,
                state.vicsTime, state.copyright, state.goalInfo, state.velocity,
                state.speedLimit, state.guidePointList, state.turnByTurn, state.changeRoadType, state.scrolledMenu,
                state.dorveRenButton, state.emergencyCall, state.rainOverlay, state.realtimeReroute, onRerouteBound,
            )
        }
    }

    /** A text in the parts' colour. */
    @Composable
    fun PartText(text: String, modifier: Modifier = Modifier) {
        // Every part text is limited to one line.
        Text(text = text, color = DriveTheme.colors.textPrimary, maxLines = 1, modifier = modifier)
    }

    /** An image button. */
    @Composable
    fun Button(@DrawableRes icon: Int, description: String? = null, onClick: () -> Unit) {
        // Padding comes before clickable in the chain, so the 4 dp margin lies outside the tap
        // area.
        Image(
            painter = painterResource(icon),
            contentDescription = description,
            modifier = Modifier.padding(4.dp).clickable { onClick() },
        )
    }

    /** A distance as the parts write it. */
    @Composable
    fun distanceText(meters: Int): String = DistanceFormatter.formatDistance(LocalContext.current, meters)

    /** The current time while its view model shows it, the street name and the map menu button. */
    @Composable
    fun TopParts(currentTime: CurrentTimeViewModel, streetName: StreetNameViewModel, menu: MapMenuButtonViewModel) {
        // A null time shows as empty text. timeVisible alone decides whether the time part is
        // composed.
        val time = currentTime.currentTime.observableFieldAsState().value ?: ""
        val timeVisible = currentTime.currentTimeVisible.observableBooleanAsState().value
        val street = streetName.streetName.observableFieldAsState().value ?: ""
        // The int read here is used as the menu button's drawable resource id.
        val menuIcon = menu.vectorLayers.observableIntAsState().value
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (timeVisible) {
                PartText(time)
            }
            // The weight gives the street name all width the time and button leave, which pushes
            // the menu button to the end of the row.
            PartText(street, Modifier.weight(1f).padding(horizontal = 8.dp))
            Button(menuIcon, stringResource(R.string.map_menu_button_detail)) { menu.showMapMenu() }
        }
    }

    /** A turn: its direction image (when given), distance and name (when given). */
    @Composable
    fun Turn(image: GuidePointBaseViewModel?, distance: GuidanceBaseViewModel, name: LaneViewModelBase?) {
        // The distance in metres is formatted through DistanceFormatter with the current Context,
        // for example by distanceText(300).
        val meters = distance.distance.observableIntAsState().value
        val placeholder = name?.placeholder?.observableFieldAsState()?.value
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (image != null) {
                GuideDirectionImage(image, visible = true)
            }
            PartText(distanceText(meters), Modifier.padding(horizontal = 8.dp))
            if (name != null) {
                // A null or empty placeholder falls back to the default intersection name string.
                // When name itself is null, no name text is composed at all.
                PartText(placeholder?.takeUnless { it.isEmpty() }
                    ?: stringResource(StringResourceIds.navi_guide_point_intersection_name_default))
            }
        }
    }

    /** The lanes while their view model shows them, one text per lane. */
    @Composable
    fun Lanes(lanes: LaneInfoViewModel2) {
        // While the lanes are hidden nothing is composed. When shown, each lane appears as the
        // name of its imageType, or "-" when that is null.
        if (lanes.isLaneInfoVisible.observableBooleanAsState().value) {
            Row {
                for (lane in lanes.laneItems) {
                    PartText(lane.imageType?.name ?: "-", Modifier.padding(end = 4.dp))
                }
            }
        }
    }

    /** The guide image (3D intersection) while it has one. */
    @Composable
    fun GuideImage(guide: TargetGuideImageViewModel) {
        val image = guide.image.observableFieldAsState().value
        // Both flags must hold. hasImage is compared with true, so a null value counts as no
        // image.
        if (guide.hasImage.observableFieldAsState().value == true && guide.imageVisible.observableBooleanAsState().value) {
            BitmapImage(image)
        }
    }

    /** The blue signboard while it has one. */
    @Composable
    fun Signboard(signboard: SignboardImageViewModel) {
        val sign = signboard.sign.observableFieldAsState().value
        // The signboard's visibility flag alone decides the part. A null bitmap still draws
        // nothing through BitmapImage.
        if (signboard.visibility.observableBooleanAsState().value) {
            BitmapImage(sign)
        }
    }

    @Composable
    private fun BitmapImage(bitmap: Bitmap?) {
        // A null bitmap draws nothing, which lets callers pass nullable state straight in.
        if (bitmap != null) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
        }
    }

    /**
     * The parts both guidance screens hold, each shown by its view model's flags: the buttons
     * (compass, zoom, current position, change road type, REC, SOS) calling [viewModel] as the
     * first commit's navigation parts do, the VICS time, copyright, speed, speed limit, turn by
     * turn, guide point list, stops list (a tap selects a stop), spot menu, rain overlay and the
     * reroute suggestion, bound through [onRerouteBound].
     */
    @Composable
    fun <L> SharedParts(
        viewModel: L,
        onCurrentPosition: () -> Unit,
        compass: MapDirectionViewModel,
        vicsTime: ScaleBarViewModel,
        copyright: SpotTitleViewModel,
        goalInfo: ViaViewModel,
        velocity: VelocityViewModel,
        speedLimit: SpeedLimitViewModel,
        guidePointList: GuidePointPanelViewModel,
        turnByTurn: LaneViewModel,
        changeRoadType: RoadCategoryViewModel,
        scrolledMenu: SpotInfoViewModel,
        dorveRen: DorveRenViewModel,
        emergencyCall: EmergencyCallViewModel2,
        rainOverlay: StreamViewModel,
        reroute: RerouteMapViewModel,
        onRerouteBound: (RerouteSuggestBinding) -> Unit,
    ) where L : MapDirectionListener, L : ZoomController2, L : RoadCategoryListener, L : ActionListener {
        // Every view-model value is collected as state before any part is drawn, so a change to
        // any of them recomposes SharedParts.
        val compassVisible = compass.compassVisible.observableBooleanAsState().value
        val vicsVisible = vicsTime.visible.observableBooleanAsState().value
        val vicsDate = vicsTime.lastUpdateTime.observableFieldAsState().value
        // isEnabled is a nullable observable field, and only an explicit true counts as enabled
        // for formatTime.
        val vicsEnabled = vicsTime.isEnabled.observableFieldAsState().value == true
        val copyrightVisible = copyright.isVisible.observableBooleanAsState().value
        val copyrightText = copyright.title.observableFieldAsState().value
        val speedVisible = velocity.velocityDisplayEnabled.observableBooleanAsState().value
        val speedText = velocity.speedText.observableFieldAsState().value ?: ""
        val limitVisible = speedLimit.speedLimitVisible.observableBooleanAsState().value
        val limitIcon = speedLimit.speedLimitValue.observableIntAsState().value
        val pointsVisible = guidePointList.visible.observableBooleanAsState().value
        val points = guidePointList.uiState.value
        val turnByTurnEnabled = turnByTurn.enabled.observableBooleanAsState().value
        val turnText: String? = turnByTurn.guidance.text.observableFieldAsState().value
        val turnDistance: Int? = turnByTurn.guidance.distance.observableFieldAsState().value
        val selectedStop = goalInfo.selectedItem.observableFieldAsState().value
        val roadTypeVisible = changeRoadType.visible.observableBooleanAsState().value
        val menuVisible = scrolledMenu.isMenuVisible.observableBooleanAsState().value
        val address = scrolledMenu.addressName.observableFieldAsState().value ?: ""
        val recLabel = dorveRen.label.observableFieldAsState().value ?: ""
        val recEnabled = dorveRen.buttonEnabled.observableBooleanAsState().value
        val sosState = emergencyCall.buttonState.observableFieldAsState().value
        val rain = rainOverlay.resultFlow.collectAsState().value
        val rerouteVisible = reroute.rerouteMapVisible.observableBooleanAsState().value
        if (vicsVisible) {
            PartText(formatTime(vicsDate, vicsEnabled))
        }
        if (speedVisible) {
            PartText(speedText)
        }
        // Resource id 0 is not a valid drawable, so a zero limit value shows no icon even while
        // the limit is visible.
        if (limitVisible && limitIcon != 0) {
            Image(painter = painterResource(limitIcon), contentDescription = null)
        }
        if (turnByTurnEnabled && turnText != null) {
            // The turn text is followed by a space and the formatted distance. A null distance
            // adds nothing, and a null text hides the whole part.
            PartText(turnText + (turnDistance?.let { " " + distanceText(it) } ?: ""))
        }
        if (pointsVisible) {
            for (point in points) {
                // Each guide point shows its name, followed by its formatted distance when
                // distanceMeters is not null.
                PartText(point.name + (point.distanceMeters?.let { " " + distanceText(it) } ?: ""))
            }
        }
        // The stops come from the adapter's items on every composition, and each row reads its own
        // fields as state.
        for (stop in goalInfo.adapter.items) {
            val number = stop.number.observableFieldAsState().value
            PartText(
                (if (stop === selectedStop) "> " else "") + stop.label.observableFieldAsState().value + " " +
                    stop.title.observableFieldAsState().value +
                    (number?.let { " " + distanceText(it) } ?: "") + " " +
                    formatTime(stop.time.observableFieldAsState().value, true),
                Modifier.clickable { stop.select() },
            )
        }
        if (menuVisible) {
            Row {
                PartText(address, Modifier.weight(1f))
                PartText(stringResource(StringResourceIds.map_scrolled_menu_quick_go), Modifier.clickable { scrolledMenu.onClickQuickGo() })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (compassVisible) {
                // The compass passes the listener object to cycleMapDirection, which lets the view
                // model report the new direction through MapDirectionListener.
                Button(R.drawable.icon_compass) { compass.cycleMapDirection(viewModel) }
            }
            Button(R.drawable.ic_zoomin, stringResource(R.string.description_zoom_in)) { viewModel.zoomIn() }
            Button(R.drawable.ic_zoomout, stringResource(R.string.description_zoom_out)) { viewModel.zoomOut() }
            Button(R.drawable.ic_current_inverse) { onCurrentPosition() }
            if (roadTypeVisible) {
                Button(R.drawable.android_auto_change_road_type) {
                    // The current road category and the toll road flag are handed to the listener
                    // together.
                    viewModel.setRoadCategorySelected(changeRoadType.roadCategory, changeRoadType.isTollRoad)
                }
            }
            // The REC label is always shown with the same padding. It is tappable only while
            // enabled, and then the tap goes to the listener's onTriggered.
            PartText(recLabel, if (recEnabled) Modifier.padding(4.dp).clickable { viewModel.onTriggered() } else Modifier.padding(4.dp))
            // A null state or HIDDEN shows no SOS button. If the view model's listener is null, a
            // tap does nothing.
            if (sosState != null && sosState != EmergencyCallButtonState.HIDDEN) {
                Button(R.drawable.emergency_call_button_enable) { emergencyCall.listener?.onEmergencyCall() }
            }
            if (copyrightVisible && copyrightText != null) {
                PartText(copyrightText)
            }
        }
        // The rain overlay comes from a flow rather than an observable field, and a null result
        // draws nothing.
        if (rain != null) {
            BitmapImage(rain)
        }
        if (rerouteVisible) {
            val inflater = currentLayoutInflater()
            // The widget factory is remembered and rebuilt only when the inflater, the reroute
            // view model or the bound callback changes.
            val factory = remember(inflater, reroute, onRerouteBound) { RealtimeRerouteWidgetFactory(inflater, reroute, onRerouteBound) }
            // The !! makes a null view from the factory throw instead of showing an empty widget.
            AndroidView(factory = { factory(it)!! })
        }
    }
}
