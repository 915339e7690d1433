/*
 * Composables for a map spot card that shows either a collapsed header or an expanded detail
 * panel, chosen by uiState.isExpandedMenu in NaviSpotCardContent. The card holds no state of its
 * own: every click is forwarded to a lambda from the caller, and only the collapsed header calls
 * onChangeExpandClick, so the caller must update uiState for the card to switch views. The
 * expanded panel shows an address row (or a progress indicator while searching), a divider, three
 * SpotActionButton items and a quick-go button whose text depends on hasRoute. Colors and text
 * styles come from getColors and getTypographies, and sizes from createNaviDimensions.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import naviparts.createNaviDimensions
import app.drive.theme.getColors
import app.drive.theme.getTypographies

/**
 * Corner radius of the detail panel's shape.
 */
private val PanelPadding = 16.dp

/**
 * Used as the corner radius of the collapsed header's shape, so it matches the panel's 16dp.
 */
private val ItemPadding = PanelPadding
/**
 * Used as the width of each action button, not as a row height.
 */
private val RowHeight = 52.dp
/**
 * Used as the icon size inside SpotActionButton (16dp), while the header icon uses IconSize.
 */
private val IconPadding = ItemPadding
private val IconSize = 24.dp
/**
 * Used as the shadow elevation of the expanded panel.
 */
private val SmallGap = 4.dp

/**
 * Collapsed card: a rounded, shadowed row whose whole area, padding included, calls
 * onChangeExpandClick.
 */
@Composable
fun SpotExpandHeader(
    label: String,
    onChangeExpandClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val dimens = createNaviDimensions()
    val hPadding = dimens.basePadding
    // The header's shadow depth comes from a dimen resource, while the panel uses the fixed
    // SmallGap.
    val elevation = dimensionResource(DimenResources.navi_parts_elevation)
    val shape = RoundedCornerShape(ItemPadding)

    // Shadow and background share one shape so the shadow follows the rounded corners; clickable
    // comes before padding, so the padded area is also tappable.
    Row(
        modifier = modifier
            .shadow(elevation, shape)
            .background(getColors().surface, shape)
            .clickable(onClick = onChangeExpandClick)
            .padding(horizontal = hPadding, vertical = dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // アイコン
        Image(
            painter = painterResource(DrawableIds.ic_map_cursor),
            colorFilter = ColorFilter.tint(getColors().iconTint),
            contentDescription = null,
            modifier = Modifier.size(IconSize)
        )


        // The label has no weight and no line limit, so the drop-up icon sits right after the text
        // and a long label wraps onto more lines.
        Text(
            text = label,
            style = getTypographies().textStyle,
            color = getColors().titleColor,
            modifier = Modifier.padding(horizontal = hPadding)
        )

        // 展開アイコン
        Image(
            painter = painterResource(DrawableIds.vector_drop_up),
            colorFilter = ColorFilter.tint(getColors().titleColor),

            contentDescription = null
        )
    }
}

/**
 * 詳細パネル (展開状態) の表示
 */
@Composable
fun SpotDetailPanel(
    uiState: ScrolledMenuUiState,
    onSpotDetailClick:()-> Unit,
    onLanraZoClick: () -> Unit,
    onAroundSearchClick: () -> Unit,
    onStreetViewClick: () -> Unit,


    onQuickGoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val dimens = createNaviDimensions()
    val shape = RoundedCornerShape(PanelPadding)

    // sidePadding is applied before the shadow and background, so it insets the whole card from
    // the screen edges; innerPadding comes after them and spaces the content inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.sidePadding)
            .shadow(SmallGap, shape)
            .background(getColors().panelBackground, shape)
            .padding(horizontal = dimens.innerPadding, vertical = dimens.innerPadding)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 住所欄
            if (uiState.isSearching) {
                // While isSearching is true the indicator replaces the address text; it has no
                // weight, so the location icon sits directly after it instead of at the row's end.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp)
                )
            } else {

                // Only a null address falls back to the no_data string; an empty string is shown
                // as it is.
                val address = uiState.addressName ?: stringResource(StringResourceIds.no_data)
                // weight(1f) takes the free width and pushes the location icon to the end, with
                // long addresses cut to one ellipsized line.
                Text(
                    text = address,
                    modifier = Modifier.weight(1f),
                    color = getColors().textColor,
                    style = getTypographies().addressStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Only this icon calls onSpotDetailClick; the address text is not clickable.
            Image(
                painter = painterResource(DrawableIds.vector_location),
                colorFilter = ColorFilter.tint(getColors().textColor),

                contentDescription = null,
                modifier = Modifier.clickable(onClick = onSpotDetailClick)
            )
        }

        // 区切り線
        Box(
            modifier = Modifier
                .padding(vertical = dimens.basePadding)
                .fillMaxWidth()
                .height(1.dp)
                .background(getColors().dividerColor)
        )

        // アクションボタンエリア（マイスポット、周辺検索、ストリートビュー）
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three action buttons appear in this fixed order, and each reads its icon, title,
            // tint and clickable flag from its own state in uiState.
            SpotActionButton(
                state = uiState.lanraZoButton,
                onClick = onLanraZoClick,
            )
            SpotActionButton(
                state = uiState.aroundSearchButton,
                onClick = onAroundSearchClick,
            )
            SpotActionButton(
                state = uiState.streetViewButton,
                onClick = onStreetViewClick,
            )

            // The spacer takes the remaining width, so the quick-go button is pushed to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))

            Button(
                onClick = onQuickGoClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = getColors().buttonContainerColor,
                    contentColor = getColors().buttonContentColor
                )
            ) {
                // The button label switches with hasRoute each time uiState changes.
                SpotDetailFooterLambda(uiState)
            }
        }
    }
}

