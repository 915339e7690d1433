/*
 * Wraps the row composable in a classic Android View so view-based layouts and code can host it.
 * Callers set onClick on the view at any time, and Content forwards taps to it.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.drive.theme.ApplyDriveTheme

class RouteSearchTopItemRouteInserterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var onClick: () -> Unit = {}

    init {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached, so detaching and reattaching keeps it alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            RouteSearchTopItemRouteInserter(
                modifier = Modifier,
                onClick = { onClick() }
            )
        }
    }
}
