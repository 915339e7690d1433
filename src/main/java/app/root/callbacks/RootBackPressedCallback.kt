/*
 * Intercepts back presses on the root activity and is enabled from construction. While the handler
 * is enabled and the pending flag is clear, the press is swallowed; otherwise it goes to the
 * activity's own back handling.
 */
package app.root.callbacks

import androidx.activity.OnBackPressedCallback
import com.sysazo.local.bike.activity.root.RootActivity

/**
 * RootActivityのバックボタン処理コールバック
 * handlerが有効かつpendingFlagが立っていない場合は何もしない
 *
 * @param activity RootActivity
 */
class RootBackPressedCallback(private val activity: RootActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.rootActivityFenvaDexHandler.isEnabled && !activity.viewModel.pendingFlag) return
        activity.handleBackPressed()
    }
}
