package naviparts

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Whether the screen is narrow: its smallest side is under 390dp, whatever the orientation (389
 * counts as compact, 390 does not). The Kotlin form of app.ui.ScreenSizeUtils.isCompactScreen.
 */
@Composable
fun isCompactScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp < 390

/** The navi parts' fade-in, as NaviPartsAnimatedVisibility uses by default. */
val naviPartsEnterTransition: EnterTransition = fadeIn()

/** The navi parts' fade-out, as NaviPartsAnimatedVisibility uses by default. */
val naviPartsExitTransition: ExitTransition = fadeOut()
