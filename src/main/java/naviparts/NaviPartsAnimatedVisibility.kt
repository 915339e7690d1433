package naviparts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows or hides one navi part: it fades in when [visible] turns true and fades out when it turns
 * false, like the parts' fade-in and fade-out animations of the view layouts.
 */
@Composable
fun NaviPartsAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = naviPartsEnterTransition,
    exit: ExitTransition = naviPartsExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = exit, content = content)
}
