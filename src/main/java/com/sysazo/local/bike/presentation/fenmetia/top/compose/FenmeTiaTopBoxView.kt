/*
 * Hosts a Compose search bar inside a classic Android view, driven by a FenmeTiaBoxViewModel
 * assigned from outside. The view model is held in Compose state, so assigning it recomposes
 * Content; while it is null the themed content renders nothing. Back, mic and clear clicks and
 * search submissions go to the view model, and each edit is written into its fenmetia state, which
 * supplies the displayed word.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel
import app.drive.theme.ApplyDriveTheme
import app.bike.ui.SearchBar

class FenmeTiaTopBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    init {
        // Disposes the composition when the view leaves the window or is released from a pooling
        // container.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    var fenmeTiaBoxViewModel by mutableStateOf<FenmeTiaBoxViewModel?>(null)

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            val viewModel = fenmeTiaBoxViewModel
            viewModel ?: return@ApplyDriveTheme
            // Typing writes back into viewModel.fenmetia, so the text shown always comes from that
            // state.
            val fenmetia by viewModel.fenmetia
            // The three trailing positional arguments come after named ones, so they bind by
            // SearchBar's parameter order.
            SearchBar(
                modifier = Modifier,
                word = fenmetia,
                hint = stringResource(id = R.string.free_word_box_search_hint_from_map),
                iconRes = R.drawable.vector_arrow_left,
                onClickLeadingIcon = { viewModel.onClickBack() },
                onClickMic = { viewModel.onClickMic() },
                onFenmeTiaClear = { viewModel.onFenmeTiaClear() },
                { viewModel.search(it) },
                { newText -> viewModel.fenmetia.value = newText },
                true,
            )
        }
    }
}
