/*
 * Holds one folder record read from JSON, with every field optional; a folder is "ex" when its
 * folderId starts with the prefix, and valid only when id, name and both times are set.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonClass

const val EX_FOLDER_ID_PREFIX = "ex"

@JsonClass(generateAdapter = true)
data class MyFolder(
    val registerTime: String? = null,
    val updateTime: String? = null,
    val folderName: String? = null,
    val isMergeSuccess: Boolean? = null,
    val folderId: String? = null,
    val dispIcon: String? = null,
) {

    /**
     * A null folderId gives false, so that folder counts as normal.
     */
    val isEx: Boolean get() = folderId?.startsWith(EX_FOLDER_ID_PREFIX) == true
    val isNormal: Boolean get() = !isEx

    fun isValid(): Boolean {
        return this.folderId != null && this.folderName != null && this.registerTime != null && this.updateTime != null
    }

}
