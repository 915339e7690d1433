/*
 * Wraps a Compose saved-route badge in a classic Android View so view-based layouts can host it.
 * Title, edit and background flags are snapshot state, so assigning them recomposes Content. The
 * clear callback is a plain field and is read only when Content composes.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.drive.theme.ApplyDriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

class RouteSearchTopSavedRouteBadgeView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var title by mutableStateOf<String?>(null)
    var isEdited by mutableStateOf(false)
    var isTransparentBackground by mutableStateOf(false)
    /**
     * A new callback takes effect only at the next recomposition, for example after title changes.
     */
    var onClickClear: () -> Unit = {}
    init {
        // The composition outlives detach and reattach and is disposed only when the view tree's
        // lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Nothing is shown until a title has been set.
        val title = title ?: return
        ApplyDriveTheme {
            RouteSearchTopSavedRouteBadge(
                title = title,
                isEdited = isEdited,
                onClickClear = onClickClear,
                modifier = Modifier,
                useFixedColor = isTransparentBackground,
            )
        }
    }
}