/**
 * One action button: an icon above a title of up to two lines, in a fixed-width column.
 */
@Composable
fun SpotActionButton(
    state: ScrolledMenuIconButtonUiState,
    onClick: () -> Unit
) {
    val dimens = createNaviDimensions()

    // Each button is RowHeight (52dp) wide. When clickable is false, only the click is disabled;
    // the icon and title are still drawn.
    Column(
        modifier = Modifier
            .width(RowHeight)
            .padding(vertical = dimens.basePadding)
            .clickable(enabled = state.clickable, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // 画像（上部）
        Image(
            painter = painterResource(state.iconResId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (state.isEmphasisTint){
                    // When isEmphasisTint is true the icon uses the emphasis tint, otherwise the
                    // normal tint; the title always uses textColor.
                    getColors().emphasisTint
                } else {
                    getColors().normalTint
                }
                ),
            modifier = Modifier
                .size(IconPadding)
        )

        // テキスト（下部）
        Text(
            text = stringResource(state.titleResId),
            style = getTypographies().listSubTextTypography,
            color = getColors().textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * スポット詳細カードのメイン画面
 */
@Composable
fun NaviSpotCardContent(
    uiState: ScrolledMenuUiState,
    onChangeExpandClick: () -> Unit,
    onSpotDetailClick:()-> Unit,
    onLanraZoClick: () -> Unit,
    onAroundSearchClick: () -> Unit,
    onStreetViewClick: () -> Unit,
    onQuickGoClick: () -> Unit,


    modifier: Modifier = Modifier
) {

    // The caller's modifier is applied only to this Box; the panel and the header get their
    // default modifiers.
    Box(

        modifier = modifier
            .fillMaxWidth()

    ) {
        // For example, isExpandedMenu = true shows the panel and ignores mapPositionText; false
        // shows the header labelled with mapPositionText, and the address and button states go
        // unused.
        if (uiState.isExpandedMenu) {
            // 展開状態
            SpotDetailPanel(
                uiState = uiState,
                onSpotDetailClick = onSpotDetailClick,
                onLanraZoClick = onLanraZoClick,
                onAroundSearchClick = onAroundSearchClick,
                onStreetViewClick = onStreetViewClick,

                onQuickGoClick = onQuickGoClick,
            )
        } else {
            // 折りたたみ状態
            SpotExpandHeader(
                label = uiState.mapPositionText,
                onChangeExpandClick = onChangeExpandClick,
            )
        }
    }
}

/**
 * Text of the quick-go button: with a route the spot is set on it, otherwise a quick route to it
 * is searched (the same choice as the spot detail binding's navi button).
 */
@Composable
private fun SpotDetailFooterLambda(uiState: ScrolledMenuUiState) {
    // hasRoute = true shows map_scrolled_menu_set_spot; false shows map_scrolled_menu_quick_go.
    Text(
        text = stringResource(
            if (uiState.hasRoute) StringResourceIds.map_scrolled_menu_set_spot
            else StringResourceIds.map_scrolled_menu_quick_go
        )
    )
}
