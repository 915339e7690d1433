/*
 * Actions the help view model asks its host screen to perform.
 */
package com.sysazo.local.bike.presentation.help

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface HelpTopNavigator : ToolbarNavigator {
    fun showAboutThisApp()
    fun showLicense()
    fun showWebView(url: String)
}
