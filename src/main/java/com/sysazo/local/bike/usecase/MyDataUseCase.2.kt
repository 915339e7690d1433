package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import java.util.Date

/**
 * マイデータのユースケース
 */
class MyDataUseCase constructor(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val applicationSettingUseCase: ApplicationSettingUseCase
) {

    /**
     * 拡張マイスポットのデータを保存する
     * @param newExLanraZoList 拡張マイスポットのデータ
     * @param newExMyFolderList 拡張マイスポットのフォルダデータ
     * @return 拡張マイスポットのデータ保存結果
     */
    private suspend fun putExLanraZo(
        newExLanraZoList: List<LanraZo>,
        newExMyFolderList: List<MyFolder>
    ): Result<Unit> {
        // One timestamp is shared, so every spot and folder lacking a time gets the same value;
        // existing times are kept.
        val defaultUpdateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())

        // 登録日時の設定
        val newExLanraZo: List<LanraZo> = newExLanraZoList.map { spot ->
            spot.copy(
                registerTime = spot.registerTime ?: defaultUpdateTime,
                updateTime = spot.updateTime ?: defaultUpdateTime
            )
        }
        val newExMyFolder: List<MyFolder> = newExMyFolderList.map { folder ->
            folder.copy(
                registerTime = folder.registerTime ?: defaultUpdateTime,
                updateTime = folder.updateTime ?: defaultUpdateTime
            )
        }

        // A failed URL request and a null URL both end as a merge failure, and the request's own
        // error is dropped.
        val url = exRepository.getExLanraZoPutUrl().getOrNull()?.url
        return if (url != null) {
            exRepository.putExLanraZo(url, createPutExMyData(newExLanraZo, newExMyFolder))
        } else {
            createMergeFailure()
        }
    }

    /**
     * 拡張マイスポットのデータ登録可否をチェックする
     * @param newSpotListSize 追加するデータ件数
     */
    suspend fun canAddExLanraZo(newSpotListSize: Int): Result<Boolean> {
        exRepository.selectLanraZoAll().let {
            return if (it.isSuccess) {
                val exLanraZoListSize = it.getOrNull()?.size
                if (exLanraZoListSize != null) {
                    // The limit is inclusive: 3 stored plus 2 new is allowed when exLanraZoMaxCount
                    // is 5.
                    val allDataSize = newSpotListSize + exLanraZoListSize
                    Result.success(allDataSize <= exLanraZoMaxCount)
                } else {
                    // A success holding null has no exception, so it becomes MyDataMergeException.
                    Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
                }
            } else {
                Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
            }
        }
    }

    /**
     * 拡張マイフォルダのデータ登録可否をチェックする
     */
    suspend fun canAddExMyFolder(): Result<Boolean> =
        exRepository.selectExMyFolderAll().let {
            if (it.isSuccess) {
                val exMyFolderCount = it.getOrNull()?.size
                if (exMyFolderCount != null) {
                    // This checks room for one more folder: 199 stored allows it, 200 does not.
                    Result.success(exMyFolderCount < 200)
                } else {
                    Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
                }
            } else {
                Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
            }
        }

    /**
     * 検索履歴のデータをサーバーに登録する
     * @param history 検索履歴のデータ
     * @return マージした検索履歴データ
     */
    suspend fun addSpotHistoryToServer(history: SpotHistory): Result<MyDataMergeResult> {
        // The searched-spot flag is saved before any check, so it is set even when the history is
        // rejected below.
        applicationSettingUseCase.saveSearchedSpot(true)

        // A null or empty name fails here, before the history list or the server is touched.
        if (history.name.isNullOrEmpty()) {
            return Result.failure(Throwable("nothing spot name"))
        }

        // 検索履歴を取得（失敗したらエラー）
        val historyList =
            getHistoryList().let { historyList ->
                if (historyList.isSuccess) {
                    historyList.getOrNull()
                } else {
                    return Result.failure(historyList.exceptionOrNull() ?: MyDataMergeException())
                }
            }

        // スポットコードで一致する現在の履歴のデータを取得
        val duplicateSpotHistoryList =
            history.spotCode()?.let { spotCode -> historyList?.filter { it.spotCode() == spotCode } }
                ?: historyList?.filter { it.lat == history.lat && it.lon == history.lon && it.name == history.name }

        // サーバーにマイデータをマージする（転送と追加時に履歴の重複削除を依頼）
        repository.updateMyDataCoroutineSafe(
            addSpotHistoryList = listOf(history),
            deleteSpotHistoryList = duplicateSpotHistoryList
        ).let { mergeResult ->
            if (mergeResult.isSuccess) {
                // Only a result entry with the same name and isMergeSuccess true counts; a missing
                // result or no such entry ends at the final failure.
                mergeResult.getOrNull()?.let { result ->
                    result.editSpotHistoryResultList?.firstOrNull { it.name == history.name && it.isMergeSuccess == true }
                        ?.let { addResult ->
                            duplicateSpotHistoryList?.map { it.key }?.filterNotNull()
                                ?.let { deleteList ->
                                    repository.deleteSpotHistory(deleteList).apply {
                                        // Stale local duplicates are deleted before the insert; if
                                        // the delete fails, the insert is skipped and that error
                                        // is returned.
                                        if (isFailure) {
                                            return Result.failure(
                                                exceptionOrNull() ?: LocalMyDataUpdateException()
                                            )
                                        }
                                    }
                                }

                            repository.insertSpotHistory(addResult).apply {
                                if (isFailure) {
                                    return Result.failure(
                                        exceptionOrNull() ?: LocalMyDataUpdateException()
                                    )
                                }
                            }
                            return createMergeFailure()
                        }
                }
            } else {
                // A failed server merge is passed through as it is.
                return mergeResult
            }
        }
        return createMergeFailure()
    }

    private fun sortLanraZoList(
        list: List<LanraZo>,
        currentPosition: Coord,
        sortType: LanraZoSortType
    ): List<LanraZo> {
        return when (sortType) {
            // sortedBy is stable and puts null keys first; sortedByDescending puts them last.
            LanraZoSortType.REGISTER_TIME_ASC -> list.sortedBy { it.registerTime }
            LanraZoSortType.UPDATE_TIME_DESC -> list.sortedByDescending { it.updateTime }
            LanraZoSortType.DISTANCE -> list.sortedBy { currentPosition.distanceTo(it.coord()) }
            // Names compare by String natural order, not locale collation.
            LanraZoSortType.NAME -> list.sortedBy { it.name }
        }
    }

    private fun sortMyFolderList(list: List<MyFolder>, sortType: MyFolderSortType): List<MyFolder> {
        return when (sortType) {
            MyFolderSortType.REGISTER_TIME_ASC -> list.sortedBy { it.registerTime }
            MyFolderSortType.UPDATE_TIME_DESC -> list.sortedByDescending { it.updateTime }
            MyFolderSortType.NAME -> list.sortedBy { it.name }
        }
    }

    companion object
}
