package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyAreaType
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import app.map.control.MapController
import app.util8.MyAreaMapper
import mapper.toMySpotEntity

class MyDataUseCase constructor(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val stateRepository: StateRepository,
    private val mapStateController: MapController,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
) {
    suspend fun registerMyHomeToServer(myHome: MyArea): Result<MyDataMergeResult> {
        return try {
            repository.updateMyDataCoroutineSafe(myHome = myHome).onSuccess {
                // A missing home result or an isMergeSuccess that isn't true fails the whole call.
                // The return leaves the function, not just the lambda.
                val myHomeResult = it.editMyHomeResult?.takeIf { myArea ->
                    myArea.isMergeSuccess == true
                } ?: return Result.failure(MyDataMergeException())

                // The old home is deleted before the merged one is inserted. If the delete fails,
                // nothing is inserted and the map is left untouched.
                repository.deleteHome().onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }

                val myArea = MyAreaMapper.toEntity(myHomeResult, MyAreaType.HOME)
                repository.insertMyArea(myArea).onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }
                RouteSpotName.MyHome.encryptedNameInit(myHome)

                // マップの中心を MyHome 登録位置に設定
                mapStateController.resetLocation()
                // Missing coordinates fall back to 0.
                val mapLocation = NTGeoLocation(myHomeResult.areaLat ?: 0, myHomeResult.areaLon ?: 0)
                mapStateController.setScaleLocation(myHomeResult.className ?: "", mapLocation)

                // UserPropertyを更新
                analyticsUserPropertyUseCase.updateAll()
            }
        } catch (e: Throwable) {
            // Any exception thrown in the flow is returned as a failure instead of propagating.
            Result.failure(e)
        }
    }

    /**
     * サーバーにマイスポットリストを登録する
     */
    suspend fun registerLanraZoToServer(spotList: List<LanraZo>): Result<MyDataMergeResult> {
        // マイスポット数の上限を超えていないか確認
        repository.getMyDataCoroutineSafe().onFailure {
            return Result.failure(it ?: MyDataMergeException())
        }.onSuccess {
            // Existing spots on the server plus the new ones may reach 500 but not exceed it. For
            // example, 498 + 3 = 501 fails, while 497 + 3 = 500 passes. A null list counts as 0.
            if ((it?.lanraZoList?.size ?: 0) + spotList.size > MY_SPOT_LIMIT) {
                return Result.failure(LanraZoLimitException())
            }
        }
        return repository.updateMyDataCoroutineSafe(spotList = spotList).onSuccess {
            // One spot is inserted locally and its marker added. Two or more trigger a full resync
            // instead of per-spot updates.
            val updateAll = spotList.size >= 2 // 複数登録の場合は全体を更新
            val lanraZoResultList = it.editLanraZoResultList ?: return MyDataMergeFailure.createMergeFailure()
            // Results are matched to the request by name only, and only those with isMergeSuccess
            // true are kept.
            val targetResultList = lanraZoResultList.filter { result ->
                spotList.map { lanraZo -> lanraZo.name }.contains(result.name) && (result.isMergeSuccess == true)
            }
            if (!updateAll) {
                // 成功したスポットを登録
                repository.insertLanraZoAll(targetResultList.map { myArea ->
                    myArea.toMySpotEntity()
                }).onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }
                // マーカーを更新する
                val myFolderList = getMyFolderList().onFailure { e ->
                    return Result.failure(e ?: MyDataMergeException())
                }.getOrNull()
                addLanraZoIconMarker(targetResultList, myFolderList)
            }
            if (updateAll) {
                // すべて更新する場合はマイデータを同期しなおす
                syncMyDataFromServer().onFailure { e ->
                    return Result.failure(e ?: MyDataMergeException())
                }
            }
        }
    }

    fun saveExMyDataIntroductionClosed(closed: Boolean) {
        exRepository.saveExMyDataIntroductionClosed(closed)
    }

    fun saveEnableExMyData(enable: Boolean) {
        exRepository.saveEnableExMyData(enable)
    }

    fun saveMyFolderSortType(type: MyFolderSortType) {
        stateRepository.saveMyFolderSortType(type)
    }

    fun saveLanraZoSortType(type: LanraZoSortType) {
        stateRepository.saveLanraZoSortType(type)
    }

    suspend fun selectExMyFolder(folderId: String): Result<MyFolder> = exRepository.selectExMyFolder(folderId)

    companion object {
        // Upper bound on server-side spots after adding a batch.
        private const val MY_SPOT_LIMIT = 500
    }
}
