package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import app.map.control.MapController
import app.util8.MyFolderMapper

class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val mapStateController: MapController,
    private val mapSettingUseCase: MapSettingUseCase,
    private val memberRepository: MemberRepository,
) {
    companion object

    suspend fun findMyFolderById(id: String): Result<MyFolder?> {
        val myFolderListResult = getMyFolderList()
        if (myFolderListResult.isFailure) {
            return Result.failure(myFolderListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        // Null when no folder matches; the first match wins if ids repeat.
        return Result.success(
            myFolderListResult.getOrNull()?.firstOrNull { myFolder -> myFolder.folderId == id }
        )
    }

    suspend fun findLanraZoByCoord(coord: Coord): Result<LanraZo?> {
        val lanraZoListResult = getLanraZoList()
        if (lanraZoListResult.isFailure) {
            return Result.failure(lanraZoListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        // Coordinates must match exactly. Local spots are checked before any other lookup.
        lanraZoListResult.getOrNull()
            ?.firstOrNull { lanraZo -> lanraZo.lat == coord.lat && lanraZo.lon == coord.lon }
            ?.let { return Result.success(it) }

        // 無料会員の場合以下の処理しない
        if (memberRepository.isPlusMember().not()) {
            return Result.success(null)
        }

        // Only plus members reach this fallback lookup.
        return findExLanraZoByCoord(coord = coord)
    }

    suspend fun editMyFolderToServer(folder: MyFolder): Result<MyDataMergeResult> {
        // Returns inside the onFailure and onSuccess lambdas exit this whole function. If every
        // step succeeds, the server's merge result is returned unchanged.
        return repository.updateMyDataCoroutineSafe(
            myFolderList = listOf(folder),
        ).onFailure {
            return Result.failure(it)
        }.onSuccess { myDataMergeResult ->
            // the edited folder as merged on the server
            val mergedFolder = myDataMergeResult.editMyFolderResultList?.firstOrNull { editedFolder ->
                editedFolder.folderId == folder.folderId && editedFolder.isMergeSuccess == true
            } ?: return MyDataMergeFailure.createMergeFailure()

            // The local copy is written only after the server confirms the merge, and it is built
            // from the server's merged folder rather than the argument.
            val updateResult = repository.updateMyFolder(
                myFolder = MyFolderMapper.toEntity(
                    target = mergedFolder,
                ),
            )
            if (updateResult.isFailure) {
                return Result.failure(updateResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            val lanraZoListResult = getLanraZoList(folderId = mergedFolder.folderId)
            if (lanraZoListResult.isFailure) {
                return Result.failure(lanraZoListResult.exceptionOrNull() ?: LocalMyDataSelectException())
            }
            val lanraZoList = lanraZoListResult.getOrNull() ?: return MyDataMergeFailure.createMergeFailure()

            // Each spot's folder marker is replaced by a spot marker. The colour comes from the
            // passed folder's dispIcon, and is null when that is absent.
            lanraZoList.forEach { lanraZo ->
                lanraZo.key?.let {
                    mapStateController.removeFolderMarker(key = it, folderType = MyFolderType.NORMAL)
                }

                mapStateController.addLanraZoMarker(
                    lanraZo,
                    folder.dispIcon?.let { MyFolderColor.findByDispIconName(it) },
                    mapSettingUseCase.isLanraZoNameVisible(),
                )
            }
        }
    }

    suspend fun editLanraZoToEx(spotList: List<LanraZo>): Result<List<LanraZo>> {
        // Spots are removed from their folders only after registration succeeds.
        val registerResult = registerExLanraZoToServer(spotList = spotList)
        if (registerResult.isFailure) {
            return Result.failure(registerResult.exceptionOrNull() ?: MyDataMergeException())
        }
        deleteLanraZoFolderToServer(spotList).onFailure {
            return Result.failure(registerResult.exceptionOrNull() ?: MyDataMergeException())
        }
        return Result.success(spotList)
    }

    suspend fun editLanraZoToServer(
        editSpotList: List<LanraZo>,
    ): Result<MyDataMergeResult> {
        return repository.updateMyDataCoroutineSafe(
            editSpotList,
        ).onFailure {
            return Result.failure(it)
        }.onSuccess {
            val editLanraZoResultList = it.editLanraZoResultList
                ?: return MyDataMergeFailure.createMergeFailure()
            // all() is true for an empty list, so an empty result list still goes on to the local
            // update and marker steps.
            if (!editLanraZoResultList.all { lanraZo -> lanraZo.isMergeSuccess == true }) {
                return MyDataMergeFailure.createMergeFailure()
            }

            // Local rows are taken from the server's merged spots, not from editSpotList.
            val updateResult = repository.updateLanraZo(
                lanraZoList = editLanraZoResultList,
            )
            if (updateResult.isFailure) {
                return Result.failure(updateResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            editLanraZoResultList.forEach { lanraZo ->
                mapStateController.removeFolderMarker(key = lanraZo.key.orEmpty(), folderType = MyFolderType.NORMAL)
            }

            // Folders are loaded after the local update so marker icons use the current folder
            // data.
            val myFolderListResult = getMyFolderList()
            if (myFolderListResult.isFailure) {
                return Result.failure(myFolderListResult.exceptionOrNull() ?: LocalMyDataSelectException())
            }
            addLanraZoIconMarker(
                lanraZoList = editLanraZoResultList,
                myFolderList = myFolderListResult.getOrNull(),
            )
        }
    }
}
