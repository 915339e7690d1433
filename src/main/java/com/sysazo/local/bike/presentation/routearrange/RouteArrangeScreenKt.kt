/*
 * Builds the route arrangement screen in Compose. RouteArrangeScreen reads data-binding
 * observables from RouteArrangeViewModel and from its compass and zoom child view models, turns
 * them into Compose state, and passes plain values and callbacks to the stateless
 * RouteArrangeContent. RouteArrangeContent places a toolbar with back and help actions above a map
 * overlay area holding the compass, zoom controls, traffic panel and an optional zoom-in hint. It
 * then draws the done button, a touch-blocking loading layer and the member induction sheet on
 * top, in that order. The previews render the content with fixed values for the loading, normal
 * and zoom-required cases.
 */
package com.sysazo.local.bike.presentation.routearrange

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import button.PrimaryButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.memberinduction.MemberInductionBottomSheet
import ripple.rippleClickable
import app.ui.CompassButton
import app.ui.CompassButtonUiState
import app.ui.MapScaleUiState
import app.ui.TrafficInfoPanel
import app.ui.VicsTimeUiState
import app.ui.ZoomControls
import app.ui.formatTime
import app.ui.ObservableStateAdapters.observableBooleanAsState as observeBooleanAsState
import app.ui.ObservableStateAdapters.observableFieldAsState as observeFieldAsState
import app.ui.ObservableStateAdapters.observableFloatAsState as observeFloatAsState
import app.ui.ObservableStateAdapters.observableIntAsState as observeIntAsState
import app.drive.theme.DriveTheme
import theme.ProvideDriveContent
import toolbar.ToolbarIconButton
import toolbar.toolbarBackground

/**
 * Size and colors of the zoom-in hint pill; the content color is used for both its text and its
 * one-dp border.
 */
private val ZoomRequiredMessageHeight = 40.dp
private val ZoomRequiredMessageCornerRadius = 20.dp
private val ZoomRequiredMessageBackgroundColor = Color(0xE6212630)
private val ZoomRequiredMessageContentColor = Color(0xFFE4E7ED)
/**
 * Applied only to the back button on top of the screen padding, so the button sits lower in the
 * toolbar than the help icon, which is centered vertically.
 */
private val BackButtonTopMargin = 8.dp

/**
 * Shows the spinner layer drawn over the full content; the other arguments match the zoom-required
 * preview apart from the two flags.
 */
@Composable
@Preview(showBackground = true)
private fun RouteArrangeContentLoadingPreview() {
    DriveTheme.ApplyDriveTheme {
        RouteArrangeContent(
            isLoading = true,
            isZoomRequiredMessageVisible = false,
            isMemberInductionSheetVisible = false,
            onCloseMemberInductionSheet = {},
            onClickMemberInductionSheetDetail = {},
            onBack = {},
            onDone = {},
            onHelp = {},
            compassUiState = CompassButtonUiState(true, true, 0, 0f, null),
            mapScaleUiState = MapScaleUiState(true, true, true, "500m", null),
            vicsTimeUiState = VicsTimeUiState("-- : --", true),
            onCompassClick = {},
            onZoomInClick = {},
            onZoomOutClick = {},
            onVicsTimeClick = {},
        )
    }
}

/**
 * Baseline state with no overlays; only the compass arguments differ from the other two previews.
 */
@Composable
@Preview(showBackground = true)
private fun RouteArrangeContentPreview() {
    DriveTheme.ApplyDriveTheme {
        RouteArrangeContent(
            isLoading = false,
            isZoomRequiredMessageVisible = false,
            isMemberInductionSheetVisible = false,
            onCloseMemberInductionSheet = {},
            onClickMemberInductionSheetDetail = {},
            onBack = {},
            onDone = {},
            onHelp = {},
            compassUiState = CompassButtonUiState(true, false, 40, 90f, null),
            mapScaleUiState = MapScaleUiState(true, true, true, "500m", null),
            vicsTimeUiState = VicsTimeUiState("-- : --", true),
            onCompassClick = {},
            onZoomInClick = {},
            onZoomOutClick = {},
            onVicsTimeClick = {},
        )
    }
}

/**
 * Shows the zoom-in hint pill at the top center of the overlay area.
 */
@Composable
@Preview(showBackground = true)
private fun RouteArrangeContentZoomRequiredPreview() {
    DriveTheme.ApplyDriveTheme {
        RouteArrangeContent(
            isLoading = false,
            isZoomRequiredMessageVisible = true,
            isMemberInductionSheetVisible = false,
            onCloseMemberInductionSheet = {},
            onClickMemberInductionSheetDetail = {},
            onBack = {},
            onDone = {},
            onHelp = {},
            compassUiState = CompassButtonUiState(true, true, 0, 0f, null),
            mapScaleUiState = MapScaleUiState(true, true, true, "500m", null),
            vicsTimeUiState = VicsTimeUiState("-- : --", true),
            onCompassClick = {},
            onZoomInClick = {},
            onZoomOutClick = {},
            onVicsTimeClick = {},
        )
    }
}

