/*
 * Wraps TunnelAvoidanceReopenButton so view-based screens can host it. The host sets
 * isButtonVisible, isAvoiding and onClick, and Content forwards them inside the app theme. Both
 * flags are snapshot state, so assigning either one recomposes and drives the fade or the label
 * swap. onClick is a plain field that is read only at recomposition.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.drive.theme.ApplyDriveTheme

/**
 * [TunnelAvoidanceReopenButton] を View 系から利用するための [AbstractComposeView]。
 *
 * [isButtonVisible]・[isAvoiding]・[onClick] を設定して使う。
 */
class TunnelAvoidanceReopenButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /** ボタンの表示可否。設定すると再コンポーズされる。 */
    var isButtonVisible: Boolean by mutableStateOf(false)

    /** true のとき回避中の表示に切り替える。設定すると再コンポーズされる。 */
    var isAvoiding: Boolean by mutableStateOf(false)

    /** タップ時コールバック。 */
    var onClick: () -> Unit = {}

    init {
        // The composition survives detach and is disposed only when the view tree's lifecycle
        // owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            TunnelAvoidanceReopenButton(
                visible = isButtonVisible,
                isAvoiding = isAvoiding,
                onClick = onClick,
            )
        }
    }
}
