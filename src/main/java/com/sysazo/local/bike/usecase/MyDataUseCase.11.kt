package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.exception.MyFolderLimitException
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import com.sysazo.local.bike.usecase.MyDataMergeFailure
import util.toEntity
import util.toMySpotEntity

/**
 * Registers folders and spots on the server through the repository, then mirrors the merged
 * results into the local DB.
 */
class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
) {
    companion object

    /**
     * フォルダを上書き保存する.
     *
     * @param myFolderList 保存するフォルダリスト
     */
    @Deprecated(message = "デバッグ機能用")
    suspend fun registerMyFolderListToServer(
        myFolderList: List<MyFolder>,
    ): Result<MyDataMergeResult> {
        // マージ内容を取得
        val myDataResult = repository.getMyDataCoroutineSafe()
        if (myDataResult.isFailure) {
            // A failure that carries no exception is reported as MyDataMergeException, so callers
            // always get a throwable.
            return Result.failure(myDataResult.exceptionOrNull() ?: MyDataMergeException())
        }

        val result = repository.updateMyDataCoroutineSafe(
            myFolderList = myFolderList
        )
        if (result.isFailure) {
            return result
        } else {
            val myFolderResultList = result.getOrNull()?.editMyFolderResultList
                ?: return MyDataMergeFailure.createMergeFailure()

            // マージ結果を判別.
            val mergeSuccessFolderList = myFolderResultList.filter {
                // isMergeSuccess is compared with true, so a null flag counts as not merged.
                it.isMergeSuccess == true
            }
            val myFolderEntityList = mergeSuccessFolderList.map {
                it.toEntity()
            }

            // ローカルDBにフォルダ追加.
            val localInsertResult = repository.insertMyFolderAll(myFolderEntityList)

            // マーカー表示設定を追加.
            myFolderList.forEach { result ->
                result.folderName?.let { folderName ->
                    addMyFolderMarkerEnableSetting(folderName, mergeSuccessFolderList)
                }
            }

            // Result返却.
            return if (localInsertResult.isFailure) {
                // Marker settings are already added at this point, yet a local insert failure
                // still replaces the server result.
                Result.failure(localInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            } else {
                result
            }
        }
    }

    /**
     * マイスポットをフォルダごと上書き保存する.
     *
     * @param folderName    保存するフォルダ名
     * @param spotListInFolder  フォルダに含まれるスポット一覧
     * @param isMarkerEnabled マーカー表示フラグ
     */
    suspend fun registerMyFolderToServer(
        folderName: String,
        dispIcon: String,
        spotListInFolder: List<LanraZo>?,
        isMarkerEnabled: Boolean
    ): Result<MyDataMergeResult> {
        // 既存データの件数
        val isExistFolderSpot = (spotListInFolder?.size ?: 0) >= 2

        // マージ内容を取得
        val historyResultList =
            repository.getMyDataCoroutineSafe().run {
                // マージ内容の取得失敗
                if (this.isFailure) return Result.failure(
                    exception = this.exceptionOrNull() ?: MyDataMergeException()
                )
                this.getOrNull()
            }
        val currentFolderList: List<MyFolder>? = historyResultList?.myFolderList

        // フォルダを保存時に追加した場合,500点を超えてはいけない.
        spotListInFolder?.let {
            val historyResultSpotSize: Int = (historyResultList?.lanraZoList?.size ?: 0)
            // The existing and new spot counts together may not exceed 500, e.g. 498 + 3 = 501
            // fails, while 497 + 3 = 500 passes.
            if (historyResultSpotSize + spotListInFolder.size > 500) {
                return Result.failure(LanraZoLimitException())
            }
        }

        // フォルダ最大件数を超えるとエラー.既存フォルダ数を計算.
        val folderCount = historyResultList?.myFolderList?.count {
            // Folders whose id is "0" do not count toward the folder limit.
            it.folderId != "0"
        } ?: 0
        // With 20 counted folders no request is sent.
        if (folderCount >= 20) return Result.failure(MyFolderLimitException())

        // フォルダID生成.
        val folderId = generateFolderId(currentFolderList, MyFolderType.NORMAL)
        // An empty generated id stops the request and returns a merge failure.
        if (folderId.isEmpty()) {
            return MyDataMergeFailure.createMergeFailure()
        }

        // APIリクエストする.
        val myFolderList = listOf(
            MyFolder(
                folderId = folderId,
                folderName = folderName,
                dispIcon = dispIcon
            )
        )
        val myFolderReqList: List<LanraZo>? = spotListInFolder?.map {
            // Every spot is moved into the newly generated folder before sending.
            it.copy(folder = folderId)
        }
        val result = repository.updateMyDataCoroutineSafe(
            lanraZoList = myFolderReqList,
            myFolderList = myFolderList
        )
        if (result.isFailure) return result

        // マージ結果を判別.
        val myFolderResultList = result.getOrNull()?.editMyFolderResultList
            ?: return MyDataMergeFailure.createMergeFailure()

        // マージ成功を検索します
        val mergeSuccessFolder = myFolderResultList.firstOrNull {
            // The merged folder is matched by name, not by id, so it must equal the requested
            // folderName.
            it.folderName == folderName && it.isMergeSuccess == true
        } ?: return MyDataMergeFailure.createMergeFailure()

        if (isMarkerEnabled) {
            addMyFolderMarkerEnableSetting(folderName, listOf(mergeSuccessFolder))
        }

        // ローカルDBにフォルダ追加.
        if (!isExistFolderSpot) {
            // With zero, one or no spots the folder is written locally; two or more skip local
            // writes and rely on the server sync below.
            val localInsertResult = repository.insertMyFolder(mergeSuccessFolder.toEntity())
            if (localInsertResult.isFailure) {
                return Result.failure(
                    localInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException()
                )
            }
        }

        // マージ結果からスポットを抽出. ローカルDBにスポット追加.
        val lanraZoResultList = result.getOrNull()?.editLanraZoResultList
        if (lanraZoResultList != null) {
            val saveSpotFolderList = spotListInFolder?.map {
                it.name
            }

            val mergeSuccessSpotList = lanraZoResultList.filter {
                // Spots are matched by name; a null spot list matches nothing.
                saveSpotFolderList?.contains(it.name) ?: false && it.isMergeSuccess == true
            }
            // フォルダにスポットが含まれていない場合
            if (!isExistFolderSpot) {
                val localSpotInsertResult = repository.insertLanraZoAll(
                    lanraZoList = mergeSuccessSpotList.map { it.toMySpotEntity() }
                )
                if (localSpotInsertResult.isFailure) {
                    return Result.failure(
                        localSpotInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException()
                    )
                }
                addLanraZoIconMarker(mergeSuccessSpotList, listOf(mergeSuccessFolder))
            }
        }

        if (!isExistFolderSpot) {
            return result
        } else {
            // 既存フォルダにスポットを追加した時はサーバーのマイデータと同期する
            val syncResult = syncMyDataFromServer()
            if (syncResult.isFailure) {
                return Result.failure(
                    syncResult.exceptionOrNull() ?: MyDataMergeException()
                )
            }
            return result
        }
    }

}
