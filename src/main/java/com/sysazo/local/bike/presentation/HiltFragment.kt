/*
 * Fragment base requiring a layout id; subclasses opt into showing the ActionBar.
 */
package com.sysazo.local.bike.presentation

import androidx.annotation.LayoutRes

abstract class HiltFragment(@LayoutRes contentLayoutId: Int) :
    SendAnalyticsScreenParamFragment(contentLayoutId) {
    // ActionBarを表示させるかどうか
    open val isActionBarEnabled: Boolean
        get() = false
}
