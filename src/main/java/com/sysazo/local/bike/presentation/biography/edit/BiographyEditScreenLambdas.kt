package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.textinput.DropDownItem

/**
 * 軌跡編集画面で使うコンポーザブルラムダ。
 */
object BiographyEditScreenLambdas {
    /** 確認のOKボタンの内容 */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.biography_edit_confirm_ok))
    }

    /** 確認のキャンセルボタンの内容 */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.biography_edit_confirm_cancel))
    }

    /** ダミーの状態と何もしないコールバックで描画する軌跡編集画面 */
    internal val lambda3: @Composable () -> Unit = {
        BiographyEditScreenContent(
            BiographyEditViewModel.UiState(
                "オイル交換",
                System.currentTimeMillis(),
                null,
                "My Bike",
                listOf(DropDownItem(1, "My Bike")),
                "メモ",
                "120",
                "500"
            ),
            R.string.label_biography, true, true, false, true,
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}
