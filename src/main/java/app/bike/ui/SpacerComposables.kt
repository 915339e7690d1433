package app.bike.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object SpacerComposables {

    /**
     * A spacer as wide as [spacing].
     */
    @JvmStatic
    @Composable
    fun spacerWidth(spacing: Dp) {
        Spacer(Modifier.width(spacing))
    }

    /**
     * Same as spacerWidth, but for height.
     */
    @JvmStatic
    @Composable
    fun spacerHeight(spacing: Dp) {
        Spacer(Modifier.height(spacing))
    }
}
