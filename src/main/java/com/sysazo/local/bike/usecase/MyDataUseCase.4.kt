package com.sysazo.local.bike.usecase

import app.analytics.AnalyticsLogger
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import app.map.control.MapController

/**
 * My地点やマイフォルダに関する操作のUseCaseです
 */
class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
) {

    companion object

    /**
     * MyExデータから指定された地点やフォルダを削除してサーバーに反映する
     */
    suspend fun deleteExDataToServer(
        deleteSpotList: List<LanraZo>?,
        deleteFolderIdList: List<String>?
    ): Result<Unit> {
        // Empty lists are not rejected here. They pass through and only the server data is
        // rewritten.
        if (deleteSpotList == null && deleteFolderIdList == null) {
            // 削除指定が無い場合は失敗を返す
            return Result.createMergeFailure()
        }

        // MyExデータ取得
        val myData = getMyExSpotFromServer()
        if (myData.isFailure) {
            return Result.failure(myData.exceptionOrNull() ?: MyDataMergeException())
        }

        // A missing list in the server response is treated as empty, so only the remaining entries
        // are sent back.
        val lanraZoList = myData.getOrNull()?.result?.lanraZoList?.toMutableList() ?: mutableListOf()
        val myFolderList = myData.getOrNull()?.result?.myFolderList?.toMutableList() ?: mutableListOf()

        // 削除予定の地点リスト
        val deleteTargetSpotList = mutableListOf<LanraZo>()
        deleteSpotList?.let {
            deleteTargetSpotList.addAll(it)
        }

        // Spots in the deleted folders are collected from the server copy before the folder
        // removal below drops them from lanraZoList.
        lanraZoList.forEach { lanraZo ->
            if (deleteFolderIdList?.contains(lanraZo.folderId) == true) {
                deleteTargetSpotList.add(lanraZo)
            }
        }

        // 地点/地点フォルダの削除
        deleteSpotList?.let {
            it.forEach { deleteTarget ->
                val targetKey = deleteTarget.key

                // keyが存在する場合はkeyが一致する地点を削除
                if (targetKey != null) {
                    lanraZoList.removeIf { it.key == targetKey }
                } else {
                    // A spot without a key is matched with compareLanraZo instead.
                    lanraZoList.removeIf { deleteTarget.compareLanraZo(it) }
                }
            }
        }

        deleteFolderIdList?.let { folderIds ->
            lanraZoList.removeAll { it.folderId in folderIds }
            myFolderList.removeAll { it.id in folderIds }
        }

        // 残りの地点・フォルダをサーバーに反映する
        val result = putExLanraZo(lanraZoList, myFolderList)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }

        // Local records and map markers are removed only after the server update succeeds, so a
        // failed update leaves them in place.
        exRepository.deleteExLanraZo(deleteTargetSpotList)
        deleteTargetSpotList.forEach {
            val key = it.key
            if (key != null) {
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } else {
                mapStateController.removeLanraZo(it)
            }
        }

        // An empty folder list skips the local folder deletion, the selection update and the
        // folder analytics event.
        if (!deleteFolderIdList.isNullOrEmpty()) {
            // ローカルデータの削除
            exRepository.deleteExMyFolder(deleteFolderIdList)
            // 地点マップフォルダの選択解除
            val spotFolderListEnable = mapSettingUseCase.getLanraZoFolderListEnable().toMutableList()
            // Only the Ex folder selection loses the deleted IDs. The normal list is written back
            // unchanged.
            val spotExFolderListEnable = mapSettingUseCase.getExLanraZoFolderListEnable().toMutableList()
            spotExFolderListEnable.removeAll(deleteFolderIdList)
            mapSettingUseCase.setLanraZoFolderListEnable(spotFolderListEnable, spotExFolderListEnable)

            AnalyticsLogger.logSelectContent(
                "My\u5730\u70b9\u30d7\u30e9\u30b9",
                "My\u5730\u70b9\u30d7\u30e9\u30b9_\u30d5\u30a9\u30eb\u30c0\u524a\u9664"
            )
        }
        if (deleteTargetSpotList.isNotEmpty()) {
            AnalyticsLogger.logSelectContent(
                "My\u5730\u70b9\u30d7\u30e9\u30b9",
                "My\u5730\u70b9\u30d7\u30e9\u30b9_\u5730\u70b9\u524a\u9664"
            )
        }
        return Result.success(Unit)
    }

    /**
     * 自宅地点の登録を削除する
     */
    suspend fun deleteMyHomeToServer(): Result<MyDataMergeResult> {
        return try {
            // MyDataAPIを利用し自宅地点を削除
            val result = repository.updateMyDataCoroutineSafe(
                myhome = null,
                lanraZoList = null,
                myResortList = null,
                myFolderList = null,
                removeSpotIdList = null,
                myHomeDelete = true
            )
            when {
                result.isFailure -> return result
                // A successful call still fails unless the server confirms the home deletion.
                result.getOrNull()?.isMyhomeDeleteResult != true -> {
                    return Result.failure(MyDataMergeException())
                }
            }

            // ローカルデータベースからも自宅地点を消す
            val deleteHome = repository.deleteHome()
            if (deleteHome.isFailure) {
                return Result.failure(deleteHome.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            // The home name is reset only after both the server and the local deletion succeed.
            RouteSpotName.MyHome.encryptedNameInit(null)

            // 地図に設定している自宅地点を削除
            mapStateController.resetLocation()
            analyticsUserPropertyUseCase.updateAll()

            result
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
