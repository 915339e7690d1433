/*
 * Settles progress over 150 ms. At 0.9 or more it animates to 1 and then calls onFinished;
 * otherwise it returns to 0 with no callback.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun ZoomEdgeAnimation(
    progress: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    if (progress.value >= 0.9f) {
        progress.animateTo(1f, animationSpec = tween(durationMillis = 150))
        onFinished()
    } else {
        progress.animateTo(0f, animationSpec = tween(durationMillis = 150))
    }
}
