/*
 * Toolbar view model for the touring note screen, set up with the close menu for the given
 * navigator.
 */
package com.sysazo.local.bike.presentation.touringnote

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

class TouringNoteWebViewViewModel(
    navigator: ToolbarNavigator?
) : ToolbarViewModel(navigator, R.menu.menu_close)
