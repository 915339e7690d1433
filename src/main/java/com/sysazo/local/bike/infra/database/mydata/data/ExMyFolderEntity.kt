/*
 * Holds one folder record and turns it into a MyFolder through toMyFolder.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.MyFolder

/**
 * folderId is the only property without a default, so every instance needs one. The other five may
 * be left null.
 */
class ExMyFolderEntity(
        val folderId: String,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val folderName: String? = null,
    val isMergeSuccess: Boolean? = null,
    val dispIcon: String? = null
) {
    fun toMyFolder() = MyFolder(
        registerTime = registerTime,
        updateTime = updateTime,
        folderName = folderName,
        isMergeSuccess = isMergeSuccess,
        folderId = folderId,
        dispIcon = dispIcon
    )
}
