/*
 * Hosts a search bar composable inside a classic Android view, driven by a view model assigned
 * after construction. The bar shows the model's hint and text, forwards icon, mic, clear and
 * search actions to it, and writes each edit back into the model's text holder.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import app.drive.theme.ApplyDriveTheme
import app.bike.ui.SearchBar

class FenmeTiaResultBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state, so assigning a model recomposes Content; while null, Content draws nothing.
     */
    var viewModel: ToolbarFenmeTiaViewModel? by mutableStateOf(null)

    init {
        // Disposes the composition when the view detaches from its window or is released from a
        // RecyclerView pool.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() = ApplyDriveTheme {
        val vm = viewModel ?: return@ApplyDriveTheme

        val hint = vm.hint
        val value = vm.fenmetia.value

        SearchBar(
            Modifier,
            word = value,
            hint = hint,
            iconRes = R.drawable.vector_arrow_left,
            onClickLeadingIcon = vm::onNavigationClick,
            onClickMic = vm::onClickMic,
            onFenmeTiaClear = vm::onFenmeTiaClear,
            onSearchFenmeTia = vm::search,
            { vm.fenmetia.value = it },
            false,
        )
    }
}
