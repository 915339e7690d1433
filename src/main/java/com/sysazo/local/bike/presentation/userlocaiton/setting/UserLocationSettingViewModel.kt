/*
 * Toolbar view model for the setting screen that forwards toolbar events to the given navigator
 * and shows the store menu.
 */
package com.sysazo.local.bike.presentation.userlocaiton.setting

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

class UserLocationSettingViewModel(
    navigator: ToolbarNavigator?
) : ToolbarViewModel(navigator, R.menu.menu_store)
