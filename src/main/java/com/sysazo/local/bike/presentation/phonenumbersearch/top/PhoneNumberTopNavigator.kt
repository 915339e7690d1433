/*
 * Lists the callbacks the phone-number top view model uses to drive its screen, on top of the
 * inherited toolbar navigation.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.top

import androidx.annotation.StringRes
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface PhoneNumberTopNavigator : ToolbarNavigator {

    /**
     * 電話番号使って電話検索
     */
    fun searchPhoneNumber(number: String)

    /**
     * スナックバーを表示
     */
    fun snack(@StringRes messageResId: Int)
}
