/*
 * Shows the nickname edit screen inside a fragment. It reads the starting nickname and
 * registration flag from arguments, builds the view model through a custom factory with the
 * profile use case, and renders the Compose screen under the app theme. Arguments are read lazily,
 * once, on first view model access, so they must be set before the view is created.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.mypage.nicknameedit.compose.NicknameEditScreen
import com.sysazo.local.bike.usecase.UsersProfileUseCase
import androidx.fragment.compose.content
import app.util8.popBackStackInternal
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.drive.theme.ApplyDriveTheme

/**
 * ニックネーム編集画面。
 *
 * View層の責務:
 * - [NicknameEditViewModel] を保持し、[NicknameEditScreen] に `viewModel` と
 *   コールバックを渡してレンダリングする。
 * - 各コールバックで Fragment として popBackStack する。
 *
 * arguments から nickname と isRegistered を受け取る。
 */
class NicknameEditFragment : DiFragment() {

    companion object {
        /**
         * Callers must use these keys when building the arguments bundle.
         */
        const val ARG_NICKNAME = "nickname"
        const val ARG_IS_REGISTERED = "isRegistered"
    }

    private val usersProfileUseCase: UsersProfileUseCase by instance()

    /** arguments から読み出す。未指定は空文字扱い。 */
    private val initialNickname: String by lazy {
        arguments?.getString(ARG_NICKNAME).orEmpty()
    }

    private val isRegistered: Boolean by lazy {
        // A missing key and missing arguments both fall back to false.
        arguments?.getBoolean(ARG_IS_REGISTERED, false) ?: false
    }

    private val viewModel: NicknameEditViewModel by lazy {
        // The provider is scoped to this fragment and returns an already stored instance if one
        // exists, so the factory runs only on first creation.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // 生成や型変換に失敗した場合は原因付きで例外を投げる
                    return runCatching {
                        // A requested class other than NicknameEditViewModel makes cast throw, and
                        // that error is rethrown as IllegalArgumentException with the cause
                        // attached.
                        modelClass.cast(
                            kodein.direct.run {
                                NicknameEditViewModel(usersProfileUseCase, initialNickname, isRegistered)
                            },
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            },
        )[NicknameEditViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        // アプリ共通のテーマを適用する
        ApplyDriveTheme {
            // Back and save success both just pop the back stack.
            NicknameEditScreen(
                viewModel = viewModel,
                onNavigateBack = {
                    popBackStackInternal()
                },
                onSaveSuccess = {
                    popBackStackInternal()
                },
            )
        }
    }
}
