package app.compose

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import kotlinx.coroutines.launch

/** Share of the track the thumb must pass for the slide to unlock the overlay. */
private const val UNLOCK_THRESHOLD = 0.9f

/**
 * The rain overlay over the navigation parts: a scrim that takes every touch, so the parts under
 * it can't be used, until the rider slides the unlock slider to its end ([onSlideUnlock]). A tap
 * on the scrim tells how to unlock. The scrim leaves [endInset] free at the end edge, and
 * [bottomInset] at the bottom (the main menu) unless it lies over the main menu ([overMainMenu])
 * and the main menu scrim is enabled ([mainMenuScrimEnabled]).
 */
@Composable
fun RainOverlay(
    bottomInset: Dp,
    overMainMenu: Boolean,
    mainMenuScrimEnabled: Boolean,
    endInset: Dp,
    onSlideUnlock: () -> Unit,
) {
    val context = LocalContext.current
    val toastMessage = stringResource(R.string.navi_parts_rain_overlay_unlock_toast_message)
    val bottom = if (overMainMenu && mainMenuScrimEnabled) 0.dp else bottomInset
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val unlockText = stringResource(
        if (isLandscape) R.string.navi_parts_rain_overlay_unlock_text
        else R.string.navi_parts_rain_overlay_unlock_text_vertical
    )
    val scope = rememberCoroutineScope()
    val position = remember { Animatable(0f) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = endInset, bottom = bottom)
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show() },
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.mapparts_rain_overlay_lock_slider_padding_start),
                    end = dimensionResource(R.dimen.mapparts_rain_overlay_lock_slider_padding),
                    bottom = dimensionResource(R.dimen.mapparts_rain_overlay_lock_slider_padding),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = unlockText, color = Color.White)
            Slider(
                value = position.value,
                onValueChange = { value -> scope.launch { position.snapTo(value) } },
                onValueChangeFinished = {
                    scope.launch {
                        // The threshold is read before the thumb returns to the start.
                        if (position.value >= UNLOCK_THRESHOLD) onSlideUnlock()
                        position.animateTo(0f, tween(200))
                    }
                },
            )
        }
    }
}
