/*
 * Callbacks the about-screen view model uses to reach its host, beyond toolbar navigation.
 */
package com.sysazo.local.bike.presentation.aboutapp

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface AboutThisAppNavigator : ToolbarNavigator {

    fun snackMessage(message: String)

    fun showDebugPage()
}
