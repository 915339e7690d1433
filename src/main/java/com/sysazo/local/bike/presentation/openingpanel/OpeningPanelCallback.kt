/*
 * Contract the opening panel uses to close itself or open a URL.
 */
package com.sysazo.local.bike.presentation.openingpanel

interface OpeningPanelCallback {
    fun closePanel()
    fun accessUrl(url: String)
}
