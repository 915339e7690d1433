/*
 * Callbacks from the date-time picker view model to its dialog, all implemented by
 * DateTimePickerDialog.
 */
package com.sysazo.local.bike.presentation.datepicker

import androidx.annotation.StringRes

interface DateTimePickerDialogNavigator {
    // 候補日時を設定してダイアログを閉じる
    fun updateDateSetting()

    // 現在日時を設定してダイアログを閉じる
    fun setCurrentDate()

    // ダイアログを閉じる
    fun dismissDialog()

    // Snackbarの表示
    fun snack(
        @StringRes messageResId: Int,
    )
}
