/*
 * Wraps the Compose RouteSearchTopItemRouteSpot composable in a classic Android View so it can sit
 * in a view hierarchy. Name, hint, image and delete visibility are Compose state, so assigning
 * them from view code recomposes the content. The two click callbacks are plain fields that the
 * content reads only when a click happens.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.bike.badge.BadgeContent
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

class RouteSearchTopItemRouteSpotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Each state-backed property triggers recomposition when assigned, so callers can update it at
     * any time after the view is created.
     */
    var spotName: String by mutableStateOf("")
    /**
     * Must hold a string resource id, because Content resolves it with stringResource on every
     * composition.
     */
    var spotNameHint: Int by mutableIntStateOf(R.string.route_search_top_search_start)
    var spotImage: BadgeContent by mutableStateOf<BadgeContent>(BadgeContent.Resource(R.drawable.vector_route_start_small))
    /**
     * Not Compose state: the wrapping lambda in Content calls whatever value is stored at click
     * time, so reassigning it takes effect without recomposing.
     */
    var onClickList: () -> Unit = {}
    var onClickDelete: () -> Unit = {}
    var isVisibleDelete by mutableStateOf(false)

    init {
        // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
        // until the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme {
            RouteSearchTopItemRouteSpot(
                modifier = Modifier,
                spotImage = spotImage,
                spotName = spotName,
                spotNameHint = stringResource(id = spotNameHint),
                onClickList = { onClickList() },
                onClickDelete = { onClickDelete() },
                isVisibleDelete = isVisibleDelete
            )
        }
    }
}
