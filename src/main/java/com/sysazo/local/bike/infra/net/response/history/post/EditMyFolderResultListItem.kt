package com.sysazo.local.bike.infra.net.response.history.post

import com.squareup.moshi.JsonClass

/**
 * 編集結果リスト項目.
 */
@JsonClass(generateAdapter = true)
data class EditMyFolderResultListItem (
    val registerTime: String? = null,
    val updateTime: String? = null,
    val folderName: String? = null,
    val isMergeSuccess: Boolean? = null,
    val folderId: String? = null
)
