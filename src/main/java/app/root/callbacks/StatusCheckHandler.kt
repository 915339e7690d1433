/*
 * Forwards an account status check for the given identifier to the root view model's
 * userStatusCheck, adding no logic of its own.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.member.StatusCheckIdentifier

/**
 * RootViewModelのアカウント状態チェックを行うハンドラ
 * @param viewModel RootViewModel
 */
internal class StatusCheckHandler(private val viewModel: RootViewModel) {

    /**
     * アカウント状態チェック
     *
     * @param identifier ステータス確認対象アカウントの識別子
     */
    suspend operator fun invoke(identifier: StatusCheckIdentifier) {
        viewModel.userStatusCheck(identifier)
    }
}
