/*
 * Holds shared Compose animation specs and sizes for map widgets. Most transitions run for 400 ms:
 * four slide in or out by an offset computed from a caller-supplied pixel distance, two fade
 * between full and 0.1 alpha linearly, and two combine a horizontal expand or shrink at the start
 * edge with a fade. The dp values at the end set the size, corner radius and shadow of the speed
 * badge.
 */
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.presentation.other.compose.DispatchFunction1
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopLambda
import com.sysazo.local.bike.usecase.CategoryErrorOrAlphaFunction

/**
 * Generic so the same 400 ms FastOutSlowIn timing can drive both the size change and the alpha
 * change in the combined specs below.
 */
fun <T> fadeTween(): TweenSpec<T> = tween(
    durationMillis = 400,
    easing = FastOutSlowInEasing,
)

/**
 * Despite the name, this slides the content out sideways; distancePx is read each time the offset
 * is computed, so a changing distance is picked up, and the Float is truncated toward zero by
 * toInt, e.g. 120.7 becomes 120.
 */
fun dpByDistance(distancePx: () -> Float): ExitTransition = slideOutHorizontally(
    animationSpec = tween(durationMillis = 400),
    targetOffsetX = { distancePx().toInt() },
)

/**
 * The vertical target offset is produced by RouteSearchTopLambda built from distancePx and 1,
 * applied to the content's full height and cast to Int.
 */
fun offsetByDistance(distancePx: () -> Float): ExitTransition = slideOutVertically(
    animationSpec = tween(durationMillis = 400),
    targetOffsetY = { RouteSearchTopLambda(distancePx, 1)(it) as Int },
)

/**
 * Slides in horizontally from an offset given by CategoryErrorOrAlphaFunction built from
 * distancePx and 1, applied to the full width.
 */
fun alphaByDistance(distancePx: () -> Float): EnterTransition = slideInHorizontally(
    animationSpec = tween(durationMillis = 400),
    initialOffsetX = { CategoryErrorOrAlphaFunction(distancePx, 1)(it) as Int },
)

/**
 * Slides in vertically from an offset given by DispatchFunction1 built from distancePx and 3,
 * applied to the full height.
 */
fun scaleByDistance(distancePx: () -> Float): EnterTransition = slideInVertically(
    animationSpec = tween(durationMillis = 400),
    initialOffsetY = { DispatchFunction1(distancePx, 3)(it) as Int },
)

/**
 * Starting at 0.1 rather than 0 keeps the content faintly visible at the first frame.
 */
val fadeDpSpec: EnterTransition = fadeIn(
    animationSpec = tween(durationMillis = 400, easing = LinearEasing),
    initialAlpha = 0.1f,
)

/**
 * Ends at 0.1 alpha, so the content is still faintly visible when the exit finishes.
 */
val fadeOutDpSpec: ExitTransition = fadeOut(
    animationSpec = tween(durationMillis = 400, easing = LinearEasing),
    targetAlpha = 0.1f,
)

/**
 * Used by SpeedDisplay as the badge's width and height.
 */
val boxSize = 48.dp

/**
 * Used by SpeedDisplay as its corner radius.
 */
val innerPadding = 12.dp

/**
 * Used by SpeedDisplay as its shadow elevation.
 */
val outerPadding = 6.dp

/**
 * The width grows from the start edge while alpha rises, both on the same 400 ms curve, so the two
 * finish together.
 */
val fadeEndSpec: EnterTransition = expandHorizontally(fadeTween(), expandFrom = Alignment.Start)
    .plus(fadeIn(fadeTween()))

/**
 * Mirror of fadeEndSpec: the content narrows toward the start edge while fading out.
 */
val fadeEndExitSpec: ExitTransition = shrinkHorizontally(fadeTween(), shrinkTowards = Alignment.Start)
    .plus(fadeOut(fadeTween()))
