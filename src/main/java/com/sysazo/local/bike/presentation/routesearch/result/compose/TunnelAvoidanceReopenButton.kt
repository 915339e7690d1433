/*
 * Draws a circular floating button that fades in and out with visible and swaps its label by
 * isAvoiding. Normally it shows one line of text; while avoiding it stacks two lines and sets the
 * second in a rounded colored pill. The caller owns both flags and the click handler, and the
 * composable keeps no state of its own. Size, shadow and pill shape come from the file-level
 * constants, and the pill colors come from AVOID_BUTTON_BACKGROUND and AVOID_BUTTON_TEXT_COLOR.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drive.theme.typographies as driveTypographies

/**
 * Fixed diameter of the circle. The labels get no sizing of their own, so every variant must fit
 * inside this 52dp square.
 */
private val ReopenButtonSize = 52.dp
/**
 * Depth passed to shadowElevation. It draws the shadow but does not change the button's measured
 * size.
 */
private val ReopenButtonElevation = 6.dp

/** 回避中表示ピルの角丸。 */
private val AvoidingPillCornerRadius = 4.dp

/** 回避中表示ピルの横パディング（角丸と同値）。 */
private val AvoidingPillHorizontalPadding = AvoidingPillCornerRadius

/**
 * `[visible]` が true のときだけボタンを表示し、`[isAvoiding]` で文言バリアントを切り替える円形のフローティングボタン。
 *
 * - false: 1 行の文言を表示する。
 * - true: 2 行の文言を表示し、2 行目を角丸のピルで囲んで回避中であることを示す。
 *
 * ボタンには 6dp の影を付ける。
 *
 * Compose の `[AnimatedVisibility]` + `[fadeIn]`/`[fadeOut]` でフェード表示・非表示を実現する。
 * View 環境からは [TunnelAvoidanceReopenButtonView] 経由で使用する。
 *
 * @param visible ボタンの表示可否。true でフェードインして表示・false でフェードアウトして非表示。
 * @param isAvoiding true のとき回避中の表示に切り替える。
 * @param onClick タップ時のアクション
 * @param modifier 表示・非表示を切り替える領域に適用する Modifier
 */
@Composable
fun TunnelAvoidanceReopenButton(
    visible: Boolean,
    isAvoiding: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes here rather than on the Surface, so it places the whole fading
    // region. After fadeOut finishes, the content leaves composition and takes no space.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Passing onClick to Surface makes the whole circle clickable and bounds its ripple by
        // CircleShape. The fill is the theme's highest surface container color, and onSurface is
        // the default text color for both variants.
        Surface(
            onClick = onClick,
            modifier = Modifier.size(ReopenButtonSize),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            contentColor = MaterialTheme.colorScheme.onSurface,
            shadowElevation = ReopenButtonElevation,
        ) {
            // Centers whichever label variant is chosen within the 52dp circle.
            Box(contentAlignment = Alignment.Center) {
                if (isAvoiding) {
                    // 2 つの Text を縦に並べ、中央揃えにする。
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The first line has no background, and its color is inherited from the
                        // Surface's onSurface content color.
                        Text(
                            text = stringResource(com.sysazo.local.bike.R.string.tunnel_avoidance_reopen_button_line1),
                            style = driveTypographies.buttonLabel,
                            textAlign = TextAlign.Center,
                        )
                        // Modifier order matters here. Clip before background keeps the fill
                        // inside the rounded corners, and padding after background puts the 4dp
                        // side insets inside the colored pill rather than outside it.
                        Text(
                            text = stringResource(com.sysazo.local.bike.R.string.tunnel_avoidance_reopen_button_avoiding_line2),
                            modifier = Modifier
                                .clip(RoundedCornerShape(AvoidingPillCornerRadius))
                                .background(AVOID_BUTTON_BACKGROUND)
                                .padding(horizontal = AvoidingPillHorizontalPadding),
                            style = driveTypographies.buttonLabel,
                            color = AVOID_BUTTON_TEXT_COLOR,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else {
                    // The non-avoiding variant uses its own single string resource rather than the
                    // line1 string of the two-line variant.
                    Text(
                        text = stringResource(com.sysazo.local.bike.R.string.tunnel_avoidance_reopen_button),
                        style = driveTypographies.buttonLabel,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
