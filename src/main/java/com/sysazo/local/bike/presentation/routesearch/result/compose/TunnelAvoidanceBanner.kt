/*
 * Shows an animated banner for route search results that changes with a tunnel avoidance state:
 * when a tunnel is detected it offers to avoid it, and while avoiding it offers to cancel; both
 * forms can be closed. The public composable derives visibility from the state alone and hands the
 * caller's callbacks straight to one of two private layouts. Clicks only invoke those callbacks,
 * so the banner hides only when the caller passes Hidden. Both layouts share the constants at the
 * top, so changing one constant restyles both banners alike.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.TunnelAvoidanceState

import app.drive.theme.getTypographies as getDriveTypographies

/**
 * Two constants are derived from others, so editing one moves another: side padding follows the
 * corner radius (16.dp gives 16.dp), and the close icon follows the bottom padding (12.dp gives a
 * 12.dp icon).
 */
private val BANNER_CORNER_RADIUS = 16.dp
private val BANNER_HORIZONTAL_PADDING = BANNER_CORNER_RADIUS
private val BANNER_TOP_PADDING = 14.dp
private val BANNER_BOTTOM_PADDING = 12.dp
private val BANNER_CONTENT_SPACING = 10.dp
private val LABEL_END_SPACING = 8.dp
private val CLOSE_ICON_SIZE = BANNER_BOTTOM_PADDING
private val BUTTON_HEIGHT = 44.dp
private val BUTTON_HORIZONTAL_PADDING = 26.dp

/** 回避ボタンの背景色。 */
val AVOID_BUTTON_BACKGROUND = Color(0xFF035AC4)

/** 回避ボタンの文字色。 */
val AVOID_BUTTON_TEXT_COLOR = Color.White

/**
 * トンネル回避バナー。
 *
 * @param state バナーの表示状態
 * @param onClickAvoid 検知時の回避ボタンクリック
 * @param onClickCancel 回避中のキャンセルボタンクリック
 * @param onClickClose ×ボタンクリック
 * @param modifier Modifier
 */
@Composable
fun TunnelAvoidanceBanner(
    state: TunnelAvoidanceState,
    onClickAvoid: () -> Unit,
    onClickCancel: () -> Unit,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slides in from above by the banner's full measured height (-it) while fading, and leaves the
    // same way. The banner is shown for every state except Hidden.
    // The last visible state is kept so the content stays drawn while the exit animation runs.
    val lastVisibleState = remember { mutableStateOf(state) }
    // Hidden never overwrites the remembered value. If the very first state is Hidden, the value
    // starts as Hidden and stays so until the first Detected or Avoiding arrives; that is why the
    // when below needs a Hidden branch that draws nothing.
    if (state !is TunnelAvoidanceState.Hidden) lastVisibleState.value = state
    AnimatedVisibility(
        visible = state !is TunnelAvoidanceState.Hidden,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        // Reads the remembered state rather than the parameter. For example, on Detected to Hidden
        // the Detected content, with its tunnelLabel, is still drawn while it slides out.
        when (val shownState = lastVisibleState.value) {
            is TunnelAvoidanceState.Detected -> DetectedBannerContent(shownState.tunnelLabel, onClickAvoid, onClickClose)
            is TunnelAvoidanceState.Avoiding -> AvoidingBannerContent(onClickCancel, onClickClose)
            is TunnelAvoidanceState.Hidden -> Unit
        }
    }
}

/**
 * トンネル検知時のバナー: 注意文言 + トンネル名 + 回避ボタン + 閉じるボタン
 */
