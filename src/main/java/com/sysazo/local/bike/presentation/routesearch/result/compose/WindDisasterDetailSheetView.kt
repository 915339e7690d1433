/*
 * Lets classic View layouts show the wind-disaster detail sheet: callers set state and the two
 * click callbacks, and Content passes them into the themed sheet composable.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sysazo.local.bike.presentation.routesearch.result.WindDisasterDetailState
import app.drive.theme.ApplyDriveTheme
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * 強風災害の詳細シートを表示する Compose View。
 *
 * [onClickClose] / [onClickWindSpeedHelp] は利用側で差し替える。
 */
internal class WindDisasterDetailSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    init {
        // Keeps the composition alive across detach and reattach, and disposes it only when the
        // view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /** 表示状態。変更すると再コンポーズされる。 */
    var state: WindDisasterDetailState by mutableStateOf(WindDisasterDetailState.Hidden)

    /**
     * These are plain fields, not state, so a replaced lambda reaches the sheet only on the next
     * recomposition; assign them before the view is shown.
     */
    var onClickClose: () -> Unit = { }

    var onClickWindSpeedHelp: () -> Unit = { }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            WindDisasterDetailSheet(state, onClickClose, onClickWindSpeedHelp)
        }
    }
}
