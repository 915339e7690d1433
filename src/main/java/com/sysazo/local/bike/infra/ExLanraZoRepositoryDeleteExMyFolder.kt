/*
 * Deletes folders one id at a time; a failure stops the loop inside runCatching.
 */
package com.sysazo.local.bike.infra

suspend fun ExLanraZoRepository.deleteExMyFolder(folderIdList: List<String>) = runCatching {
    folderIdList.forEach { folderId ->
        db.exMyFolder().delete(folderId)
    }
}
