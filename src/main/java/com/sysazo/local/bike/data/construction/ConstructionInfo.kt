/*
 * Construction notice: affected road IDs and names, plus optional link text and URL.
 */
package com.sysazo.local.bike.data.construction

data class ConstructionInfo(
    val roadIds: List<String>?,
    val roadNames: List<String>?,
    val textlinkText: String?,
    val textlinkUrl: String?
) {
    /**
     * False when roadNames is null; true only on an exact match of that one road name.
     */
    val isWebViewDialog: Boolean
        get() = roadNames?.contains("首都６号三郷線") ?: false
}
