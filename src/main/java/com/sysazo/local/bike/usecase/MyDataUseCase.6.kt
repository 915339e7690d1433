package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import java.util.Date
import app.map.control.MapController
import mapper.toExMySpotEntity

class MyDataUseCase(
    private val exRepository: ExLanraZoRepository,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase
) {

    /**
     * お気に入りフォルダ情報を編集し、サーバーへ送信する
     * @param newFolderName 変更後のフォルダ名
     * @param newDispIcon   変更後のアイコンの種類
     * @param oldFolder     変更フォルダ
     */
    suspend fun editMyFolderToEx(
        newFolderName: String,
        newDispIcon: String,
        oldFolder: MyFolder
    ): Result<MyFolder> {
        // A folder with no ID fails at once, without any server call.
        val oldFolderId = oldFolder.folderId
            ?: return MyDataMergeFailure.createMergeFailure()
        // 変更フォルダ配下のお気に入り情報の取得
        val oldMyFolderSpotListRet = getLanraZoList(oldFolderId)
        if (oldMyFolderSpotListRet.isFailure) {
            val exception = oldMyFolderSpotListRet.exceptionOrNull()
            // A failed Result always holds an exception; the fallback only satisfies the nullable
            // type.
            return Result.failure(exception ?: MyDataMergeException())
        }
        // 新しいフォルダ名、アイコンの種類、旧お気に入り詳細情報一覧をサーバーへ送信
        val registerTime = oldFolder.registerTime
        val lanraZoList = oldMyFolderSpotListRet.getOrNull()
        // The new folder keeps the old folder's map visibility setting.
        val isDisp = mapSettingUseCase.lanraZoFolderListEnable.contains(oldFolderId)

        // The new folder is registered before the old one is deleted, so a failed register leaves
        // the old folder intact. A failed delete still returns failure even though the new folder
        // already exists.
        val registerRet = registerExMyFolderToServer(
            newFolderName = newFolderName,
            newDispIcon = newDispIcon,
            registerTime = registerTime,
            spotList = lanraZoList,
            isDisp = isDisp
        )
        if (registerRet.isFailure) {
            return registerRet
        }

        // 旧お気に入り情報の削除
        val deleteResultRet = deleteLanraZoFolderToServer(myFolderList = listOf(oldFolder))
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        return registerRet
    }

    /**
     * 非会員用お気に入りフォルダ情報を編集し、サーバーへ送信する
     * @param newFolderName 変更後のフォルダ名
     * @param newDispIcon   変更後のアイコンの種類
     * @param oldFolderId      変更フォルダID
     */
    suspend fun editExMyFolderToNormal(
        newFolderName: String,
        newDispIcon: String,
        oldFolderId: String,
    ): Result<MyFolder?> {
        // 変更フォルダ配下のお気に入り情報の取得
        val oldMyFolderSpotListRet = getExLanraZoList(oldFolderId)
        if (oldMyFolderSpotListRet.isFailure) {
            val exception = oldMyFolderSpotListRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // 会員用フォルダの登録用情報の作成
        val lanraZoList = oldMyFolderSpotListRet.getOrNull()
        val isDisp = mapSettingUseCase.exLanraZoFolderListEnable.contains(
            oldFolderId
        )

        // 新しいフォルダ名、アイコンの種類、旧お気に入り詳細情報一覧をサーバーへ送信
        val registerMyDataResultRet = registerMyFolderToServer(
            newFolderName = newFolderName,
            newDispIcon = newDispIcon,
            spotList = lanraZoList,
            isDisp = isDisp
        )
        if (registerMyDataResultRet.isFailure) {
            val exception = registerMyDataResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // 旧お気に入り情報の削除
        val deleteResultRet = deleteExDataToServer(
            exFolderIds = listOf(oldFolderId)
        )
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // This succeeds with null when the server returns no edited folder.
        val folder = registerMyDataResultRet.getOrNull()?.editMyFolderResultList?.firstOrNull()
        return Result.success(folder)
    }

    /**
     * お気に入り詳細情報を編集し、サーバーへ送信する
     * @param editedSpotList 編集済みお気に入り詳細情報
     */
    suspend fun editExLanraZoToServer(editedSpotList: List<LanraZo>): Result<List<LanraZo>> {
        // サーバーから取得し直す
        val serverSpotListRet = getMyExSpotFromServer()
        if (serverSpotListRet.isFailure) {
            val exception = serverSpotListRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        val serverSpotList = serverSpotListRet.getOrNull()?.result?.lanraZoList ?: emptyList()
        val serverFolderList = serverSpotListRet.getOrNull()?.result?.myFolderList ?: emptyList()

        val editedExSpotList = editedSpotList.map {
            // Every edited spot's registerTime is overwritten with the current time at minute
            // resolution before matching and saving.
            it.copy(registerTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date()))
        }

        // サーバーのお気に入り詳細情報を編集済みのものに置き換える
        val newExLanraZoList = serverSpotList.map { serverSpot ->
            editedExSpotList.find {
                // Original ex spots are matched by registerTime, lat and lon; all other spots are
                // matched by key.
                if (serverSpot.isOriginalExLanraZo()) {
                    serverSpot.isSameExLanraZo(it.registerTime, it.lat, it.lon)
                } else {
                    serverSpot.key == it.key
                }
            } ?: serverSpot
        }
        val putExLanraZoRet = putExLanraZo(newExLanraZoList, serverFolderList)
        if (putExLanraZoRet.isFailure) {
            val exception = putExLanraZoRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // The local copy is updated only after the server put succeeds. Old rows are deleted
        // before the edited ones are inserted so they are replaced rather than duplicated.
        exRepository.deleteExLanraZo(editedExSpotList)
        exRepository.insertExLanraZoAll(editedExSpotList.map { it.toExMySpotEntity() })
        // マーカーの削除
        editedExSpotList.forEach {
            val key = it.key
            // Spots with a key lose their folder marker by key; spots without a key are removed as
            // a spot.
            if (key != null) {
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } else {
                mapStateController.removeLanraZo(it)
            }
        }
        // マーカーの再設定(お気に入り情報のマーカーのみ追加)
        addLanraZoIconMarker(editedExSpotList, serverFolderList)
        return Result.success(editedExSpotList)
    }

    /**
     * 非会員用お気に入り詳細情報を編集し、サーバーへ登録する
     * @param spotList 編集後のお気に入り詳細情報
     */
    suspend fun editExLanraZoToNormal(
        spotList: List<LanraZo>
    ): Result<List<LanraZo>> {
        // 編集後のお気に入り詳細情報をサーバーへ登録
        val newDataResultRet = registerLanraZoToServer(spotList)
        if (newDataResultRet.isFailure) {
            val exception = newDataResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // 非会員情報の削除
        val deleteResultRet = deleteExDataToServer(spotList)
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        return Result.success(
            newDataResultRet.getOrNull()?.editLanraZoResultList ?: emptyList()
        )
    }

    companion object
}
