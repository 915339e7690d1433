/*
 * Binds a MaterialDialog to a fragment so it closes when the chosen lifecycle is destroyed, and
 * unregisters that observer if the dialog is dismissed first. Also gives a show helper that clears
 * the window's not-focusable flag.
 */
package app.util8

import android.app.Dialog
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.presentation.DiFragment

/**
 * ダイアログをフラグメントのライフサイクルに紐付けます。
 *
 * ```
 * with (MaterialDialog(requireContext())) {
 *     ...
 * }.bindToLifecycle(this)
 * ```
 */
fun MaterialDialog.bindToLifecycle(fragment: DiFragment): Dialog {
    // あるかないかでライフサイクル取得方法が変わる
    val lifecycle = if (fragment.view != null) {
        // Checked first because viewLifecycleOwner throws while the fragment has no view.
        fragment.viewLifecycleOwner.lifecycle
    } else {
        fragment.lifecycle
    }
    val currentState = lifecycle.run { currentState }
    when (currentState) {
        // すでにライフサイクルが破棄されている場合はダイアログを閉じる
        Lifecycle.State.DESTROYED -> dismiss()
        // 生きているようなのでライフサイクルにバインドする
        else -> {
            // ダイアログ側を編集しているライフサイクル感知インスタンスを生成
            val lifecycleObserver = DialogDismissObserver(this)
            // 所有者の生殺与奪に合わせて破棄する
            lifecycle.addObserver(lifecycleObserver)
            // 予期せぬタイミングでのダイアログ破棄後は当てるべきターゲットが無くなるため、オブザーバーの登録済みリストから外す
            setOnDismissListener(DismissObserverAction(lifecycle, lifecycleObserver))
        }
    }
    return this
}

/**
 * ダイアログを表示し、ウィンドウのフォーカス不可フラグを解除します。
 */
fun MaterialDialog.show() {
    // The member show() takes precedence over this extension, so this calls MaterialDialog's own
    // show and does not recurse.
    this.show()
    this.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}