/**
 * Stateful entry point that collects view model values and forwards them to RouteArrangeContent;
 * navigation callbacks come from the caller, and sheet, zoom, compass and traffic actions go to
 * the view models.
 */
@Composable
fun RouteArrangeScreen(
    viewModel: RouteArrangeViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onHelp: () -> Unit,
) {
    // These three flags use the local helper at the end of the file, which returns a plain
    // Boolean; the values below come from the imported adapters and are read through .value when
    // the UI state objects are built.
    val isLoading = observeObservableBoolean(viewModel.isLoading)
    val isZoomRequiredMessageVisible = observeObservableBoolean(viewModel.isZoomRequiredMessageVisible)
    val isMemberInductionSheetVisible = observeObservableBoolean(viewModel.isMemberInductionSheetVisible)
    val leftVisible = observeBooleanAsState(viewModel.mapCompassViewModel.compassVisible)
    val isNorthUp = observeBooleanAsState(viewModel.mapCompassViewModel.northUp)
    val tilt = observeIntAsState(viewModel.mapCompassViewModel.headingOffset)
    val direction = observeFloatAsState(viewModel.mapCompassViewModel.headingAngle)
    val baseDrawableRes = observeFieldAsState(viewModel.mapCompassViewModel.compassIconRes)
    val zoomVisible = observeBooleanAsState(viewModel.zoomControllerViewModel.visible)
    val zoomInEnable = observeBooleanAsState(viewModel.zoomControllerViewModel.isInEnable)
    val zoomOutEnable = observeBooleanAsState(viewModel.zoomControllerViewModel.isOutEnable)
    val scaleTxt = observeFieldAsState(viewModel.zoomControllerViewModel.scaleTxt)
    // Only the length of scaleInfo reaches MapScaleUiState, so a null field gives a null length
    // rather than failing.
    val scaleInfo = observeFieldAsState(viewModel.zoomControllerViewModel.scaleInfo)
    // vicsTime is combined with vicsTimeEnabled through formatTime, and the second VicsTimeUiState
    // argument is fixed to true on this screen.
    val vicsTime = observeFieldAsState(viewModel.vicsTime)
    val isVicsTimeEnabled = observeBooleanAsState(viewModel.vicsTimeEnabled)

    // The three UI state objects are rebuilt on every recomposition from the current values, and
    // the compass click passes the whole parent view model into cycleMapDirection.
    RouteArrangeContent(
        isLoading = isLoading,
        isZoomRequiredMessageVisible = isZoomRequiredMessageVisible,
        isMemberInductionSheetVisible = isMemberInductionSheetVisible,
        onCloseMemberInductionSheet = viewModel::onCloseMemberInductionSheet,
        onClickMemberInductionSheetDetail = viewModel::onClickMemberInductionSheetDetail,
        onBack = onBack,
        onDone = onDone,
        onHelp = onHelp,
        compassUiState = CompassButtonUiState(
            leftVisible.value,
            isNorthUp.value,
            tilt.value,
            direction.value,
            baseDrawableRes.value,
        ),
        mapScaleUiState = MapScaleUiState(
            zoomVisible.value,
            zoomInEnable.value,
            zoomOutEnable.value,
            scaleTxt.value,
            scaleInfo.value?.length,
        ),
        vicsTimeUiState = VicsTimeUiState(
            formatTime(vicsTime.value, isVicsTimeEnabled.value),
            true,
        ),
        onCompassClick = {
            viewModel.mapCompassViewModel.cycleMapDirection(viewModel)
        },
        onZoomInClick = viewModel.zoomControllerViewModel::onClickZoomIn,
        onZoomOutClick = viewModel.zoomControllerViewModel::onClickZoomOut,
        onVicsTimeClick = viewModel::onClickVicsTime,
    )
}

/**
 * Stateless layout driven only by its parameters, which lets the previews render it without a view
 * model; children of the root Box are drawn in declaration order, so later ones cover earlier
 * ones.
 */
