/*
 * Hosts a Compose toolbar inside an Android view: the view reads state from a
 * RouteResultViewModel, from its own routeArrangeEnabled flag and from the map-darkness flow. It
 * packs these into a RouteResultTransparentToolbarUiState and passes them to a stateless content
 * function, with clicks forwarded to view model methods. The content draws a gradient strip with a
 * right-aligned row of icons and a back button on the left. Nothing renders until a view model is
 * set. The previews call the same content function with fixed states.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import app.drive.theme.ApplyDriveTheme as AppTheme
import app.drive.theme.ThemeDefaults
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.CarType
import app.bike.ui.DriveIconButton
import app.drive.theme.driveGradientBrush
import app.ui.listshadow.circularRippleClickable
import app.drive.theme.ApplyDriveTheme
import app.drive.theme.DriveTheme as DriveThemeWithStyle
import app.drive.theme.DriveTheme.LocalDriveColors
import app.drive.theme.LocalDriveSpacings

/**
 * Compose host for the transparent route result toolbar, driven by [RouteResultViewModel].
 */
class RouteResultTransparentToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    // Snapshot-backed so [Content] recomposes once the ViewModel is set; nothing is
    // rendered while it is null.
    var viewModel: RouteResultViewModel? by mutableStateOf(null)

    /**
     * Set from outside, through setRouteArrangeEnabled or directly, rather than read from the view
     * model. Because it is snapshot-backed, changing it recomposes Content and adds or removes the
     * edit icon.
     */
    var routeArrangeEnabled: Boolean by mutableStateOf(false)

    init {
        // The composition is kept across detach and reattach, and is disposed only when the
        // lifecycle of the view tree's owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Returning here leaves the view empty. The state reads below run only once vm exists, so
        // assigning the view model later produces the first real composition.
        val vm = viewModel ?: return
        val isBackToRouteSearchVisible by vm.isBackToRouteSearchVisible.observableBooleanAsState()

        val carType by vm.carType.observableFieldAsState()

        val isEtc by vm.isEtc.observableBooleanAsState()

        // Collected outside AppTheme and passed down as isMapDark, which picks the gradient and
        // the inner theme; each new emission recomposes Content.
        val isMapDark = ThemeDefaults.visibleFlow.collectAsState().value as Boolean

        AppTheme {
            // A fresh UiState is built on every recomposition from the current values, and the
            // method references send each click straight to vm.
            RouteResultTransparentToolbarContent(
                uiState = RouteResultTransparentToolbarUiState(
                    routeArrangeEnabled = routeArrangeEnabled,
                    isBackToRouteSearchVisible = isBackToRouteSearchVisible,
                    carType = carType,
                    isEtc = isEtc,
                ),
                isMapDark = isMapDark,
                onClickBack = vm::onClickBackPage,
                onClickRouteArrange = vm::onClickRouteArrangeButton,
                onClickDemoStart = vm::onClickDemoButton,
                onClickBackToRouteSearch = vm::onClickBackToRouteSearch,
                onClickRouteSetting = vm::onClickRouteSettingButton,
            )
        }
    }
}

/**
 * IconSize reuses IconGap, so editing IconGap also resizes every toolbar icon, not just the
 * spacing between them.
 */
private val IconGap = 24.dp
private val IconSize = IconGap
private val BackButtonTopMargin = 8.dp
private val DisplacementButtonSize = 40.dp
private val DisplacementButtonCornerRadius = 12.dp
private val DisplacementButtonElevation = 4.dp
private val DisplacementBikeIconHeight = 18.dp
private val DisplacementEtcIconTopMargin = 2.dp

/**
 * Stateless: data arrives only through uiState and clicks only through lambdas, so the host view
 * and the previews drive it the same way.
 */
@Composable
internal fun RouteResultTransparentToolbarContent(
    uiState: RouteResultTransparentToolbarUiState,
    isMapDark: Boolean,
    onClickBack: () -> Unit,
    onClickRouteArrange: () -> Unit,
    onClickDemoStart: () -> Unit,
    onClickBackToRouteSearch: () -> Unit,
    onClickRouteSetting: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box has two layers. The themed gradient layer carries the icon row, and the back
    // button is drawn after it, so it sits on top and outside ApplyDriveTheme(isMapDark).
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.toolbar_height)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icons and the displacement button below read LocalDriveColors inside this block, so
        // their tints follow isMapDark.
        ApplyDriveTheme(isMapDark) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = driveGradientBrush(isMapDark)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The items run left to right as edit, demo, back to route search and the
                // displacement button. spacedBy puts IconGap only between items, so with all four
                // shown there are three gaps of 24dp.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = LocalDriveSpacings.current.screen.horizontal),
                    horizontalArrangement = Arrangement.spacedBy(IconGap),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Depends on the view's own routeArrangeEnabled flag, not on a view model
                    // field.
                    if (uiState.routeArrangeEnabled) {
                        ToolbarIcon(
                            iconResId = R.drawable.vector_edit_fill,
                            descriptionResId = R.string.route_arrange_title,
                            onClick = onClickRouteArrange,
                        )
                    }
                    // The demo icon has no condition and is always shown.
                    ToolbarIcon(
                        iconResId = R.drawable.vector_play,
                        descriptionResId = R.string.description_demo,
                        onClick = onClickDemoStart,
                    )
                    if (uiState.isBackToRouteSearchVisible) {
                        ToolbarIcon(
                            iconResId = R.drawable.vector_route_create,
                            descriptionResId = R.string.description_back_to_route_search,
                            onClick = onClickBackToRouteSearch,
                        )
                    }
                    // Always present and always the rightmost item, whatever the optional icons
                    // do.
                    DisplacementButton(
                        carType = uiState.carType,
                        isEtc = uiState.isEtc,
                        onClick = onClickRouteSetting,
                    )
                }
            }
        }
        // Aligned to the vertical centre on the left, then pushed down by the 8dp top padding.
        // Because the padding comes after align in the chain, it is applied within the aligned
        // slot.
        DriveIconButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = LocalDriveSpacings.current.screen.horizontal,
                    top = BackButtonTopMargin,
                ),
            iconRes = R.drawable.vector_arrow,
            onClick = onClickBack,
        )
    }
}

