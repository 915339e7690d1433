/*
 * Callback the opinion detail view model uses to hand fetched data to its screen.
 */
package com.sysazo.local.bike.presentation.opinion.detail

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface OpinionDetailNavigator : ToolbarNavigator {
    fun loadPage(data: ByteArray?)
}
