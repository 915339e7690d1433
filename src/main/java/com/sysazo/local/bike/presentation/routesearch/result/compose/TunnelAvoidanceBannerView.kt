/*
 * Hosts the tunnel avoidance banner composable inside a classic Android view. The host sets state
 * and the three click callbacks, and Content passes them to TunnelAvoidanceBanner inside the app
 * theme. Only state is snapshot-backed, so setting it recomposes the banner. A reassigned callback
 * reaches the banner only at the next recomposition.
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
import com.sysazo.local.bike.presentation.routesearch.result.TunnelAvoidanceState
import app.drive.theme.ApplyDriveTheme

/**
 * トンネル回避バナーを表示する [AbstractComposeView]。
 *
 * [state]・[onClickAvoid]・[onClickCancel]・[onClickClose] を設定して使う。
 */
class TunnelAvoidanceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /** 表示状態。設定すると再コンポーズされる。 */
    var state: TunnelAvoidanceState by mutableStateOf(TunnelAvoidanceState.Hidden)

    /** 回避ボタンタップ時コールバック。 */
    var onClickAvoid: () -> Unit = {}

    /** キャンセルボタンタップ時コールバック。 */
    var onClickCancel: () -> Unit = {}

    /** クローズボタンタップ時コールバック。 */
    var onClickClose: () -> Unit = {}

    init {
        // Keeps the composition across detach and reattach and disposes it only when the view
        // tree's lifecycle owner is destroyed, so the view must be attached under a tree that has
        // one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            // Reading state here subscribes this composition to it, so each new value assigned
            // from the view side recomposes the banner.
            TunnelAvoidanceBanner(
                state = state,
                onClickAvoid = onClickAvoid,
                onClickCancel = onClickCancel,
                onClickClose = onClickClose,
            )
        }
    }
}
