/*
 * Shows one intersection image across the available width, chosen from the state's view mode. The
 * blue board bitmap is shown only in blue board mode when its shown flag is set. The 3D bitmap is
 * shown only in 3D mode when it is both shown and ready. In every other case the box is laid out
 * empty.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import guide.via.ViewMode

@Composable
private fun BitmapContent(
    bitmap: Bitmap,
    contentScale: ContentScale,
) {
    // Fills whatever size the parent box gives it; the caller's contentScale decides cropping or
    // letterboxing.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = contentScale,
    )
}

@Composable
fun TelriRoScreen(
    uiState: MostRecentIntersectionUiState,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val viewMode = uiState.mode
        val threeDBitmap = uiState.threeDBitmap
        val blueBitmap = uiState.blueBoardBitmap

        // The mode selects which bitmap may appear, so a non-null bitmap of the other mode is
        // never shown; with no else branch, a failed check leaves the box empty rather than
        // showing a fallback.
        when {
            viewMode == ViewMode.BLUE_BOARD && uiState.isBlueBoardShown && blueBitmap != null -> {
                BitmapContent(bitmap = blueBitmap, contentScale = contentScale)
            }
            // Requiring isThreeDReady as well as isThreeDShown keeps the 3D image hidden while it
            // is flagged as shown but not yet ready.
            viewMode == ViewMode.THREE_D && uiState.isThreeDShown && uiState.isThreeDReady && threeDBitmap != null -> {
                BitmapContent(bitmap = threeDBitmap, contentScale = contentScale)
            }
        }
    }
}
