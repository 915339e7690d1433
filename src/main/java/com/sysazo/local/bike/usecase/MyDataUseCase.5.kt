package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import java.util.Date
import app.map.control.MapController
import app.util8.toExEntity

class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase
) {

    companion object

    /**
     * フォルダ削除&マイスポット削除
     *
     * @param deleteSpotList 削除するマイスポット
     * @param deleteFolderList 削除するフォルダ
     * @return 成功可否
     */
    suspend fun deleteLanraZoFolderToServer(
        deleteSpotList: List<LanraZo>?,
        deleteFolderList: List<MyFolder>?
    ): Result<MyDataMergeResult> {
        // 削除対象のマイスポットを収集
        val deleteList = mutableListOf<LanraZo>()

        // 指定されたマイスポットを削除対象に追加
        deleteSpotList?.let { deleteList.addAll(it) }

        // フォルダ指定による削除対象マイスポットの取得
        if (deleteFolderList != null) {
            // 削除対象フォルダIDリスト
            val deleteFolderIdList = mutableListOf<String>()
            // Folders without an id are skipped, so their spots are neither looked up nor deleted.
            deleteFolderList.forEach { myFolder ->
                myFolder.folderId?.let { deleteFolderIdList.add(it) }
            }

            // フォルダ指定による削除対象マイスポットの取得、及び削除対象マイスポット収集
            deleteFolderIdList.forEach { folderId ->
                getLanraZoList(folderId).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataSelectException())
                }.onSuccess {
                    it?.let { lanraZoList -> deleteList.addAll(lanraZoList) }
                }
            }
        }
        // Spots named directly and spots found in the deleted folders go to the server in one
        // request. On failure nothing local has changed yet.
        val mergedResult = repository.updateMyDataCoroutineSafe(
            deleteSpotList = deleteList.toList(),
            deleteFolderList = deleteFolderList
        ).onFailure { error ->
            return Result.failure(error)
        }

        // Used as flags. Each is set only once the server returned that result list and its local
        // delete succeeded.
        var deleteLanraZoSuccess: Unit? = null
        var deleteMyFoldSuccess: Unit? = null

        // マイデータの削除結果が取得できたらローカルのマイデータに反映
        mergedResult.getOrNull()?.let {

            // マイデータ個別削除
            it.deleteLanraZoResultList?.let { lanraZoList ->
                val deleteLanraZoIdList = mutableListOf<String>()
                lanraZoList.forEach { lanraZo ->
                    lanraZo.key?.let { key -> deleteLanraZoIdList.add(key) }
                }
                // Local rows are deleted before markers are removed, so a local failure leaves the
                // map unchanged. Spots without a key are skipped.
                repository.deleteLanraZo(deleteLanraZoIdList).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataUpdateException())
                }
                // Only markers of the normal folder type are removed here.
                deleteLanraZoIdList.forEach { mapStateController.removeFolderMarker(it, MyFolderType.NORMAL) }
                deleteLanraZoSuccess = Unit
            }

            // マイフォルダ個別削除
            it.deleteMyFolderResultList?.let { myFolderList ->
                val deleteMyFolderIdList = mutableListOf<String>()
                myFolderList.forEach { myFolder ->
                    myFolder.folderId?.let { key -> deleteMyFolderIdList.add(key) }
                }
                // Runs only after spot deletion succeeded. A spot failure returns early and leaves
                // the folders in place locally.
                repository.deleteMyFolder(deleteMyFolderIdList).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataUpdateException())
                }
                deleteMyFoldSuccess = Unit
            }

        }

        // A server success with neither result list still counts as a failure, so nothing local or
        // on the map is changed past this point.
        if (deleteLanraZoSuccess == null && deleteMyFoldSuccess == null) {
            return MyDataMergeFailure.createMergeFailure()
        }

        // ローカル表示マップ更新
        if(deleteFolderList != null){
            val deleteIdList = deleteFolderList.mapNotNull { it.folderId }

            // マイデータの通常フォルダの削除
            val lanraZoFolderListEnable = mapSettingUseCase.getLanraZoFolderListEnable().toMutableList().apply {
                // This removes every occurrence of each deleted folder id from the enabled list.
                removeAll(deleteIdList)
            }
            // The Ex list is passed back unchanged because the setter stores both lists together.
            val exLanraZoFolderListEnable = mapSettingUseCase.getExLanraZoFolderListEnable()
            mapSettingUseCase.setLanraZoFolderListEnable(lanraZoFolderListEnable, exLanraZoFolderListEnable)
        }

        return mergedResult
    }

    /**
     * スポット履歴削除
     *
     * @param historyList 削除対象とするスポット履歴リスト
     * @return 成功可否
     */
    suspend fun deleteSpotHistoryToServer(historyList: List<SpotHistory>): Result<MyDataMergeResult> {
        val mergedResult = repository.updateMyDataCoroutineSafe(
            spotHistoryList = historyList
        ).onFailure { error ->
            return Result.failure(error)
        }

        // スポット履歴の削除結果を取得し、スポット履歴をローカルから削除
        mergedResult.getOrNull()?.let {
            // Only histories with isMergeSuccess == true and a key are deleted locally. A missing
            // result or list counts as a failure.
            it.editSpotHistoryResultList?.let { spotHistoryList ->
                repository.deleteSpotHistory(spotHistoryList.filter { history -> history.isMergeSuccess == true }
                    .mapNotNull { history ->
                        history.key
                    })
            } ?: return Result.failure(Exception("my data merge error"))
        } ?: return Result.failure(Exception("my data merge error"))

        return mergedResult
    }

    /**
     * ExFolder編集
     */
    suspend fun editExMyFolder(
        folderId: String,
        newFolderName: String,
        newDispIcon: String
    ): Result<MyFolder> {
        // Ex通常共有マイデータを取得
        val result = getMyExSpotFromServer()
        // The current server data is fetched first because putExLanraZo sends whole lists.
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }

        // 取得したマイデータから必要なデータを取得
        val exMyDataResult = result.getOrNull()?.result
        val currentExLanraZoList: List<LanraZo> = exMyDataResult?.lanraZoList ?: emptyList()
        // This is a mutable copy, so the edited folder can be swapped in. The edited folder ends
        // up last in the list sent.
        val currentMyExFolderList: MutableList<MyFolder> =
            exMyDataResult?.myFolderList?.toMutableList() ?: mutableListOf()

        // 編集対象のフォルダ
        val targetFolder = currentMyExFolderList.firstOrNull { folder -> folder.folderId == folderId }
            ?: return MyDataMergeFailure.createMergeFailure()

        // 編集後のフォルダ
        val updateMyFolder = targetFolder.copy(
            updateDate = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date()),
            folderName = newFolderName,
            dispIcon = newDispIcon
        )

        // 取得したフォルダリストから編集対象のフォルダを削除
        currentMyExFolderList.removeIf { folder -> folder.folderId  == folderId }
        // 編集後のフォルダを追加
        currentMyExFolderList.add(updateMyFolder)

        // 更新
        val updateResult: Result<Unit> = putExLanraZo(
            newExLanraZoList = currentExLanraZoList,
            newExMyFolderList = currentMyExFolderList
        )

        // 更新結果処理
        if (!updateResult.isSuccess) {
            return Result.failure(updateResult.exceptionOrNull() ?: MyDataMergeException())
        }

        // ローカルにキャッシュしたマイフォルダを反映
        val myFolderEntity = updateMyFolder.toExEntity()
        // The local cache is updated only after the server update succeeded.
        exRepository.updateExMyFolder(myFolderEntity)

        // ローカルにキャッシュしたマイスポットを反映
        val targetLanraZoList = currentExLanraZoList.filter { lanraZo ->
            lanraZo.folderId == folderId
        }

        // Spots with a key lose their marker by key, and keyless spots are removed by object. All
        // of them are then re-added with the edited folder's icon.
        targetLanraZoList.forEach { lanraZo ->
            lanraZo.key?.let { key ->
                // マーカー削除
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } ?:  mapStateController.removeLanraZo(lanraZo)
        }
        // ピンの再表示
        addLanraZoIconMarker(targetLanraZoList, currentMyExFolderList)

        return Result.success(updateMyFolder)
    }

}
