package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import javax.inject.Inject

class MyDataUseCase @Inject constructor(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val stateRepository: StateRepository,
    private val memberRepository: MemberRepository
) {

    companion object {
        private const val UNREGISTERED_FOLDER = "0"
    }

    /**
     * マイフォルダ一覧を取得.
     */
    suspend fun getMyFolderList(excludeUndefined: Boolean): Result<List<MyFolder>> {
        val result = repository.selectMyFolderAll()
        if (result.isFailure) {
            // A failure without an exception is reported as LocalMyDataSelectException.
            return Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        result.getOrNull()?.let { entityList ->
            val folderList = entityList.map { it.toMyFolder() }
            val sortList = sortMyFolderList(folderList, myFolderSortType)
            return Result.success(
                sortList
                    .toMutableList()
                    .apply {
                        // Folders without an id are dropped before the unclassified folder is
                        // added, so only folders with real ids are sorted and kept.
                        removeIf { it.folderId.isNullOrEmpty() }
                        if (!excludeUndefined) {
                            // 未分類フォルダを先頭に追加
                            val undefinedFolder = MyFolder(
                                folderName = "未分類", folderId = UNREGISTERED_FOLDER
                            )
                            // This is inserted at index 0 after sorting, so it stays first
                            // whatever the sort order is.
                            add(0, undefinedFolder)
                        }
                    }
            )
        }
        // A success with a null list gives an empty list, and the unclassified folder is not added
        // even when excludeUndefined is false.
        return Result.success(emptyList())
    }

    /**
     * マイフォルダ並び順.
     */
    val myFolderSortType: MyFolderSortType
        get() = stateRepository.myFolderSortType

    /**
     * マイスポット並び順.
     */
    val lanraZoSortType: LanraZoSortType
        get() = stateRepository.lanraZoSortType

    /**
     * Home情報を取得.
     */
    suspend fun getMyHome(): Result<MyArea> {
        return repository.getHome()
    }

    /**
     * キーに一致するマイスポットを取得.
     */
    suspend fun getLanraZoByKey(key: String): Result<LanraZo?> {
        val result = repository.getLanraZoByKey(key)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        result.getOrNull()?.let { entity ->
            return Result.success(entity.toLanraZo())
        }
        // The extended data is searched only for plus members, and only after the local lookup
        // found nothing.
        if (!memberRepository.isPlusMember) {
            // 通常会員で見つからなかった = 該当がないので null を返す
            return Result.success(null)
        } else {
            // プラス会員の場合 = 拡張マイデータから検索
            return exRepository.selectLanraZoByKey(key)
        }
    }

    /**
     * マイスポット一覧を取得.
     */
    suspend fun getLanraZoList(folderId: String?): Result<List<LanraZo>> {
        // The return inside onSuccess leaves the whole function, so the code below runs only when
        // the repository call failed. A null entity list yields an empty success.
        repository.getLanraZoAll().onSuccess { entityList ->

            val myFolderList = entityList?.map { it.toLanraZo() } ?: emptyList()
            val sortList = sortLanraZoList(myFolderList, lastLocation, lanraZoSortType)

            // A null folderId returns all spots, and filtering after sorting keeps the sort order.
            return Result.success(
                if (folderId != null) sortList.filter { it.folderId == folderId } else sortList
            )

        }
        return MyDataMergeFailure.createFailure()
    }

    val isEnableExMyData: Boolean
        get() = exRepository.isEnableExMyData()

    val isExMyDataIntroductionClosed: Boolean
        get() = exRepository.isExMyDataIntroductionClosed()

    /**
     * 拡張マイデータを登録.
     */
    @Deprecated(message = "デバッグ機能用")
    suspend fun registerExMyFolderListToServer(myFolderList: List<MyFolder>): Result<Unit> {
        return MyDataMergeFailure.createFailure()
    }
}
