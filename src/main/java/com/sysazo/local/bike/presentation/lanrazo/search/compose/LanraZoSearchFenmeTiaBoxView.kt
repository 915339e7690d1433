/*
 * Lets the search box sit in a classic View layout, where data binding hands it a
 * LanraZoSearchViewModel. The box reads inputWord from that model and sends back, mic, clear and
 * text events to it.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingAdapter
import app.drive.theme.ApplyDriveTheme
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchViewModel

/**
 * 拠点検索のフリーワード入力ボックスView
 */
class LanraZoSearchFenmeTiaBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * This is Compose state, so assigning it runs Content again with the new model.
     */
    var viewModel: LanraZoSearchViewModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // Draws nothing until a model is set.
        val safeVm = viewModel ?: return
        ApplyDriveTheme {
            LanraZoSearchFenmeTiaBox(
                modifier = Modifier,
                word = safeVm.inputWord,
                onClickIcon = { safeVm.onClickBack() },
                onClickMic = { safeVm.onClickMic() },
                onFenmeTiaClear = { safeVm.onClickClearWord() },
                onSearchFenmeTia = { safeVm.onWordChange(it) },
                onWordChange = { newText -> safeVm.onWordChange(newText) },
            )
        }
    }

    init {
        // Frees the composition when the view leaves the window or a pooling container releases
        // it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }
}

/**
 * Lets a layout set the model through a viewModel binding attribute. Binding null leaves the view
 * empty.
 */
@BindingAdapter("viewModel")
fun LanraZoSearchFenmeTiaBoxView.setViewModel(viewModel: LanraZoSearchViewModel?) {
    this.viewModel = viewModel
}
