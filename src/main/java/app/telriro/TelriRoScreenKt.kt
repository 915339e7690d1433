/*
 * Builds the highway follow-navigation screen from the many observable fields held by
 * FollowHighwayNaviComponents. renderScreen turns each field into Compose state, replaces nulls
 * and zeros with display defaults, and groups the values into one FollowHighwayNaviUiState of
 * smaller per-widget states. It also builds one FollowHighwayNaviCallbacks set whose handlers are
 * mostly action objects kept across recompositions with remember. Nothing is drawn until the map
 * view model reports ready. The device orientation then decides whether the landscape or the
 * portrait layout gets the state, the offset holder and the callbacks.
 */
package app.telriro

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.navi.guidance.GuidePointListUiState
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import app.resources.OpenMapAction
import app.resources.SelectStationAction
import app.root.callbacks.RootSwitchAction
import app.ui.ChangeRoadTypeUiState
import app.ui.CompassButtonUiState
import app.ui.CopyrightUiState
import app.ui.CurrentPositionFabUiState
import app.ui.CurrentTimeUiState
import app.ui.MapScaleUiState
import app.ui.NaviOffsetHolder
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import app.ui.observableFloatAsState
import app.ui.observableIntAsState
import app.ui.ScrolledMenuIconButtonUiState
import app.ui.ScrolledMenuUiState
import app.ui.SpeedLimitUiState
import app.ui.DorveRenButtonUiState
import app.ui.VelocityUiState
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditCallbackLambda
import com.sysazo.local.bike.presentation.featurecourse.CourseAction
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotAction
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.DeferredAction
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListFunction0
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListUnitFunction0
import com.sysazo.local.bike.presentation.traffictext.highway.RectOrErrorHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import animation.AnimationOption

/**
 * Collects every observable into a UI state and a callback set, then hands both to the layout for
 * the current orientation. Each observer call creates Compose state, so a change in any source
 * value recomposes this function and rebuilds the whole state object. sizeHolder is not read here
 * and goes straight to the chosen layout.
 */
