/*
 * Mirrors ExMyFolderEntity property for property and maps to MyFolder in the same way.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.MyFolder

class MyFolderEntity(
        val folderId: String,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val folderName: String? = null,
    val isMergeSuccess: Boolean? = null,
    val dispIcon: String? = null
) {
    /**
     * All six properties are passed, so folderId, which is required here, always arrives non-null.
     */
    fun toMyFolder() = MyFolder(
        registerTime = registerTime,
        updateTime = updateTime,
        folderName = folderName,
        isMergeSuccess = isMergeSuccess,
        folderId = folderId,
        dispIcon = dispIcon
    )
}
