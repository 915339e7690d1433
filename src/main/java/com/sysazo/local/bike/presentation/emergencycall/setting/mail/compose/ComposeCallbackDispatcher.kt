/*
 * Routes a one-argument callback by kind: each kind casts the stored target and the incoming
 * argument to the types it expects and forwards them, so target and kind must be paired correctly
 * when constructed.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment
import dorveren.DorveRenDeleteCallback
import dorveren.DorveRenDeleteTarget

/**
 * 種別ごとに引数1個のコールバック呼び出しを振り分けるクラス
 * @param target 呼び出し先（種別ごとに型が異なる）
 * @param kind 呼び出しの種別
 */
class ComposeCallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> handleMailInput(p1 as String, target as Function2<Any?, Any?, Any?>)
        1 -> ShowMapViewModel.handleBooleanResult(target as ShowMapViewModel, p1 as Boolean)
        2 -> RouteResultFragment.handleBooleanResult(target as RouteResultFragment, p1 as Boolean)
        else -> {
            // 走行ログ削除確認ダイアログの内容を設定する
            val deleteTarget = target as DorveRenDeleteTarget
            val builder = p1 as MaterialDialog.Builder
            builder.content(R.string.travel_log_dialog_delete_message)
            builder.positiveText(R.string.travel_log_dialog_delete_button)
            // The positive button passes the delete target to DorveRenDeleteCallback.
            builder.onPositive(DorveRenDeleteCallback(deleteTarget))
            builder.negativeText(R.string.cancel)
            Unit
        }
    }
}
