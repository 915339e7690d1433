/*
 * Hosts the Compose grid inside a classic Android View, so view-based screens and XML layouts can
 * use it. Both properties are backed by Compose state, so assigning a new list or callback from
 * view code recomposes Content. The composition is released only when the view tree's lifecycle
 * owner is destroyed.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel.FenmeTiaPeltaRiaType
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter
import app.drive.theme.DriveTheme

class FenmeTiaTopGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * While this is null, taps are silently ignored because of the safe call in Content.
     */
    var callback: FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback? by mutableStateOf(null)
    var peltaRiaTypeList: List<FenmeTiaPeltaRiaType> by mutableStateOf(listOf())

    init {
        // This keeps the composition alive across window detach and reattach. It is disposed only
        // when the view tree's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme {
            // Reading both state properties here ties recomposition to their changes.
            FenmeTiaTopGrid(
                items = peltaRiaTypeList,
                onItemClick = { item -> callback?.onClickPeltaRia(item) }
            )
        }
    }
}