@Composable
fun RouteArrangeContent(
    isLoading: Boolean,
    isZoomRequiredMessageVisible: Boolean,
    isMemberInductionSheetVisible: Boolean,
    onCloseMemberInductionSheet: () -> Unit,
    onClickMemberInductionSheetDetail: () -> Unit,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onHelp: () -> Unit,
    compassUiState: CompassButtonUiState,
    mapScaleUiState: MapScaleUiState,
    vicsTimeUiState: VicsTimeUiState,
    onCompassClick: () -> Unit,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onVicsTimeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Toolbar strip whose height comes from a dimension resource; the back button is
            // declared after the background box so it draws above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.toolbar_height))
            ) {
                // Only the background and help icon get the drive content provider; the back
                // button is placed outside it.
                ProvideDriveContent {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(toolbarBackground())
                    ) {
                        // Help icon pinned to the end edge with a 16dp inset and tinted with the
                        // theme primary color; tapping it calls onHelp.
                        Image(
                            painter = painterResource(id = R.drawable.vector_help),
                            contentDescription = stringResource(R.string.route_arrange_help),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                                .rippleClickable(24.dp, false) { onHelp() },
                            colorFilter = ColorFilter.tint(DriveTheme.colors.primary),
                        )
                    }
                }

                // Back button pinned to the start edge; its click calls onBack.
                ToolbarIconButton(
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = DriveTheme.spacings.screen.padding, top = BackButtonTopMargin),
                    R.drawable.vector_arrow,
                ) { onBack() }
            }

            // weight(1f) gives this area all the height the toolbar leaves, and the screen padding
            // keeps the overlay controls off the edges.
            ProvideDriveContent {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(DriveTheme.spacings.screen.padding)
                ) {
                    // Compass above zoom controls, stacked at the top end and separated by the
                    // small gap spacing.
                    Column(
                        modifier = Modifier.align(Alignment.TopEnd),
                        verticalArrangement = Arrangement.spacedBy(DriveTheme.spacings.gap.small),
                        horizontalAlignment = Alignment.End,
                    ) {
                        CompassButton(compassUiState, onCompassClick)
                        ZoomControls(mapScaleUiState, onZoomInClick, onZoomOutClick)
                    }

                    // Traffic panel sits in the opposite top corner from the compass and zoom
                    // column.
                    TrafficInfoPanel(vicsTimeUiState, onVicsTimeClick, Modifier.align(Alignment.TopStart))

                    // The hint is centered at the top, between the traffic panel and the compass
                    // column.
                    if (isZoomRequiredMessageVisible) {
                        ZoomRequiredMessage(
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                    }
                }
            }
        }

        // A child of the root Box rather than the Column, so it floats 32dp above the bottom edge
        // over the overlay area instead of taking layout space.
        PrimaryButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp),
            R.string.done,
        ) { onDone() }

        // Declared after the done button, so while loading this full-screen transparent layer sits
        // above every other control and is the hit target for touches anywhere on the screen.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .pointerInput(Unit) {
                        // Disable touch event
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Spinner centered on the screen in the theme indicator color.
                CircularProgressIndicator(color = DriveTheme.colors.indicator)
            }
        }

        // Declared last, so the sheet draws above everything, including the loading layer.
        if (isMemberInductionSheetVisible) {
            // Title, description and image resources specific to the premium route customize
            // sheet, followed by the close and detail callbacks that RouteArrangeScreen wires to
            // the view model.
            MemberInductionBottomSheet(
                R.string.member_induction_sheet_for_premium_title,
                R.string.route_arrange_member_induction_sheet_description,
                R.drawable.member_induction_sheet_route_customize_for_premium,
                onCloseMemberInductionSheet,
                onClickMemberInductionSheetDetail,
            )
        }
    }
}

/**
 * Pill with a fixed 40dp height whose width follows the text plus 16dp of horizontal padding on
 * each side.
 */
@Composable
private fun ZoomRequiredMessage(modifier: Modifier = Modifier) {
    // Background and border share one rounded shape so the outline follows the corners; padding
    // comes last, so it insets only the text and not the drawn shape.
    Box(
        modifier = modifier
            .height(ZoomRequiredMessageHeight)
            .background(
                color = ZoomRequiredMessageBackgroundColor,
                shape = RoundedCornerShape(ZoomRequiredMessageCornerRadius),
            )
            .border(
                width = 1.dp,
                color = ZoomRequiredMessageContentColor,
                shape = RoundedCornerShape(ZoomRequiredMessageCornerRadius),
            )
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.route_arrange_need_zoom_in),
            color = ZoomRequiredMessageContentColor,
            // Sized in dp so the message ignores the system font scale
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.Medium,
        )
    }
}

// Mirrors an ObservableBoolean into Compose state and keeps it in sync while in composition
@Composable
private fun observeObservableBoolean(field: ObservableBoolean): Boolean {
    // Keyed on the field, so passing a different ObservableBoolean instance creates fresh state
    // seeded with that instance's current value.
    val state = remember(field) { mutableStateOf(field.get()) }
    // Uses the same key as remember: when the field changes, the old callback is removed before
    // one is added to the new field, and leaving composition removes the last one.
    DisposableEffect(field) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            // propertyId is ignored, so any change notification rereads the field.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Writing the state schedules recomposition for every reader of this value.
                state.value = field.get()
            }
        }
        field.addOnPropertyChangedCallback(callback)
        onDispose {
            field.removeOnPropertyChangedCallback(callback)
        }
    }
    // Reading state.value here subscribes the calling composable, so RouteArrangeScreen recomposes
    // whenever the observable changes.
    return state.value
}
