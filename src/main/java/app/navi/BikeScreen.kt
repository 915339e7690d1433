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
import app.resource2.ReloadAction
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

@Composable
fun ScreenContent(
    viewModels: RideModeComponents,
    sizeHolder: NaviOffsetHolder
) {
    val fomViewModel = viewModels.fomViewModel
    val imageGuideViewModel = viewModels.imageGuideViewModel
    val currentTimeViewModel = viewModels.currentTimeViewModel
    val spotTitleViewModel = viewModels.spotTitleViewModel
    val bitmapGuideViewModel = viewModels.bitmapGuideViewModel
    val velocityViewModel = viewModels.velocityViewModel
    val speedLimitViewModel = viewModels.speedLimitViewModel
    val scaleBarViewModel = viewModels.scaleBarViewModel
    val laneInfoViewModel = viewModels.laneInfoViewModel
    val dorveRenViewModel = viewModels.dorveRenViewModel
    val zoomButtonViewModel = viewModels.zoomButtonViewModel
    val mapDirectionViewModel = viewModels.mapDirectionViewModel
    val wrongEntryGuideViewModel2 = viewModels.wrongEntryGuideViewModel
    val guidePointDistanceIndentionViewModel = viewModels.guidePointDistanceIndentionViewModel
    val spotInfoViewModel = viewModels.spotInfoViewModel

    // While the content is hidden, nothing below runs. No state is read, no listener is registered
    // and no callback is remembered until it becomes visible again.
    if (!fomViewModel.isContentVisible.observableBooleanAsState().value) return

    // Each value is read through `.value` during composition, so a change to any of these fields
    // recomposes this whole function and rebuilds every UI state below.
    val shouldBlock = fomViewModel.shouldBlock.observableBooleanAsState().value
    val isDialogShowing = fomViewModel.isDialogShowing.observableBooleanAsState().value
    val availabilityMode = fomViewModel.availabilityMode.observableFieldAsState().value
    val intersectionMode = viewModels.intersectionViewModel.intersectionMode.observableFieldAsState().value
    val isWrongEntryShowing = wrongEntryGuideViewModel2.isWrongEntryShowing.observableBooleanAsState().value
    val isNaviStarted = fomViewModel.isNaviStarted.observableBooleanAsState().value
    val isDestinationExist = fomViewModel.isDestinationExist.observableBooleanAsState().value
    val naviMode = fomViewModel.naviMode.observableIntAsState().value

    val isScaleEnabled = scaleBarViewModel.isScaleEnabled.observableBooleanAsState().value
    val isVicsDatetimeEnabled = scaleBarViewModel.isVicsDatetimeEnabled.observableFieldAsState().value
    val vicsDatetime = scaleBarViewModel.vicsDatetime.observableFieldAsState().value
    val mapDirectionMenuTextField = spotTitleViewModel.mapDirectionMenuText.observableFieldAsState().value
    val isMapDirectionMenuVisible = spotTitleViewModel.isMapDirectionMenuVisible.observableBooleanAsState().value
    val isCalculateCompleted = viewModels.changeRoadTypeViewModel.isCalculateCompleted.observableBooleanAsState().value
    val speedLimitResId = speedLimitViewModel.speedLimitResId.observableIntAsState().value
    val isSpeedLimitShowing = speedLimitViewModel.isSpeedLimitShowing.observableBooleanAsState().value
    val isSpeedLimitClickable = speedLimitViewModel.isSpeedLimitClickable.observableBooleanAsState().value
    val velocityText = velocityViewModel.velocityText.observableFieldAsState().value
    val isVelocityBlink = velocityViewModel.isBlink.observableBooleanAsState().value
    val isVelocityClickable = velocityViewModel.isClickable.observableBooleanAsState().value
    val isCurrentTimeVisible = currentTimeViewModel.isCurrentTimeVisible.observableBooleanAsState().value
    val currentTimeText = currentTimeViewModel.currentTimeText.observableFieldAsState().value
    val dorveRenButtonDrawableRes = dorveRenViewModel.buttonDrawableRes.observableIntAsState().value
    val dorveRenText = dorveRenViewModel.text.observableFieldAsState().value
    val isDorveRenClickable = dorveRenViewModel.isClickable.observableBooleanAsState().value
    val dorveRenTextSize = dorveRenViewModel.textSize.observableIntAsState().value
    val emergencyCallButtonState = viewModels.emergencyCallViewModel.buttonState.observableFieldAsState().value
    val compassButtonRotateAngle = mapDirectionViewModel.rotateAngle.observableFloatAsState().value
    val compassButtonImageInfo = mapDirectionViewModel.imageRes.observableIntAsState().value
    val isCompassClickable = mapDirectionViewModel.isClickable.observableBooleanAsState().value
    val isCompassVisible = mapDirectionViewModel.isVisible.observableBooleanAsState().value
    val compassButtonResId = mapDirectionViewModel.iconResId.observableFieldAsState().value
    val isScaleButtonEnabledInfo = zoomButtonViewModel.isScaleButtonEnabled.observableBooleanAsState().value
    val isScaleButtonDisabledInfo = zoomButtonViewModel.isScaleButtonDisabled.observableBooleanAsState().value
    val scaleTextInfo = zoomButtonViewModel.scaleText.observableFieldAsState().value
    val mapScaleInfo = zoomButtonViewModel.mapScale.observableFieldAsState().value
    val isMapScaleVisible = zoomButtonViewModel.isMapScaleVisible.observableBooleanAsState().value
    val isTouchedPosition = spotInfoViewModel.isTouchedPosition.observableBooleanAsState().value
    val isUpdateAddressExist = spotInfoViewModel.isUpdateAddressExist.observableBooleanAsState().value
    val address = spotInfoViewModel.address.observableFieldAsState().value
    val isExecuteNaviEnable = spotInfoViewModel.isExecuteNaviEnable.observableBooleanAsState().value
    val touchedPosition = spotInfoViewModel.touchedPosition.observableFieldAsState().value
    val mapScrollMenuPinToTouchedPositionParam1 = spotInfoViewModel.pinToTouchedPositionMenu.imageRes.observableIntAsState().value
    val mapScrollMenuPinToTouchedPositionParam2 = spotInfoViewModel.pinToTouchedPositionMenu.textRes.observableIntAsState().value
    val isExistMyPin = spotInfoViewModel.pinToTouchedPositionMenu.isChecked.observableBooleanAsState().value
    val isMapScrollMenuPinToTouchedPositionClickable = spotInfoViewModel.pinToTouchedPositionMenu.isClickable.observableBooleanAsState().value
    val mapScrollMenuSearchThisAreaParam1 = spotInfoViewModel.searchThisAreaMenu.imageRes.observableIntAsState().value
    val mapScrollMenuSearchThisAreaParam2 = spotInfoViewModel.searchThisAreaMenu.textRes.observableIntAsState().value
    val mapScrollMenuStreetViewParam1 = spotInfoViewModel.streetViewMenu.imageRes.observableIntAsState().value
    val mapScrollMenuStreetViewParam2 = spotInfoViewModel.streetViewMenu.textRes.observableIntAsState().value
    val fenmeTiaBoxText = viewModels.fenmeTiaBoxViewModel.text.observableFieldAsState().value
    val mapMenuButtonImageResourceId = viewModels.mapMenuButtonViewModel.imageResourceId.observableIntAsState().value
    val isFenmeTiaTutorialVisible = fomViewModel.isFenmeTiaTutorialVisible.observableBooleanAsState().value
    val wrongEntryWarningRoadName = wrongEntryGuideViewModel2.warningRoadName.observableFieldAsState().value
    val wrongEntryWarningTextSize = wrongEntryGuideViewModel2.warningTextSize.observableIntAsState().value
    val wrongEntryWarningTextColor = wrongEntryGuideViewModel2.warningTextColor.observableIntAsState().value
    val wrongEntryWarningBackgroundColor = wrongEntryGuideViewModel2.warningBackgroundColor.observableIntAsState().value
    val wrongEntryWarningGravity = wrongEntryGuideViewModel2.warningGravity.observableIntAsState().value
    val isBlinkWrongEntryWarningIcon = wrongEntryGuideViewModel2.isBlinkWarningIcon.observableBooleanAsState().value
    val guidePointDistanceText = guidePointDistanceIndentionViewModel.distanceText.observableIntAsState().value
    val isDetailedSpotGuidanceRoadNameVisible = guidePointDistanceIndentionViewModel.isDetailedSpotGuidanceRoadNameVisible.observableBooleanAsState().value
    val isNearSpotNotice = guidePointDistanceIndentionViewModel.isNearSpotNotice.observableBooleanAsState().value
    val guidePointDistanceTextSizeRes = guidePointDistanceIndentionViewModel.distanceTextSizeRes.observableIntAsState().value
    val roadNameTextSizeRes = guidePointDistanceIndentionViewModel.roadNameTextSizeRes.observableIntAsState().value
    val textColorRes = guidePointDistanceIndentionViewModel.textColorRes.observableIntAsState().value
    val backgroundColorRes = guidePointDistanceIndentionViewModel.backgroundColorRes.observableIntAsState().value
    val iconSizeRes = guidePointDistanceIndentionViewModel.iconSizeRes.observableIntAsState().value
    val isGuidePointDistanceTextVisible = guidePointDistanceIndentionViewModel.isDistanceTextVisible.observableBooleanAsState().value

    // Mirrors the observable lane list into a state that the listener keeps up to date
    val laneInfoList = laneInfoViewModel.laneInfoList
    // This is keyed on the list's identity. `toList()` takes a snapshot for the first frame, and
    // later changes arrive only through the listener registered below.
    val laneInfoListState = remember(laneInfoList) {
        mutableStateOf(laneInfoList.toList())
    }
    // The listener is keyed on both the state holder and the list, so a new list instance gets a
    // new listener bound to the matching state. An old listener is not left writing into a stale
    // state.
    val laneInfoListListener = remember(laneInfoListState, laneInfoList) {
        ListenerRegistrationEffect(laneInfoList, laneInfoListState)
    }
    // The listener object serves as the effect body. It is registered again whenever either key
    // changes, and its disposal runs when this composable leaves composition or before it is
    // re-registered.
    DisposableEffect(laneInfoList, laneInfoListListener)
    val laneInfoVisibleProperty = laneInfoViewModel.isVisible.observableBooleanAsState().value
    val laneInfoViewRootWidthProperty = laneInfoViewModel.viewRootWidth.observableIntAsState().value
    val laneInfoViewRootHeightProperty = laneInfoViewModel.viewRootHeight.observableIntAsState().value
    val intersectionGuideViewBitmapResProperty = imageGuideViewModel.intersectionGuideViewBitmap.observableFieldAsState().value
    val isSignboardVisibleProperty = imageGuideViewModel.isSignboardVisible.observableBooleanAsState().value
    val bitmapGuideViewImageProperty = bitmapGuideViewModel.image.observableFieldAsState().value
    val isBitmapGuideValidProperty = bitmapGuideViewModel.isValid.observableFieldAsState().value
    val isBitmapGuideVisible = bitmapGuideViewModel.isVisible.observableBooleanAsState().value

    // `availabilityMode` and `intersectionMode` are nullable. A null value is not equal to NONE,
    // so it does not hide the guide contents. Only an explicit NONE, a block or a dialog hides
    // them.
    val isTargetGuideContentsVisible = !shouldBlock &&
        !isDialogShowing &&
        availabilityMode != AvailabilityMode.NONE &&
        intersectionMode != ViewMode.NONE

    // Using `!= true` makes a null flag behave like false and show the "off" text. When the flag
    // is enabled but no datetime is set yet, "--:--" is shown instead.
    val vicsDatetimeStringTextField = if (isVicsDatetimeEnabled != true)
        stringResource(StringResourceIds.off)
    else vicsDatetime?.let { datetime->
        DateFormat.TIME_SPLIT_COLON.toString(datetime)
    } ?: "--:--"

    // A null box text is shown as empty rather than as "null".
    val fenmeTiaBoxTextString = fenmeTiaBoxText ?: ""
    // A resource id of 0 never names a resource, so it is treated as unset and replaced by the
    // default layers icon.
    val mapMenuButtonImageResource = mapMenuButtonImageResourceId.takeIf { it != 0 }
        ?: DrawableIds.vector_layers

    val copyrightUiState = CopyrightUiState(
        text = mapDirectionMenuTextField ?: "",
        isVisible = isMapDirectionMenuVisible,
    )
    val speedLimitUiState = SpeedLimitUiState(
        speedLimitResId = speedLimitResId.takeIf { isSpeedLimitShowing },
        isClickable = isSpeedLimitClickable,
    )
    val velocityUiState = VelocityUiState(
        velocityText = velocityText ?: "---",
        isBlink = isVelocityBlink,
        isClickable = isVelocityClickable,
    )
    val changeRoadTypeUiState = ChangeRoadTypeUiState(
        isVisible = isCalculateCompleted,
    )
    val currentTimeUiState = CurrentTimeUiState(
        currentTimeText = currentTimeText ?: "",
        isVisible = isCurrentTimeVisible,
    )
    val mapCurrentPositionFloatingActionButtonUiState = CurrentPositionFabUiState(
        isVisible = true,
    )
    val dorveRenButtonUiState = DorveRenButtonUiState(
        drawableRes = dorveRenButtonDrawableRes,
        textData = dorveRenText ?: "",
        isClickable = isDorveRenClickable,
        textSize = dorveRenTextSize.dp,
    )
    // A missing button state falls back to HIDDEN.
    val emergencyCallUiState = emergencyCallButtonState
        ?: EmergencyCallButtonState.HIDDEN
    val compassButtonUiState = CompassButtonUiState(
        isVisible = isCompassVisible && isNaviStarted,
        isClickable = isCompassClickable,
        imageDrawable = compassButtonImageInfo,
        imageRotate = compassButtonRotateAngle,
        icon = compassButtonResId,
    )
    val mapScaleUiState = MapScaleUiState(
        isVisible = isMapScaleVisible,
        isScaleButtonEnabledInfo = isScaleButtonEnabledInfo,
        isScaleButtonDisabledInfo = isScaleButtonDisabledInfo,
        scaleText = scaleTextInfo,
        mapScale = mapScaleInfo?.scale,
    )
    val corScrolledMenu = ScrolledMenuUiState(
        isVisible = isTouchedPosition,
        isUpdateAddressExist = isUpdateAddressExist,
        textField = address ?: "",
        isExecuteNaviEnable = isExecuteNaviEnable,
        corTextField = touchedPosition?.run {
            // Latitude is cut to its first 9 characters and longitude to its first 10, e.g.
            // 35.6812362 -> "35.681236" and 139.7671248 -> "139.76712". If either string is
            // shorter, such as 35.5 (length 4), the whole text becomes "" instead of a partially
            // shortened pair. A minus sign counts toward the length, so southern or western values
            // keep one digit fewer.
            location?.latitude?.toString()?.takeIf { it.length >= 9 }?.substring(0, 9)?.let { lat ->
                location?.longitude?.toString()?.takeIf { it.length >= 10 }?.substring(0, 10)?.let { lng ->
                    "$lat, $lng"
                }
            }
        } ?: "",
        changeGuideStyleMenuItemIconButtonUiState = ScrolledMenuIconButtonUiState(
            imageRes = mapScrollMenuPinToTouchedPositionParam1,
            textRes = mapScrollMenuPinToTouchedPositionParam2,
            isCheckedProperty = isExistMyPin,
            isClickableProperty = isMapScrollMenuPinToTouchedPositionClickable,
        ),
        spotDetailMenuItemIconButtonUiState = ScrolledMenuIconButtonUiState(
            imageRes = mapScrollMenuSearchThisAreaParam1,
            textRes = mapScrollMenuSearchThisAreaParam2,
        ),
        quickGoMenuItemIconButtonUiState = ScrolledMenuIconButtonUiState(
            imageRes = mapScrollMenuStreetViewParam1,
            textRes = mapScrollMenuStreetViewParam2,
        )
    )
    // The resource ids read for this state are resolved here with `dimensionResource` and
    // `colorResource`. These look the id up at composition time, so each id must name an existing
    // resource of the matching type.
    val intersectionNameUiState = IntersectionNameUiState(
        wrongEntryWarningRoadName ?: "",
        wrongEntryWarningTextSize,
        with(LocalDensity.current) { dimensionResource(wrongEntryWarningTextColor).toSp() },
        colorResource(wrongEntryWarningBackgroundColor),
        isBlinkWrongEntryWarningIcon,
        // Horizontal alignment derived from the warning's gravity flags
        if (wrongEntryWarningGravity == Gravity.CENTER) {
            // Exact CENTER has to be checked before the mask tests below. CENTER includes the
            // CENTER_VERTICAL bits and not the RIGHT bits, so without this branch it would fall
            // into the `isCenterVertical` case and get the `d` value instead of `e`.
            Alignment.Center
        } else {
            // This is a mask test, not an equality test, so CENTER_VERTICAL combined with any
            // horizontal flag, such as CENTER_VERTICAL|END, still counts as vertically centred.
            val isCenterVertical = (wrongEntryWarningGravity and Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL
            // END is built from RIGHT plus the relative-direction flag, so a plain END already
            // passes the RIGHT mask test. Either side flag counts as right-aligned.
            val isRight = (wrongEntryWarningGravity and Gravity.RIGHT) == Gravity.RIGHT ||
                (wrongEntryWarningGravity and Gravity.END) == Gravity.END

            // A gravity without CENTER_VERTICAL, such as TOP|RIGHT, ends in the default branch
            // whatever its horizontal side.
            when {
                isCenterVertical && isRight -> { Alignment.CenterEnd }
                isCenterVertical -> { Alignment.CenterStart }
                else -> { Alignment.Center }
            }
        }
    )
    val guidePointDistanceIndentionUiState = GuidePointDistanceIndentionUiState(
        distanceText = guidePointDistanceText,
        isDetailedSpotGuidanceRoadNameVisible = isDetailedSpotGuidanceRoadNameVisible,
        isNearSpotNotice = isNearSpotNotice,
        guidePointDistanceTextSizeRes = guidePointDistanceTextSizeRes,
        roadNameTextSizeRes = roadNameTextSizeRes,
        textColorRes = textColorRes,
        backgroundColorRes = backgroundColorRes,
        iconSizeRes = iconSizeRes,
        isGuidePointDistanceTextVisible = isGuidePointDistanceTextVisible,
    )
    val intersectionGuideViewUiState = MostRecentIntersectionUiState(
        intersectionMode = intersectionMode ?: ViewMode.NONE,
        intersectionGuideViewBitmap = intersectionGuideViewBitmapResProperty,
        isSignboardVisibleProperty = isSignboardVisibleProperty,
        bitmapGuideViewImage = bitmapGuideViewImageProperty,
        isBitmapGuideValid = (isBitmapGuideValidProperty == true),
        isBitmapGuideVisible = isBitmapGuideVisible,
    )
    // Width and height arrive as dimension resource ids and are resolved to dp here. The lane list
    // comes from the mirrored state, not straight from the observable list.
    val laneInfoUiState = LaneInfoUiState(
        isVisibleProperty = laneInfoVisibleProperty,
        viewRootWidthProperty = dimensionResource(laneInfoViewRootWidthProperty),
        viewRootHeightProperty = dimensionResource(laneInfoViewRootHeightProperty),
        laneInfoViewDataListProperty = laneInfoListState.value
    )
    val uiState = FollowOrdinaryNaviUiState(
        shouldBlock = shouldBlock,
        isTargetGuideContentsVisible = isTargetGuideContentsVisible,
        isNaviStarted = isNaviStarted,
        isCurrentTimeVisible = isCurrentTimeVisible,
        isDestinationExist = isDestinationExist,
        naviMode = naviMode,
        isWrongEntryShowing = isWrongEntryShowing,
        isScaleEnabled = isScaleEnabled,
        vicsDatetimeText = vicsDatetimeStringTextField,
        mapDirectionMenuText = fenmeTiaBoxTextString,
        mapMenuButtonImageResource = mapMenuButtonImageResource,
        isFenmeTiaTutorialVisible = isFenmeTiaTutorialVisible,
        copyrightUiState = copyrightUiState,
        speedLimitUiState = speedLimitUiState,
        velocityUiState = velocityUiState,
        changeRoadTypeUiState = changeRoadTypeUiState,
        currentTimeUiState = currentTimeUiState,
        mapCurrentPositionFloatingActionButtonUiState = mapCurrentPositionFloatingActionButtonUiState,
        dorveRenButtonUiState = dorveRenButtonUiState,
        emergencyCallUiState = emergencyCallUiState,
        compassButtonUiState = compassButtonUiState,
        mapScaleUiState = mapScaleUiState,
        corScrolledMenu = corScrolledMenu,
        intersectionNameUiState = intersectionNameUiState,
        guidePointDistanceIndentionUiState = guidePointDistanceIndentionUiState,
        laneInfoUiState = laneInfoUiState,
        mostRecentIntersectionUiState = intersectionGuideViewUiState
    )
    // Every listener is wrapped in `remember` and keyed on the objects it captures. This way the
    // same instances are passed down on each recomposition, and fresh ones are built only when
    // `viewModels` or `fomViewModel` changes.
    val intersectionGuideViewClickListener = remember(fomViewModel) {
        MapComponentLookup(fomViewModel, 1)
    }
    val mapCompassButtonClickListener = remember(viewModels, fomViewModel) {
        TextFieldUpdate(viewModels, fomViewModel)
    }
    val mapScaleButtonPlusClickListener = remember(viewModels, fomViewModel) {
        ZoomInAction(viewModels, fomViewModel)
    }
    val mapScaleButtonMinusClickListener = remember(viewModels, fomViewModel) {
        ZoomOutAction(viewModels, fomViewModel)
    }
    val speedLimitDrawViewCallback = remember(viewModels) {
        ClearSelectionAction(viewModels)
    }
    val changeRoadTypeDrawViewCallback = remember(viewModels, fomViewModel) {
        ChangeRoadTypeClickAction(viewModels, fomViewModel)
    }
    val mapCurrentPositionFloatingActionButtonDrawViewCallback = remember(viewModels, fomViewModel) {
        CurrentPositionClickAction(viewModels, fomViewModel)
    }
    val dorveRenButtonDrawViewCallback = remember(viewModels, fomViewModel) {
        FragmentInitAction(1, viewModels, fomViewModel)
    }
    val emergencyCallButtonDrawViewCallback = remember(viewModels) {
        BikeListEditMultiFunction0(viewModels, 2)
    }
    val emergencyCallButtonPositionTopEndCallback = remember(viewModels) {
        ViewportUpdateAction(viewModels)
    }
    val corScrolledMenuOnChangeExpandClickListener = remember(viewModels) {
        FragmentLazyGetter(viewModels, 1)
    }
    val corScrolledMenuOnSpotDetailClickListener = remember(viewModels) {
        DeleteHistoryThunk(viewModels, 2)
    }
    val corScrolledMenuOnLanraZoClickClickListener = remember(viewModels) {
        BaseGuidanceDistanceViewModel(viewModels)
    }
    val corScrolledMenuOnAroundSearchClickClickListener = remember(viewModels) {
        FragmentDeferredProvider(viewModels, 1)
    }
    val corScrolledMenuOnStreetViewClickListener = remember(viewModels) {
        ReloadAction(viewModels, 1)
    }
    val corScrolledMenuOnQuickGoClickListener = remember(viewModels) {
        QuickGoClickAction(viewModels)
    }
    val mapMenuButtonClickListener = remember(viewModels) {
        NaviPartsLazyFactory(viewModels, 1)
    }
    val mapMenuButtonLongClickListener = remember(viewModels) {
        MapServiceLookup(viewModels, 1)
    }
    val vicsDatetimeTextClickListener = remember(viewModels) {
        ScopedInvoker(viewModels, 1)
    }
    val fenmeTiaBoxInputMenuClickListener = remember(viewModels) {
        FenmeTiaBoxClickAction(viewModels)
    }
    val fenmeTiaBoxVoiceButtonClickListener = remember(viewModels) {
        DismissTutorialAction(viewModels)
    }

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

    // Reading `LocalConfiguration` makes a rotation recompose this function and switch between the
    // landscape and portrait layouts. Both layouts receive the same state and callbacks.
    val isLandscape = LocalConfiguration.current.orientation.let {
        it == Configuration.ORIENTATION_LANDSCAPE
    }
    if (isLandscape) {
        FollowOrdinaryNaviContent.FollowOrdinaryNaviLandscapeContent(
            uiState = uiState,
            sizeHolder = sizeHolder,
            callbacks = callbacks,
        )
    } else {
        FollowOrdinaryNaviContent.FollowOrdinaryNaviPortraitContent(
            uiState = uiState,
            sizeHolder = sizeHolder,
            callbacks = callbacks,
        )
    }
}
