/*
 * Navigator that adds loading a page with optional post data to toolbar navigation.
 */
package com.sysazo.local.bike.presentation.opinion

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface OpinionNavigator : ToolbarNavigator {
    fun loadPageWithPost(data: ByteArray?)
}
