@file:JvmName("BottomSheetStateBinding")

package app.ui.binding

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheet の [BottomSheetBehavior] 状態を指定の値に設定する。
 *
 * ## View が未レイアウトの場合
 * - [View.OnLayoutChangeListener] を登録して、最初のレイアウト完了後に状態を適用する。
 *
 * ## 注意
 * - [state] が `null` の場合は何もしない。
 * - [state] が [BottomSheetBehavior.STATE_DRAGGING] / [BottomSheetBehavior.STATE_SETTLING] の場合は何もしない。
 * - 既に目標状態と一致していれば副作用は発生しない。
 *
 * @param state 設定する BottomSheet の状態（[BottomSheetBehavior.STATE_COLLAPSED], [BottomSheetBehavior.STATE_EXPANDED], [BottomSheetBehavior.STATE_HIDDEN] など）
 */
fun View.bindBottomSheetState(state: Int?) {
    if (state == null) return

    // レイアウト完了済みかつ RequestLayout 保留なしなら即座に適用
    if (!isLaidOut || isLayoutRequested) {
        // 未レイアウトの場合はレイアウト完了を待ってから適用
        // addOnLayoutChangeListener はレイアウト変更毎に呼ばれるため、
        // onLayoutChange 内で removeOnLayoutChangeListener して最初の1回だけ処理する
        addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // 最初の onLayoutChange 呼び出しでクリーンアップ
                    view.removeOnLayoutChangeListener(this)
                    // The state is captured when bind is called. Each call made before layout
                    // registers its own listener, and each listener applies its own captured
                    // state.
                    applyBottomSheetState(this@bindBottomSheetState, state)
                }
            },
        )
        return
    }

    // The view is laid out with no layout pending, so the state is applied right away.
    applyBottomSheetState(this, state)
}

/**
 * BottomSheetBehavior に直接状態を適用する。
 *
 * @param view BottomSheet の [View]
 * @param state 設定する状態（[BottomSheetBehavior.STATE_COLLAPSED] / [BottomSheetBehavior.STATE_EXPANDED] / [BottomSheetBehavior.STATE_HIDDEN]）
 */
private fun applyBottomSheetState(
    view: View,
    state: Int,
) {
    // BottomSheetBehavior.from throws if the view's layout params carry no BottomSheetBehavior.
    // This runs before the transient-state check, so such a view throws even for DRAGGING or
    // SETTLING.
    val behavior = BottomSheetBehavior.from(view)

    // STATE_DRAGGING / STATE_SETTLING は目標状態として受け付けない
    if (state == BottomSheetBehavior.STATE_DRAGGING ||
        state == BottomSheetBehavior.STATE_SETTLING
    ) {
        return
    }

    // 既に目標状態と一致していれば何もしない
    if (behavior.state == state) return

    behavior.state = state
}
