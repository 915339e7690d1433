/*
 * Hosts the Compose priority selector inside a classic View. The host sets selectedPriority and
 * onPrioritySelected, and Content passes both to RouteSearchTopSectionPrioritySelector under
 * DriveTheme. Selections travel back out only through the callback, and the view never changes
 * selectedPriority itself.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.sysazo.local.bike.data.route.RoutePriority
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * 優先選択画面UIを表すビュー
 * @property selectedPriority 選択された優先条件
 */
class RouteSearchTopSectionPrioritySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so assigning it from outside recomposes Content with the new
     * selection.
     */
    var selectedPriority: RoutePriority by mutableStateOf(RoutePriority.RECOMMEND)

    var onPrioritySelected: (RoutePriority) -> Unit = {}

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme {
            val selectedPriority = selectedPriority
            // The wrapper is remembered once per view and reads the property each time it is
            // called, so reassigning onPrioritySelected later takes effect without recomposing.
            val onPrioritySelected = remember(this) { { priority: RoutePriority ->
                onPrioritySelected(priority)
            } }

            RouteSearchTopSectionPrioritySelector(
                Modifier,
                selectedPriority, onPrioritySelected
            )
        }
    }
}
