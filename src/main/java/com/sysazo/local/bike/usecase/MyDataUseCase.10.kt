package com.sysazo.local.bike.usecase

import app.analytics.AnalyticsLogger
import app.map.control.MapController
import app.util8.toExEntity
import mapper.toExMySpotEntity
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.exception.MyFolderLimitException
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import java.util.Date

class MyDataUseCase(
    private val exRepository: ExLanraZoRepository,
    private val mapStateController: MapController,
) {
    companion object {
        private const val MY_FOLDER_LIMIT = 200
    }

    suspend fun registerExLanraZoToServer(spotList: List<LanraZo>): Result<List<LanraZo>> {
        // 除外はコピーに対して行われ、以降の処理は元のリストを使う
        spotList.toMutableList().removeIf { spot -> spot.key == null }
        // This checks the caller's list, so spots with a null key still count toward this check
        // and the limit check.
        if (spotList.isEmpty()) {
            return MyDataMergeFailure.createMergeFailure()
        }
        val exMyData = getMyExSpotFromServer().getOrElse { return Result.failure(it) }
        // 容量のチェック
        val exLanraZoCount = exMyData.result?.lanraZoList?.size ?: 0
        // Example: with 98 spots on the server and 3 new ones, 101 is rejected if the maximum is
        // 100; a missing server list counts as 0.
        if ((spotList.size + exLanraZoCount) > getExLanraZoMaxCount()) {
            return Result.failure(LanraZoLimitException())
        }
        val serverHeldExLanraZoList = exMyData.result?.lanraZoList?.toMutableList() ?: mutableListOf()
        val serverHeldExFolderList = exMyData.result?.myFolderList?.toMutableList() ?: mutableListOf()
        val newExLanraZoList = spotList.map { spot ->
            val dateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())
            spot.copy(
                registerTime = spot.registerTime ?: dateTime,
                updateTime = spot.updateTime ?: dateTime,
            )
        }
        // The put sends every spot the server already holds plus the new ones, not only the
        // additions.
        serverHeldExLanraZoList.addAll(newExLanraZoList)
        val result = putExLanraZo(newExLanraZoList = serverHeldExLanraZoList, newExMyFolderList = serverHeldExFolderList)
        if (result.isFailure) {
            // Falls back to MyDataMergeException when the failure carries no exception.
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }
        // Spots are stored locally only after the server put succeeds.
        exRepository.insertExLanraZoAll(newExLanraZoList.map { it.toExMySpotEntity() })
        //登録したスポットのマーカー有効設定を追加
        addLanraZoIconMarker(newExLanraZoList, serverHeldExFolderList)
        return Result.success(newExLanraZoList)
    }

    /**
     * フォルダを作成
     *
     * @param folderName フォルダ名
     * @param dispIcon 表示アイコン
     * @param registerTime 登録日時
     * @param lanraZoListInFolder フォルダ内に含まれるスポット
     * @param isMarkerEnabled マーカーを表示するか
     * @return 作成したMyフォルダ
     */
    suspend fun registerExMyFolderToServer(
        folderName: String,
        dispIcon: String,
        registerTime: String?,
        lanraZoListInFolder: List<LanraZo>?,
        isMarkerEnabled: Boolean,
    ): Result<MyFolder> {
        val exMyData = getMyExSpotFromServer().getOrElse { return Result.failure(it) }

        //容量のチェック
        if (lanraZoListInFolder != null
            && ((exMyData.result?.lanraZoList?.size ?: 0) + lanraZoListInFolder.size) > getExLanraZoMaxCount()
        ) {
            return Result.failure(LanraZoLimitException())
        }
        // The elvis applies before the comparison, so a missing list counts as 0 and the 201st
        // folder is refused.
        if (exMyData.result?.myFolderList?.size ?: 0 >= MY_FOLDER_LIMIT) {
            return Result.failure(MyFolderLimitException())
        }
        val exLanraZoList = (exMyData.result?.lanraZoList ?: emptyList()).toMutableList()
        val exMyFolderList = (exMyData.result?.myFolderList ?: emptyList()).toMutableList()

        // An empty id stops the call before anything is sent or stored.
        val newFolderId = generateFolderId(exMyFolderList, MyFolderType.EX)
        if (newFolderId.isEmpty())
            return MyDataMergeFailure.createMergeFailure()

        val dateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())
        // createdAt keeps the caller's time if given, but updatedAt is always the current minute.
        val folder = MyFolder(
            createdAt = registerTime ?: dateTime,
            updatedAt = dateTime,
            folderName = folderName,
            folderId = newFolderId,
            markerId = dispIcon,
        )
        exMyFolderList.add(folder)
        // Spots are moved into the new folder, and their updateTime is always reset to now.
        val updateSpotList = lanraZoListInFolder?.map { spot ->
            spot.copy(
                folderId = newFolderId,
                registerTime = spot.registerTime ?: dateTime,
                updateTime = dateTime,
            )
        }
        if (updateSpotList != null) exLanraZoList.addAll(updateSpotList)
        // サーバーへフォルダ、スポットの追加を行う
        val result = putExLanraZo(newExLanraZoList = exLanraZoList, newExMyFolderList = exMyFolderList)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }
        // フォルダのローカル保存
        exRepository.insertExMyFolder(folder.toExEntity())
        updateSpotList?.map { it.toExMySpotEntity() }
            ?.let { exRepository.insertExLanraZoAll(it) }

        // 新しいフォルダの有効／無効
        if (isMarkerEnabled) {
            folder.folderId?.let { folderId -> addExMyFolderMarkerEnableSetting(listOf(folderId)) }
        }
        // Existing markers are removed before the new icon settings are added below.
        updateSpotList?.forEach { spot ->
            spot.key?.let { key ->
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } ?: run { mapStateController.removeLanraZo(spot)}
        }
        //登録したスポットのマーカー有効設定を追加
        updateSpotList?.let { spotList ->
            addLanraZoIconMarker(spotList, exMyFolderList)
        }
        AnalyticsLogger.logSelectContent("My地点プラス", "My地点プラス_フォルダ追加")
        return Result.success(folder)
    }

}
