package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException

class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository
) {
    companion object

    suspend fun canAddMyFolder(): Result<Boolean> {
        val myFolderResult = repository.selectMyFolderAll()
        if (myFolderResult.isFailure) {
            return Result.failure(myFolderResult.exceptionOrNull() ?: MyDataMergeException())
        }
        // The folder with id "0" does not count towards the folder limit
        val myFolderEntityList = myFolderResult.getOrNull()?.filterNot { folder ->
            folder.folderId == "0"
        } ?: return Result.failure(myFolderResult.exceptionOrNull() ?: MyDataMergeException())
        // Strictly fewer than 20 other folders: with 19, one more may be added.
        return Result.success(myFolderEntityList.size < 20)
    }

    suspend fun canAddLanraZo(newSpotListSize: Int): Result<Boolean> {
        val allLanraZo = repository.getLanraZoAll()
        if (allLanraZo.isFailure) {
            return Result.failure(allLanraZo.exceptionOrNull() ?: MyDataMergeException())
        }
        // A successful result holding null is also reported as a failure.
        val allLanraZoSize = allLanraZo.getOrNull()?.size ?: return Result.failure(allLanraZo.exceptionOrNull() ?: MyDataMergeException())
        // The limit of 500 includes the spots being added: 498 existing plus 2 new is allowed,
        // plus 3 is not.
        return Result.success(allLanraZoSize + newSpotListSize <= 500)
    }

    suspend fun clearExMyDataFromDB(): Result<Unit> {
        // Both deletes are attempted even if the first fails.
        val clearLanraZoResult = exRepository.deleteExLanraZoAll()
        val clearMyFolderResult = exRepository.deleteExMyFolderAll()
        return if (clearLanraZoResult.isSuccess && clearMyFolderResult.isSuccess) {
            Result.success(Unit)
        } else Result.failure(LocalMyDataUpdateException())
    }

    /**
     * Every delete runs even if an earlier one fails, so as much as possible is cleared. Any
     * failure becomes one LocalMyDataUpdateException and the original cause is dropped.
     */
    suspend fun clearMyDataFromDB(): Result<Any?> {
        val clearLanraZoResult = repository.deleteLanraZoAll()
        val clearMyFolderResult = repository.deleteMyFolderAll()
        val clearSpotHistoryResult = repository.deleteSpotHistoryAll()
        val clearMyArea = repository.deleteMyAreaAll()
        val clearExMy = clearExMyDataFromDB()
        return if (clearLanraZoResult.isSuccess && clearMyFolderResult.isSuccess && clearSpotHistoryResult.isSuccess && clearMyArea.isSuccess && clearExMy.isSuccess) {
            Result.success(null)
        } else Result.failure(LocalMyDataUpdateException())
    }

    fun createExUndefinedFolder(): MyFolder {
        return MyFolder(folderName = "未分類", folderId = "0".addExFolderIdPrefix())
    }
}