@Composable
private fun DetectedBannerContent(
    label: String,
    onClickAvoid: () -> Unit,
    onClickClose: () -> Unit,
) {
    // Detected and Avoiding use the same shape and container color, so switching between them
    // changes only the contents, not the banner's frame.
    val colorsComponent = MaterialTheme.colorScheme
    val bannerShape = RoundedCornerShape(BANNER_CORNER_RADIUS)
    val bannerBackground = colorsComponent.surfaceContainerHighest

    // clip comes before background so the fill takes the rounded shape, and padding comes after
    // background so the padded area is painted too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(bannerShape)
            .background(bannerBackground)
            .padding(
                start = BANNER_HORIZONTAL_PADDING,
                top = BANNER_TOP_PADDING,
                end = BANNER_HORIZONTAL_PADDING,
                bottom = BANNER_BOTTOM_PADDING,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column gets only the width left after the spacer, button and close button
        // are measured, so long text wraps instead of pushing the buttons off screen.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(R.string.tunnel_avoidance_banner_notice),
                color = colorsComponent.onSurface,
                style = getDriveTypographies().listMainMediumTypography,
            )
            // The tunnel label is passed as a format argument into the string resource rather than
            // appended.
            Text(
                text = stringResource(R.string.tunnel_avoidance_banner_item, label),
                color = colorsComponent.onSurface,
                style = getDriveTypographies().sectionMediumTypography,
            )
        }
        Spacer(Modifier.width(LABEL_END_SPACING))
        // defaultMinSize sets only a 44.dp minimum, so larger text can make the button taller.
        // percent = 100 keeps fully rounded ends at any height.
        Button(
            onClick = onClickAvoid,
            modifier = Modifier.defaultMinSize(minHeight = BUTTON_HEIGHT),
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.buttonColors(
                containerColor = AVOID_BUTTON_BACKGROUND,
                contentColor = AVOID_BUTTON_TEXT_COLOR,
            ),
            contentPadding = PaddingValues(horizontal = BUTTON_HORIZONTAL_PADDING),
        ) {
            // The text color is set again here, although the button colors already give the same
            // contentColor.
            Text(
                text = stringResource(R.string.tunnel_avoidance_banner_action_avoid),
                style = getDriveTypographies().listMainMediumTypography,
                color = AVOID_BUTTON_TEXT_COLOR,
            )
        }
        // The 12.dp icon sits inside the IconButton's larger tap area, so shrinking the icon does
        // not shrink the touch target.
        IconButton(onClick = onClickClose) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cancel_vector_white),
                contentDescription = stringResource(R.string.tunnel_avoidance_banner_action_close),
                modifier = Modifier.size(CLOSE_ICON_SIZE),
                tint = colorsComponent.onSurface,
            )
        }
    }
}

/**
 * 回避中のバナー: モード文言 + キャンセルボタン + 閉じるボタン
 */
@Composable
private fun AvoidingBannerContent(
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val bannerShape = RoundedCornerShape(BANNER_CORNER_RADIUS)
    val bannerBackground = colors.surfaceContainerHighest

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(bannerShape)
            .background(bannerBackground)
            .padding(
                start = BANNER_HORIZONTAL_PADDING,
                top = BANNER_TOP_PADDING,
                end = BANNER_HORIZONTAL_PADDING,
                bottom = BANNER_BOTTOM_PADDING,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this text is capped at two lines with an ellipsis. The Detected texts have no line
        // limit and can grow the banner's height.
        Text(
            text = stringResource(R.string.tunnel_avoidance_banner_mode_avoiding),
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getDriveTypographies().sectionMediumTypography,
        )
        // Same spacer as in the Detected banner, keeping the text-to-button gap identical in both
        // states.
        Spacer(Modifier.width(LABEL_END_SPACING))
        // The outline and label both use colors.onSurface. Height, shape and padding match the Avoid
        // button.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = BUTTON_HEIGHT),
            shape = RoundedCornerShape(percent = 100),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = colors.onSurface,
            ),
            border = BorderStroke(1.dp, colors.onSurface),
            contentPadding = PaddingValues(horizontal = BUTTON_HORIZONTAL_PADDING),
        ) {
            // No color is set here, so the label takes the onSurface contentColor from the
            // outlined button colors.
            Text(
                text = stringResource(R.string.tunnel_avoidance_banner_mode_passthrough_cancel),
                style = getDriveTypographies().listMainMediumTypography,
            )
        }
        // onClose receives onClickClose and onClick receives onClickCancel, so closing and
        // cancelling stay separate actions for the caller.
        IconButton(onClick = onClose) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cancel_vector_white),
                contentDescription = stringResource(R.string.tunnel_avoidance_banner_action_close),
                modifier = Modifier.size(CLOSE_ICON_SIZE),
                tint = colors.onSurface,
            )
        }
    }
}
