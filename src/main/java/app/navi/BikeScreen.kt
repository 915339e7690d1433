/*
 * Builds the ride-mode navigation screen in Compose from the view models grouped in
 * RideModeComponents. Each observable field is read as Compose state, so a change in any of them
 * recomposes the whole function. The values are folded into small UI state objects and one
 * FollowOrdinaryNaviUiState. Click handlers are built once per view model instance with remember
 * and collected into FollowOrdinaryNaviCallbacks. The current orientation then picks the landscape
 * or the portrait layout, and both receive the same state, callbacks and sizeHolder. Data goes
 * down from view models to layout, and user events go back up only through the callbacks.
 */
package app.navi

import androidx.compose.ui.Alignment
import android.content.res.Configuration
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.ObservableArrayList
import app.navi.guidance.LaneInfoViewModel2
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import com.sysazo.local.bike.presentation.deletehistory.DeleteHistoryThunk
import com.sysazo.local.bike.presentation.mypage.bikelistedit.compose.BikeListEditMultiFunction0
import app.map.overlay.MapComponentLookup
import app.map.overlay.MapServiceLookup
import app.map.overlay.ScopedInvoker
import app.resource2.DrawableIds
import app.resource2.FragmentDeferredProvider
import app.resource2.FragmentInitAction
import app.resource2.FragmentLazyGetter
import app.resource2.NaviPartsLazyFactory
import app.resource2.StringResourceIds
import guide.via.ViewMode
import app.ui.ChangeRoadTypeUiState
import app.ui.CompassButtonUiState
import app.ui.CopyrightUiState
import app.ui.CurrentPositionFabUiState
import app.ui.CurrentTimeUiState
import app.ui.GuidePointDistanceIndentionUiState
import app.ui.IntersectionNameUiState
import app.ui.LaneInfoUiState
import app.ui.ListenerRegistrationEffect
import app.ui.MapScaleUiState
import app.ui.MostRecentIntersectionUiState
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

/**
 * Gathers state in a fixed order: it reads every observable, derives display values with their
 * fallbacks, assembles the state tree, builds the callbacks and dispatches on orientation. Nothing
 * is cached between recompositions except the remembered lane list state and the click handlers.
 * sizeHolder is not read here and is handed unchanged to whichever layout is chosen.
 */
