package app.bike.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ButtonComposables {
    // Empty button content.
    val emptyContentPrimary: @Composable RowScope.() -> Unit = {}
    /**
     * Same as the primary lambda, as a separate instance.
     */
    val emptyContentSecondary: @Composable RowScope.() -> Unit = {}
}
