/*
 * Builds ExMyFolderEntity or MyFolderEntity from the same MyFolder fields; the two functions
 * differ only in target type.
 */
package app.util8

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.infra.database.mydata.data.ExMyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity

/**
 * A null folderId becomes an empty string in both entities, so a missing id and an empty id look
 * the same once stored.
 */
fun MyFolder.toExEntity(): ExMyFolderEntity {
    return ExMyFolderEntity(
        registerTime = registerTime,
        updateTime = updateTime,
        folderName = folderName,
        isMergeSuccess = isMergeSuccess,
        folderId = folderId ?: "",
        dispIcon = dispIcon,
    )
}

fun MyFolder.toEntity(): MyFolderEntity {
    return MyFolderEntity(
        registerTime = registerTime,
        updateTime = updateTime,
        folderName = folderName,
        isMergeSuccess = isMergeSuccess,
        folderId = folderId ?: "",
        dispIcon = dispIcon,
    )
}
