/*
 * Supplies a title string resource and an image resource for a footer setting.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes

interface INavigationCustomInfoFooter {

    @get:StringRes
    val settingTitleResId: Int

    val imageResId: Int
}
