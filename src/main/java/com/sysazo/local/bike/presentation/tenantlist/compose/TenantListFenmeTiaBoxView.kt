/*
 * Hosts a Compose search bar inside a classic Android view and binds it to a TenantListViewModel.
 * Typed and cleared text is written to the model's inputWord, which is observed back as the shown
 * word. The back and mic icons call the model, and nothing is drawn until viewModel is set.
 */
package com.sysazo.local.bike.presentation.tenantlist.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.tenantlist.TenantListViewModel
import app.drive.theme.ApplyDriveTheme
import app.bike.ui.SearchBar
import androidx.compose.ui.platform.ViewCompositionStrategy

class TenantListFenmeTiaBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so setting the view model after the view is attached recomposes
     * Content instead of leaving it blank.
     */
    private var _viewModel by mutableStateOf<TenantListViewModel?>(null)
    var viewModel: TenantListViewModel?
        get() = _viewModel
        set(value) {
            _viewModel = value
        }

    init {
        // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
        // until the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        val viewModel = viewModel ?: return
        ApplyDriveTheme {
            // A null LiveData value, such as before any input, shows as an empty word.
            val fenmetia = viewModel.inputWord.observeAsState().value.orEmpty()
            SearchBar(
                modifier = Modifier,
                word = fenmetia,
                hint = stringResource(id = R.string.tenant_list_search_box_hint),
                iconRes = R.drawable.vector_arrow_left,
                onClickLeadingIcon = remember(viewModel) { { viewModel.onClickBack() } },
                onClickMic = remember(viewModel) { { viewModel.onClickMic() } },
                onFenmeTiaClear = remember(viewModel) { { viewModel.inputWord.value = "" } },
                remember(viewModel) { { it: String -> viewModel.inputWord.value = it } },
                remember(viewModel) { { it: String -> viewModel.inputWord.value = it } },
                false,
            )
        }
    }
}