@Composable
fun ScreenContent(
    viewModels: RideModeComponents,
    sizeHolder: NaviOffsetHolder
) {
    // Several local aliases do not match the property they read, for example scaleBarViewModel
    // reads vicsTime and spotInfoViewModel reads scrolledMenu, so trace values by the right-hand
    // side and not by the local name.
    val fomViewModel = viewModels.viewModel
    val signboardImageSource = viewModels.mostRecentBlueSignboard
    val currentTimeViewModel = viewModels.currentTime
    val spotTitleViewModel = viewModels.copyright
    val nextGuideImageViewModel = viewModels.mostRecent3dIntersection
    val velocityViewModel = viewModels.velocity
    val speedLimitViewModel = viewModels.speedLimit
    val scaleBarViewModel = viewModels.vicsTime
    val laneInfoViewModel = viewModels.mostRecentIntersectionLaneInfo
    val dorveRenViewModel = viewModels.dorveRenButton
    val zoomButtonViewModel = viewModels.zoomController
    val mapDirectionViewModel = viewModels.mapCompass
    val wrongEntryGuideViewModel = viewModels.mostRecentIntersectionName
    val remainingDistanceViewModel = viewModels.mostRecentIntersectionDistance
    val spotInfoViewModel = viewModels.scrolledMenu

    // The ride-mode view model has no content-visibility flag of its own, so the content is always
    // composed; the target guide parts below hide through their own test.

    val visibleFlag = fomViewModel.visibleFlag.observableBooleanAsState().value
    // Layout-level flags from the ride-mode view model. visibleFlag, subPanelVisible,
    // availabilityMode and intersectionMode feed the target-guide visibility test below.
    val subPanelVisible = fomViewModel.subPanelVisible.observableBooleanAsState().value
    val availabilityMode = fomViewModel.mostRecentState.observableFieldAsState().value
    // The same nullable value is used twice: in the visibility test, where null does not count as
    // NONE, and in the intersection UI state, where null falls back to NONE.
    val intersectionMode = viewModels.mostRecentIntersection.state.observableFieldAsState().value
    val isScroll = fomViewModel.isFreeScroll.observableBooleanAsState().value
    val isCompassButtonVisible = fomViewModel.compassVisible.observableBooleanAsState().value
    // isStatusMessageVisible and statusMessageResId go into the top-level state as a pair, and the
    // resource id is passed on whether or not the message is shown.
    val isStatusMessageVisible = fomViewModel.fetchingData.observableBooleanAsState().value
    val statusMessageResId = fomViewModel.fetchMessageId.observableIntAsState().value

    // Each observable*AsState call subscribes to its field and returns the current value, so
    // reading .value at this point ties recomposition to every field listed below.
    val isVicsVisible = scaleBarViewModel.visible.observableBooleanAsState().value
    val isVicsDatetimeEnabled = scaleBarViewModel.isEnabled.observableFieldAsState().value
    val vicsDatetime = scaleBarViewModel.lastUpdateTime.observableFieldAsState().value
    val copyrightText = spotTitleViewModel.title.observableFieldAsState().value
    val isCopyrightVisible = spotTitleViewModel.isVisible.observableBooleanAsState().value
    val isChangeRoadTypeVisible = viewModels.changeRoadType.visible.observableBooleanAsState().value
    // speedLimitResId is a drawable id that reaches the UI only while isSpeedLimitShowing is true.
    val speedLimitResId = speedLimitViewModel.speedLimitValue.observableIntAsState().value
    val isSpeedLimitShowing = speedLimitViewModel.speedLimitVisible.observableBooleanAsState().value
    val isSpeedLimitSignEnabled = speedLimitViewModel.speedLimitSignEnabled.observableBooleanAsState().value
    val velocityText = velocityViewModel.speedText.observableFieldAsState().value
    val isVelocityOver = velocityViewModel.speedVisible.observableBooleanAsState().value
    val isVelocityDisplayEnabled = velocityViewModel.velocityDisplayEnabled.observableBooleanAsState().value
    val isCurrentTimeVisible = currentTimeViewModel.currentTimeVisible.observableBooleanAsState().value
    val currentTimeText = currentTimeViewModel.currentTime.observableFieldAsState().value
    val dorveRenButtonDrawableRes = dorveRenViewModel.iconRes.observableIntAsState().value
    val dorveRenText = dorveRenViewModel.label.observableFieldAsState().value
    val isDorveRenActive = dorveRenViewModel.isActive.observableBooleanAsState().value
    val dorveRenTextSize = dorveRenViewModel.textSize.observableIntAsState().value
    // The button state is nullable and falls back to HIDDEN further down.
    val emergencyCallButtonState = viewModels.emergencyCall.buttonState.observableFieldAsState().value
    val compassHeadingAngle = mapDirectionViewModel.headingAngle.observableFloatAsState().value
    val compassHeadingOffset = mapDirectionViewModel.headingOffset.observableIntAsState().value
    val isNorthUp = mapDirectionViewModel.northUp.observableBooleanAsState().value
    val isCompassVisible = mapDirectionViewModel.compassVisible.observableBooleanAsState().value
    // compassButtonResId is passed on unchanged as the compass base drawable.
    val compassButtonResId = mapDirectionViewModel.compassIconRes.observableFieldAsState().value
    val isZoomInEnabled = zoomButtonViewModel.isInEnable.observableBooleanAsState().value
    val isZoomOutEnabled = zoomButtonViewModel.isOutEnable.observableBooleanAsState().value
    val scaleTextInfo = zoomButtonViewModel.scaleTxt.observableFieldAsState().value
    // Only the length of this value is used, as the width in pixels of the scale indicator, and it
    // stays null when the value is null.
    val mapScaleInfo = zoomButtonViewModel.scaleInfo.observableFieldAsState().value
    val isMapScaleVisible = zoomButtonViewModel.visible.observableBooleanAsState().value
    val isLocationReady = spotInfoViewModel.isLocationReady.observableBooleanAsState().value
    val isAddressLoading = spotInfoViewModel.isAddressLoading.observableBooleanAsState().value
    val address = spotInfoViewModel.addressName.observableFieldAsState().value
    val isNaviEnabled = spotInfoViewModel.isNaviEnabled.observableBooleanAsState().value
    // The selected position supplies the latitude and longitude text in the scrolled menu.
    val touchedPosition = spotInfoViewModel.selectedPosition.observableFieldAsState().value
    val myPinIconRes = spotInfoViewModel.myPinButton.iconRes.observableIntAsState().value
    val myPinTextRes = spotInfoViewModel.myPinButton.textRes.observableIntAsState().value
    val isMyPinActive = spotInfoViewModel.myPinButton.isActive.observableBooleanAsState().value
    val isMyPinClickable = spotInfoViewModel.myPinButton.isEnabled.observableBooleanAsState().value
    val aroundSearchIconRes = spotInfoViewModel.aroundSearchButton.iconRes.observableIntAsState().value
    val aroundSearchTextRes = spotInfoViewModel.aroundSearchButton.textRes.observableIntAsState().value
    val streetViewIconRes = spotInfoViewModel.streetViewButton.iconRes.observableIntAsState().value
    val streetViewTextRes = spotInfoViewModel.streetViewButton.textRes.observableIntAsState().value
    val roadName = viewModels.streetName.streetName.observableFieldAsState().value
    val mapMenuButtonImageResourceId = viewModels.mapMenuButton.vectorLayers.observableIntAsState().value
    val wrongEntryWarningRoadName = wrongEntryGuideViewModel.placeholder.observableFieldAsState().value
    // These styling values are resource ids: textSize is resolved through dimensionResource and
    // textColor through colorResource, so both must hold valid ids of the matching type.
    val wrongEntryIconRes = wrongEntryGuideViewModel.iconResource.observableIntAsState().value
    val wrongEntryWarningTextSize = wrongEntryGuideViewModel.textSize.observableIntAsState().value
    val wrongEntryWarningTextColor = wrongEntryGuideViewModel.textColor.observableIntAsState().value
    val wrongEntryWarningGravity = wrongEntryGuideViewModel.gravity.observableIntAsState().value
    val isWrongEntryBold = wrongEntryGuideViewModel.isBold.observableBooleanAsState().value
    // The distance is an integer number of metres and is also used to derive the over-10-km flag.
    val guidePointDistance = remainingDistanceViewModel.distance.observableIntAsState().value
    val isGuidePointDistanceVisible = remainingDistanceViewModel.isVisible.observableBooleanAsState().value
    val guidePointDistanceTextSizeRes = remainingDistanceViewModel.textSizeLarge.observableIntAsState().value
    val guidePointUnitTextSizeRes = remainingDistanceViewModel.textSizeMedium.observableIntAsState().value
    val textColorRes = remainingDistanceViewModel.textColor.observableIntAsState().value
    val backgroundColorRes = remainingDistanceViewModel.backgroundColor.observableIntAsState().value

    // Mirrors the observable lane list into a state that the listener keeps up to date
    val laneInfoList = laneInfoViewModel.laneItems
    // Keyed on the list instance, so a new list object resets the state to a fresh snapshot copy,
    // and later edits reach it only through the listener.
    val laneInfoListState = remember(laneInfoList) {
        mutableStateOf<List<Any?>>(laneInfoList.toList())
    }
    // The listener is rebuilt whenever the list or its state holder changes. The unchecked cast
    // assumes the lane list is an ObservableArrayList.
    val laneInfoListListener = remember(laneInfoListState, laneInfoList) {
        @Suppress("UNCHECKED_CAST")
        ListenerRegistrationEffect(laneInfoList as ObservableArrayList<Any?>, laneInfoListState)
    }
    // The listener is used as the effect body, keyed on the list. A new list disposes the old
    // registration and registers the new listener, and leaving composition disposes it.
    DisposableEffect(laneInfoList, laneInfoListListener)
    // This flag sets both the lane panel visibility and hasMultipleLane in the top-level state.
    val laneInfoVisibleProperty = laneInfoViewModel.isLaneInfoVisible.observableBooleanAsState().value
    val laneInfoChildWidthProperty = laneInfoViewModel.childWidth.observableIntAsState().value
    val laneInfoChildHeightProperty = laneInfoViewModel.childHeight.observableIntAsState().value
    val blueSignboardBitmap = signboardImageSource.sign.observableFieldAsState().value
    val isBlueSignboardVisible = signboardImageSource.visibility.observableBooleanAsState().value
    val threeDimensionBitmap = nextGuideImageViewModel.image.observableFieldAsState().value
    // hasImage is a nullable Boolean, and only an explicit true shows the 3D root below.
    val hasThreeDimensionImage = nextGuideImageViewModel.hasImage.observableFieldAsState().value
    val isThreeDimensionVisible = nextGuideImageViewModel.imageVisible.observableBooleanAsState().value

    // `availabilityMode` and `intersectionMode` are nullable. A null value is not equal to NONE,
    // so it does not hide the guide contents. Only an explicit NONE, a hidden layout or an open
    // sub panel hides them (the same test as the fragment's header and side panel sizes).
    val isTargetGuideContentsVisible = !visibleFlag &&
        !subPanelVisible &&
        availabilityMode != AvailabilityMode.NONE &&
        intersectionMode != ViewMode.NONE

    // A VICS time that is disabled or null shows the "off" string. When it is enabled but has no
    // time it shows "--:--". Otherwise the time is formatted with DateFormat.TIME_SPLIT_COLON.
    val vicsDatetimeStringTextField = if (isVicsDatetimeEnabled != true)
        stringResource(StringResourceIds.off)
    else vicsDatetime?.let { datetime->
        DateFormat.TIME_SPLIT_COLON.toString(datetime)
    } ?: "--:--"

    // An id of 0 means no icon was set and falls back to DrawableIds.vector_layers, while any
    // nonzero id is used as given.
    val mapMenuButtonImageResource = mapMenuButtonImageResourceId.takeIf { it != 0 }
        ?: DrawableIds.vector_layers

    val copyrightUiState = CopyrightUiState(
        text = copyrightText ?: "",
        isVisible = isCopyrightVisible,
    )
    // imageRes is null while the sign is not showing, so a stale drawable id is never passed
    // through.
    val speedLimitUiState = SpeedLimitUiState(
        imageRes = speedLimitResId.takeIf { isSpeedLimitShowing },
        isSettingEnabled = isSpeedLimitSignEnabled,
    )
    // A null speed text shows "---" instead of an empty label.
    val velocityUiState = VelocityUiState(
        velocity = velocityText ?: "---",
        isOver = isVelocityOver,
        isSettingEnabled = isVelocityDisplayEnabled,
    )
    val changeRoadTypeUiState = ChangeRoadTypeUiState(
        isVisible = isChangeRoadTypeVisible,
    )
    val currentTimeUiState = CurrentTimeUiState(
        nowTime = currentTimeText ?: "",
        isVisible = isCurrentTimeVisible,
    )
    // The current-position button is always enabled, and no observable feeds this state.
    val mapCurrentPositionFloatingActionButtonUiState = CurrentPositionFabUiState(
        enable = true,
    )
    // The integer textSize from the view model is used directly as a width in dp. For example, 48
    // becomes 48.dp.
    val dorveRenButtonUiState = DorveRenButtonUiState(
        iconRes = dorveRenButtonDrawableRes,
        text = dorveRenText ?: "",
        isElapsedTimeHighlighted = isDorveRenActive,
        width = dorveRenTextSize.dp,
    )
    // A null button state maps to HIDDEN, so the button stays off until the view model sets a
    // value.
    val emergencyCallUiState = emergencyCallButtonState
        ?: EmergencyCallButtonState.HIDDEN
    // The compass shows only when both the compass view model and the layout allow it.
    val compassButtonUiState = CompassButtonUiState(
        isVisible = isCompassVisible && isCompassButtonVisible,
        isNorthUp = isNorthUp,
        direction = compassHeadingOffset,
        tilt = compassHeadingAngle,
        baseDrawableRes = compassButtonResId,
    )
    // scaleIndicatorWidthPx stays null when scaleInfo is null, and scaleText may also be null.
    val mapScaleUiState = MapScaleUiState(
        isVisible = isMapScaleVisible,
        isZoomInEnabled = isZoomInEnabled,
        isZoomOutEnabled = isZoomOutEnabled,
        scaleText = scaleTextInfo,
        scaleIndicatorWidthPx = mapScaleInfo?.length,
    )
    // The expanded flag follows location readiness and hasRoute follows isNaviEnabled.
    val corScrolledMenu = ScrolledMenuUiState(
        isExpandedMenu = isLocationReady,
        isSearching = isAddressLoading,
        addressName = address,
        hasRoute = isNaviEnabled,
        mapPositionText = touchedPosition?.run {
            // Coordinates are cut, not rounded, to 9 characters of latitude and 10 of longitude.
            // For example, 12.3456789 and 123.4567891 give "12.345678, 123.456789". If either
            // string is shorter than its cut, or the position or location is null, the text is
            // empty.
            location?.latitude?.toString()?.takeIf { it.length >= 9 }?.substring(0, 9)?.let { lat ->
                location?.longitude?.toString()?.takeIf { it.length >= 10 }?.substring(0, 10)?.let { lng ->
                    "$lat, $lng"
                }
            }
        } ?: "",
        lanraZoButton = ScrolledMenuIconButtonUiState(
            iconResId = myPinIconRes,
            titleResId = myPinTextRes,
            isEmphasisTint = isMyPinActive,
            clickable = isMyPinClickable,
        ),
        aroundSearchButton = ScrolledMenuIconButtonUiState(
            iconResId = aroundSearchIconRes,
            titleResId = aroundSearchTextRes,
        ),
        streetViewButton = ScrolledMenuIconButtonUiState(
            iconResId = streetViewIconRes,
            titleResId = streetViewTextRes,
        )
    )
    // The arguments are positional: name (null becomes empty), icon, text size in sp, colour, bold
    // flag and alignment.
    val intersectionNameUiState = IntersectionNameUiState(
        wrongEntryWarningRoadName ?: "",
        wrongEntryIconRes,
        with(LocalDensity.current) { dimensionResource(wrongEntryWarningTextSize).toSp() },
        colorResource(wrongEntryWarningTextColor),
        isWrongEntryBold,
        // Horizontal alignment derived from the warning's gravity flags
        if (wrongEntryWarningGravity == Gravity.CENTER) {
            // Gravity.CENTER needs an exact match, meaning both the vertical and the horizontal
            // centre bits and nothing else.
            Alignment.Center
        } else {
            // This test uses bit masks, so extra bits in the gravity value do not stop a match.
            val isCenterVertical = (wrongEntryWarningGravity and Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL
            // Either RIGHT or END counts as right-aligned. END includes the RIGHT bits plus the
            // relative flag.
            val isRight = (wrongEntryWarningGravity and Gravity.RIGHT) == Gravity.RIGHT ||
                (wrongEntryWarningGravity and Gravity.END) == Gravity.END

            // For example, CENTER_VERTICAL or RIGHT (0x15) gives CenterEnd, CENTER_VERTICAL or
            // LEFT (0x13) gives CenterStart, and a gravity without the vertical-centre bits falls
            // to Center.
            when {
                isCenterVertical && isRight -> { Alignment.CenterEnd }
                isCenterVertical -> { Alignment.CenterStart }
                else -> { Alignment.Center }
            }
        }
    )
    // Gravity and bold are fixed here and are not read from the view model.
    val guidePointDistanceIndentionUiState = GuidePointDistanceIndentionUiState(
        distanceMeters = guidePointDistance,
        // The distance view model keeps no flag of its own for this, so it follows the distance.
        isRemainedOver10km = guidePointDistance >= 10_000,
        isVisible = isGuidePointDistanceVisible,
        textSizeRes = guidePointDistanceTextSizeRes,
        unitTextSizeRes = guidePointUnitTextSizeRes,
        textColorRes = textColorRes,
        backgroundColorRes = backgroundColorRes,
        gravity = Gravity.CENTER,
        isBold = false,
    )
    // A null view mode becomes NONE here, while the visibility test above still lets null through.
    val intersectionGuideViewUiState = MostRecentIntersectionUiState(
        state = intersectionMode ?: ViewMode.NONE,
        blueSignboardBitmap = blueSignboardBitmap,
        blueSignboardVisible = isBlueSignboardVisible,
        threeDimensionBitmap = threeDimensionBitmap,
        threeDimensionRootVisible = (hasThreeDimensionImage == true),
        threeDimensionVisible = isThreeDimensionVisible,
    )
    // The child width and height are dimension resource ids resolved to Dp, so they must be valid
    // ids.
    val laneInfoUiState = LaneInfoUiState(
        visible = laneInfoVisibleProperty,
        childWidth = dimensionResource(laneInfoChildWidthProperty),
        childHeight = dimensionResource(laneInfoChildHeightProperty),
        laneList = laneInfoListState.value.filterIsInstance<LaneInfoViewModel2.LaneItem>()
    )
    // A new state object is built on every recomposition, and the layouts compare it to decide
    // what to redraw.
    val uiState = FollowOrdinaryNaviUiState(
        isScroll = isScroll,
        showTargetGuideParts = isTargetGuideContentsVisible,
        isCompassButtonVisible = isCompassButtonVisible,
        isCurrentTimeVisible = isCurrentTimeVisible,
        isStatusMessageVisible = isStatusMessageVisible,
        statusMessageResId = statusMessageResId,
        hasMultipleLane = laneInfoVisibleProperty,
        vicsVisible = isVicsVisible,
        vicsTimeText = vicsDatetimeStringTextField,
        roadName = roadName ?: "",
        mapMenuIconRes = mapMenuButtonImageResource,
        // The speed limit sign setting is enabled only on a pro course, so it stands for membership.
        isMember = isSpeedLimitSignEnabled,
        copyright = copyrightUiState,
        speedLimit = speedLimitUiState,
        velocity = velocityUiState,
        changeRoadType = changeRoadTypeUiState,
        currentTime = currentTimeUiState,
        currentPositionFab = mapCurrentPositionFloatingActionButtonUiState,
        dorveRenButton = dorveRenButtonUiState,
        emergencyCallState = emergencyCallUiState,
        compassButton = compassButtonUiState,
        mapScale = mapScaleUiState,
        scrolledMenu = corScrolledMenu,
        mostRecentIntersectionName = intersectionNameUiState,
        mostRecentIntersectionDistance = guidePointDistanceIndentionUiState,
        mostRecentIntersectionLaneInfo = laneInfoUiState,
        mostRecentIntersection = intersectionGuideViewUiState
    )
    // Each handler is remembered with its view model keys, so the layouts receive the same
    // function instance across recompositions until a view model instance changes.
    val intersectionGuideViewClickListener: () -> Unit = remember(fomViewModel) {
        { MapComponentLookup.provideRenderer(fomViewModel) }
    }
    // The compass view model is read through viewModels when the click happens, not from the local
    // alias.
    val mapCompassButtonClickListener: () -> Unit = remember(viewModels, fomViewModel) {
        { viewModels.mapCompass.cycleMapDirection(fomViewModel) }
    }
    // The zoom handlers are objects built from both view models and are passed to the callbacks as
    // they are.
    val mapScaleButtonPlusClickListener = remember(viewModels, fomViewModel) {
        ZoomInAction(viewModels, fomViewModel)
    }
    val mapScaleButtonMinusClickListener = remember(viewModels, fomViewModel) {
        ZoomOutAction(viewModels, fomViewModel)
    }
    // asCallback wraps the action so that its return value is dropped and the callback returns
    // Unit.
    val speedLimitDrawViewCallback = remember(viewModels) {
        ClearSelectionAction(viewModels).asCallback()
    }
    val changeRoadTypeDrawViewCallback = remember(viewModels, fomViewModel) {
        CenterPositionAction(viewModels, fomViewModel)
    }
    val mapCurrentPositionFloatingActionButtonDrawViewCallback = remember(viewModels, fomViewModel) {
        ClearStateAction(viewModels, fomViewModel)
    }
    // The action is created once, and each click invokes it and returns Unit in place of its
    // result.
    val dorveRenButtonDrawViewCallback: () -> Unit = remember(viewModels, fomViewModel) {
        FragmentInitAction(1, viewModels, fomViewModel).let { action -> { action.invoke(); Unit } }
    }
    // The emergency-call click and its position callback are built only from viewModels, so they
    // are rebuilt only when that bundle changes.
    val emergencyCallButtonDrawViewCallback = remember(viewModels) {
        BikeListEditMultiFunction0(viewModels, 2).asCallback()
    }
    val emergencyCallButtonPositionTopEndCallback = remember(viewModels) {
        ViewportUpdateAction(viewModels)
    }
    val corScrolledMenuOnChangeExpandClickListener: () -> Unit = remember(viewModels) {
        { FragmentLazyGetter(1, viewModels) }
    }
    val corScrolledMenuOnSpotDetailClickListener = remember(viewModels) {
        DeleteHistoryThunk(viewModels, 2).asCallback()
    }
    // The my-pin and street-view clicks forward to each button's own click listener with a null
    // view argument.
    val corScrolledMenuOnLanraZoClickClickListener: () -> Unit = remember(viewModels) {
        { viewModels.scrolledMenu.myPinButton.clickListener.onClick(null) }
    }
    val corScrolledMenuOnAroundSearchClickClickListener: () -> Unit = remember(viewModels) {
        { FragmentDeferredProvider(1, viewModels) }
    }
    val corScrolledMenuOnStreetViewClickListener: () -> Unit = remember(viewModels) {
        { viewModels.scrolledMenu.streetViewButton.clickListener.onClick(null) }
    }
    // Quick-go calls the scrolled menu view model directly, reached through viewModels at click
    // time.
    val corScrolledMenuOnQuickGoClickListener: () -> Unit = remember(viewModels) {
        { viewModels.scrolledMenu.onClickQuickGo() }
    }
    // The map menu has separate handlers for short and long clicks, and the long click uses
    // MapServiceLookup.
    val mapMenuButtonClickListener = remember(viewModels) {
        NaviPartsLazyFactory(1, viewModels).asCallback()
    }
    val mapMenuButtonLongClickListener: () -> Unit = remember(viewModels) {
        { MapServiceLookup.provideRenderer(viewModels) }
    }
    val vicsDatetimeTextClickListener = remember(viewModels) {
        ScopedInvoker(viewModels, 1).asCallback()
    }
    // The two remaining input-box handlers follow the same wrap-with-asCallback pattern.
    val fenmeTiaBoxInputMenuClickListener = remember(viewModels) {
        FenmeTiaBoxClickAction(viewModels).asCallback()
    }
    val fenmeTiaBoxVoiceButtonClickListener = remember(viewModels) {
        DismissTutorialAction(viewModels).asCallback()
    }

    // Every callback field is filled, so both layouts get the same full set of handlers.
    val callbacks = FollowOrdinaryNaviCallbacks(
        onIntersectionImageAreaClick = intersectionGuideViewClickListener,
        onCompassClick = mapCompassButtonClickListener,
        onZoomInClick = mapScaleButtonPlusClickListener,
        onZoomOutClick = mapScaleButtonMinusClickListener,
        onSpeedLimitClick = speedLimitDrawViewCallback,
        onChangeRoadTypeClick = changeRoadTypeDrawViewCallback,
        onCurrentPositionFabClick = mapCurrentPositionFloatingActionButtonDrawViewCallback,
        onDorveRenClick = dorveRenButtonDrawViewCallback,
        onEmergencyCallClick = emergencyCallButtonDrawViewCallback,
        onEmergencyCallPositioned = emergencyCallButtonPositionTopEndCallback,
        onScrolledMenuChangeExpandClick = corScrolledMenuOnChangeExpandClickListener,
        onScrolledMenuSpotDetailClick = corScrolledMenuOnSpotDetailClickListener,
        onScrolledMenuLanraZoClick = corScrolledMenuOnLanraZoClickClickListener,
        onScrolledMenuAroundSearchClick = corScrolledMenuOnAroundSearchClickClickListener,
        onScrolledMenuStreetViewClick = corScrolledMenuOnStreetViewClickListener,
        onScrolledMenuQuickGoClick = corScrolledMenuOnQuickGoClickListener,
        onMapMenuClick = mapMenuButtonClickListener,
        onMapMenuLongClick = mapMenuButtonLongClickListener,
        onVicsTimeClick = vicsDatetimeTextClickListener,
        onFenmeTiaBoxClick = fenmeTiaBoxInputMenuClickListener,
        onVoiceInputClick = fenmeTiaBoxVoiceButtonClickListener,
    )

    // The orientation comes from LocalConfiguration, so a rotation recomposes and switches the
    // layout. Any value other than landscape, including undefined, uses the portrait layout.
    val isLandscape = LocalConfiguration.current.orientation.let {
        it == Configuration.ORIENTATION_LANDSCAPE
    }
    if (isLandscape) {
        // The landscape and portrait layouts take identical arguments, so a state or callback
        // change here applies to both.
        FollowOrdinaryNaviLandscapeContent(
            uiState = uiState,
            sizeHolder = sizeHolder,
            callbacks = callbacks,
        )
    } else {
        FollowOrdinaryNaviPortraitContent(
            uiState = uiState,
            sizeHolder = sizeHolder,
            callbacks = callbacks,
        )
    }
}

/** A click handler kept as a plain function value; the value it returns is not used. */
private fun Function0<*>.asCallback(): () -> Unit = { invoke() }
