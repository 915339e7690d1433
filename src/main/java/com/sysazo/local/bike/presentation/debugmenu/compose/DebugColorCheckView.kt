/*
 * Hosts a Compose color-check list inside an Android View, reading dark mode and a map-color
 * action from a DebugMenuViewModel that is set after construction. Nothing is drawn until
 * viewModel is set, and because viewModel is Compose state, setting it recomposes the content.
 */
package com.sysazo.local.bike.presentation.debugmenu.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel
import app.drive.theme.ApplyDriveTheme

class DebugColorCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    var viewModel by mutableStateOf<DebugMenuViewModel?>(null)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() {
        val viewModel = viewModel ?: return
        ApplyDriveTheme(useDark = viewModel.isDarkMode) {
            ColorCheckList(
                isDarkMode = viewModel.isDarkMode,
                debugColorCheckSupplier = remember(viewModel) { { viewModel.changeMapColor() } },
            )
        }
    }
}
