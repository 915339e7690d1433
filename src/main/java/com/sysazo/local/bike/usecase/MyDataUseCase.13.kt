package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.my.MyAreaType
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataResult
import javax.inject.Inject
import app.map.control.MapController
import app.util8.MyAreaMapper
import app.util8.MyFolderMapper
import mapper.toMySpotEntity
import app.util8.toSpotHistoryEntity

class MyDataUseCase @Inject constructor(
    private val repository: LanraZoHistoryRepository,
    private val mapStateController: MapController,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
) {
    companion object

    /**
     * Pulls my-data from the server, mirrors it into the local tables, and refreshes the map
     * markers and home position.
     */
    suspend fun syncMyDataFromServer(): Result<MyDataResult> {
        val response = repository.getMyDataCoroutineSafe()

        response.onFailure {
            return Result.failure(it ?: MyDataMergeException())
        }

        var myDataResult = response.getOrNull()

        // Each section replaces its table only when the server sent that list. A null list keeps
        // the local rows; an empty list clears them. Delete runs before insert, and any failure
        // returns at once, so sections already written stay replaced.
        myDataResult?.lanraZoList?.also { value ->
            repository.deleteLanraZoAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<LanraZoEntity>()
            value.forEach {
                entityList.add(it.toMySpotEntity())
            }
            repository.insertLanraZoAll(items = entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        myDataResult?.myFolderList?.also { value ->
            repository.deleteMyFolderAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<MyFolderEntity>()
            value.forEach {
                entityList.add(MyFolderMapper.toEntity(data = it))
            }
            repository.insertMyFolderAll(items = entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        // マップ配置を反映する
        val lanraZoList = myDataResult?.lanraZoList
        val myFolderList = myDataResult?.myFolderList
        // Normal folder markers are redrawn only when spots arrived. The folder list may still be
        // null here and is passed through as is.
        if (lanraZoList != null) {
            mapStateController.removeFolderMarkers(MyFolderType.NORMAL)
            addLanraZoIconMarker(lanraZoList = lanraZoList, myFolderList = myFolderList)
        }


        myDataResult?.spotHistoryList?.also { value ->
            repository.deleteSpotHistoryAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<SpotHistoryEntity>()
            value.forEach {
                entityList.add(it.toSpotHistoryEntity())
            }
            repository.insertSpotHistoryAll(items = entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        myDataResult?.myHome?.also { myHome ->
            repository.deleteHome().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            repository.insertMyArea(item = MyAreaMapper.toEntity(value = myHome, type = MyAreaType.HOME)).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            mapStateController.resetLocation()
            // A missing latitude or longitude falls back to 0.
            val loc = NTGeoLocation(myHome.areaLat ?: 0, myHome.areaLon ?: 0)
            mapStateController.setScaleLocation(className = myHome.className ?: "", geoLocation = loc)

            // ルート検索のHome設定値を更新する
            RouteSpotName.MyHome.encryptedNameInit(myHome)
        }
        // 【解析】マイデータユーザプロパティ更新
        analyticsUserPropertyUseCase.updateAll()

        // Reached only when every step above succeeded, so analytics is updated only then. The
        // server result is returned as received.
        return response
    }

    /** DBから読み出して更新する */
    suspend fun updateMyDataMarkerFromDB() {
        mapStateController.mCurrentState.mapFragment.navigationRouteHelper.removeRightUser()

        mapStateController.resetLocation()

        // A failed read is treated as no data. Markers are added only when the spot read succeeds.
        val lanraZoList = repository.getLanraZoAll().getOrNull()?.map { data -> data.toLanraZo() }
        val myFolderList = repository.selectMyFolderAll().getOrNull()?.map { data -> data.toMyFolder() }
        // マップ配置を反映する
        if (lanraZoList != null) {
            addLanraZoIconMarker(lanraZoList = lanraZoList, myFolderList = myFolderList)
        }
        repository.getHome().getOrNull()?.let {
            val item = MyAreaMapper.toEntity(value = it, type = MyAreaType.HOME)
            // A missing latitude or longitude falls back to 0, as in the server sync.
            val loc = NTGeoLocation(item.areaLat ?: 0, item.areaLon ?: 0)
            mapStateController.setScaleLocation(className = item.className ?: "", geoLocation = loc)
        }
    }

}
