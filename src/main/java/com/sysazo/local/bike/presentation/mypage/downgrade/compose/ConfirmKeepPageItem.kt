/*
 * Page numbers index selectedBikes directly, so each page passed in must be below that list's
 * size.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel

/**
 * ConfirmKeep ダイアログのページャーに表示される1ページ分の [ConfirmBikeCard]。
 */
@Composable
private fun ConfirmKeepPageItem(
    dialog: DowngradeViewModel.DialogState.ConfirmKeep,
    page: Int,
) {
    ConfirmBikeCard(bike = dialog.selectedBikes[page])
}
