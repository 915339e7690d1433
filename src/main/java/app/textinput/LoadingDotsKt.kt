/*
 * Draws a row of three small round dots whose opacity keeps climbing from 0 to 1, giving a
 * staggered loading pulse. Three remembered Animatable values hold the dots' alpha, one effect per
 * dot drives each value, and the row reads the current values as it redraws.
 */
package app.textinput

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing
import kotlinx.coroutines.delay
import app.drive.theme.DriveTheme

@Composable
fun LoadingDots() {
    val dots = listOf(remember { Animatable(0f) }, remember { Animatable(0f) }, remember { Animatable(0f) })

    // Each dot starts its repeating fade-in 200 ms after the previous one.
    dots.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Indexes 0, 1 and 2 give start delays of 0, 200 and 400 ms.
            delay(index * 200L)
            // RepeatMode.Restart jumps back to 0 after each 600 ms linear rise, so each dot fades
            // in and then vanishes.
            val animationSpec = infiniteRepeatable<Float>(tween(600, easing = LinearEasing), RepeatMode.Restart)
            animatable.animateTo(1f, animationSpec = animationSpec)
        }
    }

    androidx.compose.foundation.layout.Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        dots.forEach {
            val driveColors = DriveTheme.colors
            Box(
                modifier = Modifier.size(8.dp)
                    .graphicsLayer(alpha = it.value)
                    .background(driveColors.loadingDot, CircleShape)
            )
        }
    }
}