@Composable
internal fun renderScreen(viewModels: FollowHighwayNaviComponents, sizeHolder: NaviOffsetHolder) {
    val mapViewModel = viewModels.viewModel
    // This is read with .value at once, so the early return below runs inside this composition.
    // While isReady is false nothing is emitted and none of the later observers are registered.
    // When it turns true, the function recomposes and the rest of the body runs.
    val ready = mapViewModel.isReady.observableBooleanAsState().value
    if (!ready) return

    // The values from here on are kept as State objects and read through .value only when the
    // per-widget states are built further down.
    val isScroll = mapViewModel.isFreeScroll.observableBooleanAsState()
    val isCloseGuideModeArea = mapViewModel.isCloseGuideModeArea.observableBooleanAsState()
    val isCompassButtonVisible = mapViewModel.isCompassButtonVisible.observableBooleanAsState()
    val dataLoaded = mapViewModel.isExplicitFetchingData.observableBooleanAsState()
    val statusMessageRes = mapViewModel.statusMessageResId.observableIntAsState()
    val vicsVisible = viewModels.vicsTime.visible.observableBooleanAsState()
    val scaleEnabled = viewModels.vicsTime.isEnabled.observableFieldAsState()
    val lastUpdateTime = viewModels.vicsTime.lastUpdateTime.observableFieldAsState()
    val copyrightText = viewModels.copyright.title.observableFieldAsState()
    val copyrightVisible = viewModels.copyright.isVisible.observableBooleanAsState()
    val changeRoadTypeVisible = viewModels.changeRoadType.visible.observableBooleanAsState()
    val speedLimitValue = viewModels.speedLimit.speedLimitValue.observableIntAsState()
    val speedLimitVisible = viewModels.speedLimit.speedLimitVisible.observableBooleanAsState()
    val speedLimitSignEnabled = viewModels.speedLimit.speedLimitSignEnabled.observableBooleanAsState()
    val speedText = viewModels.velocity.speedText.observableFieldAsState()
    val speedVisible = viewModels.velocity.speedVisible.observableBooleanAsState()
    val velocityEnabled = viewModels.velocity.velocityDisplayEnabled.observableBooleanAsState()
    val currentTimeVisible = viewModels.currentTime.currentTimeVisible.observableBooleanAsState()
    val currentTime = viewModels.currentTime.currentTime.observableFieldAsState()
    val iconRes = viewModels.dorveRenButton.iconRes.observableIntAsState()
    val label = viewModels.dorveRenButton.label.observableFieldAsState()
    val isActive = viewModels.dorveRenButton.isActive.observableBooleanAsState()
    val textSize = viewModels.dorveRenButton.textSize.observableIntAsState()
    val emergencyCallState = viewModels.emergencyCall.buttonState.observableFieldAsState()
    val headingAngle = viewModels.mapCompass.headingAngle.observableFloatAsState()
    val headingOffset = viewModels.mapCompass.headingOffset.observableIntAsState()
    val northUp = viewModels.mapCompass.northUp.observableBooleanAsState()
    val compassVisible = viewModels.mapCompass.compassVisible.observableBooleanAsState()
    val compassIconRes = viewModels.mapCompass.compassIconRes.observableFieldAsState()
    val inEnabled = viewModels.zoomController.isInEnable.observableBooleanAsState()
    val outEnabled = viewModels.zoomController.isOutEnable.observableBooleanAsState()
    val scaleTextRes = viewModels.zoomController.scaleTxt.observableFieldAsState()
    // Unlike most neighbours, scaleInfo and selectedPosition below are unwrapped at once, because
    // only their derived values (a length, a coordinate string) are used.
    val scaleInfo = viewModels.zoomController.scaleInfo.observableFieldAsState().value
    val zoomVisible = viewModels.zoomController.visible.observableBooleanAsState()
    val locationReady = viewModels.scrolledMenu.isLocationReady.observableBooleanAsState()
    val addressLoading = viewModels.scrolledMenu.isAddressLoading.observableBooleanAsState()
    val addressName = viewModels.scrolledMenu.addressName.observableFieldAsState()
    val naviEnabled = viewModels.scrolledMenu.isNaviEnabled.observableBooleanAsState()
    val selectedPosition = viewModels.scrolledMenu.selectedPosition.observableFieldAsState().value
    val myPinIconRes = viewModels.scrolledMenu.myPinButton.iconRes.observableIntAsState()
    val myPinTextRes = viewModels.scrolledMenu.myPinButton.textRes.observableIntAsState()
    val myPinIsActive = viewModels.scrolledMenu.myPinButton.isActive.observableBooleanAsState()
    val myPinIsEnabled = viewModels.scrolledMenu.myPinButton.isEnabled.observableBooleanAsState()
    val aroundIconRes = viewModels.scrolledMenu.aroundSearchButton.iconRes.observableIntAsState()
    val aroundTextRes = viewModels.scrolledMenu.aroundSearchButton.textRes.observableIntAsState()
    val streetIconRes = viewModels.scrolledMenu.streetViewButton.iconRes.observableIntAsState()
    val streetTextRes = viewModels.scrolledMenu.streetViewButton.textRes.observableIntAsState()
    val streetName = viewModels.streetName.streetName.observableFieldAsState()
    // A value of 0 here means no icon was set; the fallback below replaces it.
    val mapMenuIconRes = viewModels.mapMenuButton.vectorLayers.observableIntAsState()
    // As on the ordinary ride-mode screen, the member flag is the speed-limit sign's enabled flag.
    val isMember = speedLimitSignEnabled
    val guidePointUiStateFlow = viewModels.guidePointList.uiStateFlow
    val selectedIndex = viewModels.guidePointList.selectedIndex.observableIntAsState()
    val guideVisible = viewModels.guidePointList.visible.observableBooleanAsState()
    
    // isEnabled is a nullable observable field, so only an explicit true shows a time; false or
    // null both show the localized "off" text. If it is enabled but no update time exists yet, the
    // placeholder "--:--" is shown. Otherwise the time is formatted with TIME_SPLIT_COLON.
    val timeText = if (scaleEnabled.value == true) {
        lastUpdateTime.value?.let { DateFormat.TIME_SPLIT_COLON.toString(it) } ?: "--:--"
    } else {
        stringResource(StringResourceIds.off)
    }
    
    val streetNameText = streetName.value ?: ""
    // A resource id of 0 cannot name a drawable, so it falls back to the default vector_layers
    // icon; any non-zero id is used as is.
    val mapMenuIconResolved = mapMenuIconRes.value.let { if (it == 0) DrawableIds.vector_layers else it }
    val copyrightTextResolved = copyrightText.value ?: ""
    val copyrightVisibleResolved = copyrightVisible.value
    val copyrightState = CopyrightUiState(copyrightTextResolved, copyrightVisibleResolved)
    
    // A hidden speed limit is passed as null rather than as its last value, so the layout cannot
    // show a stale number while speedLimitVisible is false. The sign's enabled flag is passed
    // unchanged in both cases.
    val speedLimitValueResolved = if (speedLimitVisible.value) speedLimitValue.value else null
    val speedLimitState = SpeedLimitUiState(speedLimitValueResolved, speedLimitSignEnabled.value)
    
    // A missing speed text becomes "---", so the velocity widget always gets a non-null string.
    val speedTextResolved = speedText.value ?: "---"
    val velocityState = VelocityUiState(speedTextResolved, speedVisible.value, velocityEnabled.value)
    
    val changeRoadTypeState = ChangeRoadTypeUiState(changeRoadTypeVisible.value)
    
    val currentTimeTextResolved = currentTime.value ?: ""
    val currentTimeState = CurrentTimeUiState(currentTimeTextResolved, currentTimeVisible.value)
    
    // The current-position button state is always built with true; no observable controls it on
    // this screen.
    val currentPositionFabState = CurrentPositionFabUiState(true)
    
    val labelResolved = label.value ?: ""
    // The observed text size is an Int and is taken as the button width in dp, as on the ordinary
    // ride-mode screen.
    val dorveRenState = DorveRenButtonUiState(iconRes.value, labelResolved, isActive.value, textSize.value.dp)
    
    // A null button state falls back to HIDDEN, so the emergency-call button is not shown until
    // the component reports a state.
    val emergencyCallStateResolved = emergencyCallState.value ?: EmergencyCallButtonState.HIDDEN
    // The compass shows only when both the compass component and the map view model allow it. The
    // map view model's flag is also passed alone as isCompassButtonVisible in the screen state.
    val isCompassVisible = compassVisible.value && isCompassButtonVisible.value
    val compassState = CompassButtonUiState(isCompassVisible, northUp.value, headingOffset.value, headingAngle.value, compassIconRes.value)
    
    // Scale info may be null; the indicator width then stays null rather than using a default.
    val scaleTextInfo = scaleInfo?.length
    val scaleState = MapScaleUiState(zoomVisible.value, inEnabled.value, outEnabled.value, scaleTextRes.value, scaleTextInfo)
    
    // Coordinates are shown only when latitude has at least 9 and longitude at least 10 characters
    val podLat = selectedPosition?.location?.latitude?.toString()
    val podLon = selectedPosition?.location?.longitude?.toString()
    // substring(0, n) cuts digits off rather than rounding. For example, latitude 35.6812345
    // prints as "35.6812345" (10 chars) and becomes "35.681234". Longitude 139.7671234 prints as
    // "139.7671234" (11 chars) and becomes "139.767123". A minus sign counts toward the length. If
    // either part is null or too short, for example latitude 35.5, the whole text is empty rather
    // than showing only one coordinate.
    val latPart = podLat?.let { if (it.length < 9) null else it.substring(0, 9) }
    val lonPart = podLon?.let { if (it.length < 10) null else it.substring(0, 10) }
    val coordinateText = if (latPart != null && lonPart != null) "$latPart, $lonPart" else ""
    
    val myPinButtonState = ScrolledMenuIconButtonUiState(myPinIconRes.value, myPinTextRes.value, myPinIsActive.value, myPinIsEnabled.value)
    // The around-search and street-view buttons get only an icon and a text resource; the other
    // fields take the constructor's defaults. Only the my-pin button carries observed active and
    // enabled flags.
    val aroundButtonState = ScrolledMenuIconButtonUiState(aroundIconRes.value, aroundTextRes.value)
    val streetButtonState = ScrolledMenuIconButtonUiState(streetIconRes.value, streetTextRes.value)
    // addressName is passed as the raw nullable value, unlike the other texts on this screen that
    // get "" as a default.
    val scrolledMenuState = ScrolledMenuUiState(locationReady.value, addressLoading.value, addressName.value, naviEnabled.value, coordinateText, myPinButtonState, aroundButtonState, streetButtonState)
    
    val guidePointPanelFlow = guidePointUiStateFlow.value
    // The guide list state combines the value read from the panel's uiStateFlow, the selected
    // index and the panel's visibility.
    val guidePointPanelState = GuidePointListUiState(guidePointPanelFlow, selectedIndex.value, guideVisible.value)
    
    // isStatusMessageVisible is taken from the map view model's isExplicitFetchingData flag.
    val uiState = FollowHighwayNaviUiState(
        isScroll = isScroll.value,
        isCloseGuideModeArea = isCloseGuideModeArea.value,
        isCompassButtonVisible = isCompassButtonVisible.value,
        isCurrentTimeVisible = currentTimeVisible.value,
        isStatusMessageVisible = dataLoaded.value,
        statusMessageResId = statusMessageRes.value,
        vicsVisible = vicsVisible.value,
        vicsTimeText = timeText,
        roadName = streetNameText,
        mapMenuIconRes = mapMenuIconResolved,
        isMember = isMember.value,
        copyright = copyrightState,
        speedLimit = speedLimitState,
        velocity = velocityState,
        changeRoadType = changeRoadTypeState,
        currentTime = currentTimeState,
        currentPositionFab = currentPositionFabState,
        dorveRenButton = dorveRenState,
        emergencyCallState = emergencyCallStateResolved,
        compassButton = compassState,
        mapScale = scaleState,
        scrolledMenu = scrolledMenuState,
        guidePointList = guidePointPanelState
    )
    
    // Most handlers are wrapped in remember, keyed by the objects they capture. They keep the same
    // instance across recompositions and are created again only when viewModels or mapViewModel
    // changes. Because of that, a recomposition caused by a state change does not also hand the
    // layouts new callback objects.
    val callbacks = FollowHighwayNaviCallbacks(
        onOpenGuideListClick = remember(mapViewModel) { RefreshViewModelAction(mapViewModel) },
        onCloseGuideListClick = remember(mapViewModel) { ReloadAction(mapViewModel) },
        onCompassClick = remember(viewModels, mapViewModel) { ApplyViewModelAction(viewModels, mapViewModel) },
        onZoomInClick = remember(viewModels, mapViewModel) { ZoomInAction(viewModels, mapViewModel) },
        onZoomOutClick = remember(viewModels, mapViewModel) { MapSelectSpotAction(1, viewModels, mapViewModel) },
        onSpeedLimitClick = remember(viewModels) { NotifyPageChangedAction(viewModels) },
        onChangeRoadTypeClick = remember(viewModels, mapViewModel) {
            // The action is built once per key change. Only the plain () -> Unit wrapper that
            // calls it is stored in the callbacks.
            val action = DeferredAction(1, viewModels, mapViewModel)
            val onClick: () -> Unit = { action() }
            onClick
        },
        onCurrentPositionFabClick = remember(viewModels, mapViewModel) { PrimaryAction(viewModels, mapViewModel) },
        onDorveRenClick = remember(viewModels, mapViewModel) { SecondaryAction(viewModels, mapViewModel) },
        onEmergencyCallClick = remember(viewModels) { RootSwitchAction(viewModels, 1) },
        onEmergencyCallPositioned = remember(viewModels) { RectOrErrorHandler(viewModels, 1) },
        onScrolledMenuChangeExpandClick = remember(viewModels) { ToggleObservableAction(viewModels) },
        onScrolledMenuSpotDetailClick = remember(viewModels) { SpotDetailClickAction(viewModels) },
        onScrolledMenuLanraZoClick = remember(viewModels) { ClickFirstButtonAction(viewModels) },
        onScrolledMenuAroundSearchClick = remember(viewModels) { ClickSecondButtonAction(viewModels) },
        onScrolledMenuStreetViewClick = remember(viewModels) { ClickThirdButtonAction(viewModels) },
        onScrolledMenuQuickGoClick = remember(viewModels) { ShowPanelAction(viewModels) },
        onMapMenuClick = remember(viewModels) { MyFolderListFunction0(viewModels, 2) },
        onMapMenuLongClick = remember(viewModels) { MyFolderListUnitFunction0(viewModels, 1) },
        // A tap on a guide point moves the map to it, as a tap on a row of the guide list does
        // (GuidePointClickListener).
        onGuidePointItemClick = remember(viewModels) {
            // getOrNull turns an index outside the current list into a no-op. A null panel
            // callback also skips the move. A valid tap animates the map to that point's location
            // over 400 ms with ease-out.
            val onClick: (Int) -> Unit = { index ->
                val panel = viewModels.guidePointList
                panel.guidePointList.getOrNull(index)?.let { point ->
                    panel.callback?.move(point.guidePoint.getLocation(), AnimationOption(400L, AnimationOption.AnimationType.EASE_OUT))
                }
            }
            // The lambda is returned from the remember block, so the same handler instance is kept
            // while viewModels stays the same.
            onClick
        },
        // While the user scrolls, the list itself stops following the next guide point; the
        // scroll end (below) sets the selection again.
        onGuideListScrollStart = {},
        onGuideListScrollEnd = remember(viewModels) { CourseAction(viewModels, 2) },
        onVicsTimeClick = remember(viewModels) { SelectStationAction(viewModels, 1) },
        onVoiceInputClick = remember(viewModels) { OpenMapAction(viewModels, 1) },
        onClickSystemBack = remember(viewModels) {
            // The back handler calls the remembered LoadCurrentPageAction through a () -> Unit
            // wrapper, so a system back press runs that action.
            val action = LoadCurrentPageAction(viewModels)
            val onBack: () -> Unit = { action.invoke() }
            onBack
        },
        onFenmeTiaBoxClick = remember(viewModels) { ClickFenmeTiaBoxAction(viewModels) },
        onClickBiographyEdit = remember(viewModels) {
            // The biography-edit action is wrapped in a no-argument lambda in the same way as the
            // back handler above.
            val action = BiographyEditCallbackLambda(viewModels, 1)
            val onClick: () -> Unit = { action.invoke() }
            onClick
        }
    )
    
    // Reading LocalConfiguration makes this function recompose when the configuration changes, so
    // a rotation switches layouts. Any value other than landscape, including an undefined
    // orientation, uses the portrait layout.
    val orientation = LocalConfiguration.current.orientation
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        FollowHighwayNaviLandscapeContent(uiState, sizeHolder, callbacks)
    } else {
        FollowHighwayNaviPortraitContent(uiState, sizeHolder, callbacks)
    }
}