@Composable
private fun ToolbarIcon(
    @DrawableRes iconResId: Int,
    @StringRes descriptionResId: Int,
    onClick: () -> Unit,
) {
    // Each icon is 24dp, tinted with the theme's text colour and labelled from a string resource,
    // so accessibility services announce a name even though it is an Image.
    val driveColors = LocalDriveColors.current
    Image(
        modifier = Modifier
            .size(IconSize)
            .circularRippleClickable(
                radius = 16f,
                onClick = onClick,
            ),
        painter = painterResource(id = iconResId),
        contentDescription = stringResource(id = descriptionResId),
        colorFilter = ColorFilter.tint(color = driveColors.text),
    )
}

/**
 * Shows the vehicle type, its displacement and whether ETC is used; a tap opens the route settings.
 */
@Composable
private fun DisplacementButton(
    carType: CarType?,
    isEtc: Boolean,
    onClick: () -> Unit,
) {
    // A 40dp square with 12dp corners, the theme's surface colour and a 4dp shadow.
    Surface(
        modifier = Modifier.size(DisplacementButtonSize),
        shape = RoundedCornerShape(DisplacementButtonCornerRadius),
        color = LocalDriveColors.current.surface,
        shadowElevation = DisplacementButtonElevation,
    ) {
        // One tint is shared by all three images, so the bike, the displacement and the ETC marks
        // always match.
        val colorFilter = ColorFilter.tint(color = LocalDriveColors.current.icon)
        // clickable sits on the Column, which fills the Surface, so the whole 40dp square takes
        // taps. The images stack centred both ways.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ContentScale.None keeps the bike drawable at its intrinsic size inside an 18dp-tall
            // slot instead of scaling it to fit.
            Image(
                painter = painterResource(id = R.drawable.vector_bike),
                contentDescription = null,
                modifier = Modifier.height(DisplacementBikeIconHeight),
                contentScale = ContentScale.None,
                colorFilter = colorFilter,
            )
            // A null carType drops the middle image, leaving only the bike and ETC marks.
            // Otherwise the drawable comes from the carType's displacementImageResId.
            if (carType != null) {
                Image(
                    painter = painterResource(id = carType.displacementImageResId),
                    contentDescription = null,
                    colorFilter = colorFilter,
                )
            }
            // Always drawn, switching between two drawables on isEtc, with 2dp of space above it.
            Image(
                painter = painterResource(
                    id = if (isEtc) R.drawable.vector_with_etc else R.drawable.vector_without_etc,
                ),
                contentDescription = null,
                modifier = Modifier.padding(top = DisplacementEtcIconTopMargin),
                colorFilter = colorFilter,
            )
        }
    }
}

/**
 * The day and night previews share previewUiState, so they differ only in isMapDark and show every
 * optional element.
 */
@Preview
@Composable
private fun RouteResultTransparentToolbarDayPreview() {
    DriveThemeWithStyle {
        RouteResultTransparentToolbarContent(
            uiState = previewUiState,
            isMapDark = false,
            onClickBack = {},
            onClickRouteArrange = {},
            onClickDemoStart = {},
            onClickBackToRouteSearch = {},
            onClickRouteSetting = {},
        )
    }
}

@Preview
@Composable
private fun RouteResultTransparentToolbarNightPreview() {
    DriveThemeWithStyle {
        RouteResultTransparentToolbarContent(
            uiState = previewUiState,
            isMapDark = true,
            onClickBack = {},
            onClickRouteArrange = {},
            onClickDemoStart = {},
            onClickBackToRouteSearch = {},
            onClickRouteSetting = {},
        )
    }
}

/**
 * Both flags are off and carType is null, which gives the sparsest layout: demo icon, displacement
 * button with no displacement image, and back button.
 */
@Preview
@Composable
private fun RouteResultTransparentToolbarMinimumPreview() {
    DriveThemeWithStyle {
        RouteResultTransparentToolbarContent(
            uiState = RouteResultTransparentToolbarUiState(
                routeArrangeEnabled = false,
                isBackToRouteSearchVisible = false,
                carType = null,
                isEtc = false,
            ),
            isMapDark = false,
            onClickBack = {},
            onClickRouteArrange = {},
            onClickDemoStart = {},
            onClickBackToRouteSearch = {},
            onClickRouteSetting = {},
        )
    }
}

/**
 * Every flag is true and carType is set, so the previews using it show every element. It is
 * internal, so it can be reused within the module.
 */
internal val previewUiState = RouteResultTransparentToolbarUiState(
    routeArrangeEnabled = true,
    isBackToRouteSearchVisible = true,
    carType = CarType.MOPED_125,
    isEtc = true,
)

/**
 * Same as assigning the property. Because the property is snapshot-backed, the call also
 * recomposes the toolbar.
 */
fun RouteResultTransparentToolbarView.setRouteArrangeEnabled(enabled: Boolean) {
    this.routeArrangeEnabled = enabled
}

/**
 * Passing null clears the view model, and Content then returns early, leaving the toolbar empty.
 */
fun RouteResultTransparentToolbarView.setViewModel(viewModel: RouteResultViewModel?) {
    this.viewModel = viewModel
}
