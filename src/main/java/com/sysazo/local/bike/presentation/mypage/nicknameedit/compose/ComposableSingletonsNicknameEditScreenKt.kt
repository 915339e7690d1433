/*
 * Holds two composable lambdas as single shared values: one shows a fixed text label, the other
 * emits no UI.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NicknameEditScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Text("ニックネーム")
    }

    internal val lambda_2: @Composable () -> Unit = {
    }
}
