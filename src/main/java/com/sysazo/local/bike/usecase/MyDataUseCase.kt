package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import com.sysazo.local.bike.infra.net.response.history.ExMyData
import com.sysazo.local.bike.infra.net.response.history.ExMyDataResult
import json.JsonMapper
import jsonadapter.JsonAdapterFactory
import jsonutil.JsonTypeTokens
import app.map.control.MapController
import app.settings.LastLocationPrefs
import app.offline2.FileUtils

class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val stateRepository: StateRepository,
    private val lastLocationDataPref: LastLocationPrefs,
    private val mapStateController: MapController,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val deviceStorageController: FileUtils,
    private val memberRepository: MemberRepository,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
) {

    companion object {
        // マイスポット登録数最大値
        const val MY_SPOT_LIMIT = 500

        // マイフォルダ登録数最大値
        const val MY_FOLDER_LIMIT = 20

        // 外部マイフォルダ登録数最大値
        const val EX_MY_FOLDER_LIMIT = 200

        // 未分類フォルダID
        const val UNDEFINED_FOLDER_ID = "0"

        // 未分類フォルダ名
        const val UNDEFINED_FOLDER_NAME = "未分類"
    }

    /**
     * 外部マイフォルダのIDに「ex」を付加する
     */
    private fun String.addExFolderIdPrefix(): String {
        // Adds the prefix only when the ID does not already start with "ex", so calling it twice
        // is harmless: "12" becomes "ex12", and "ex12" stays "ex12".
        return if (this.indexOf("ex") != 0) "ex$this" else this
    }

    /**
     * 外部マイフォルダがonである状態にする
     */
    private fun addExMyFolderMarkerEnableSetting(newFolderIdList: List<String>) {
        // マイスポットフォルダの表示設定をする
        val folderIdList = mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
        // The setter takes both lists, so the external list is read back and saved unchanged here.
        val exFolderIdList = mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()
        // 追加された外部マイスポットフォルダの表示設定をする(全てonにする)
        exFolderIdList.addAll(newFolderIdList)

        // マイフォルダの表示設定を保存する
        mapSettingUseCase.setLanraZoFolderListEnable(folderIdList, exFolderIdList)
    }

    /**
     * マイフォルダがonである状態にしする
     */
    private fun addMyFolderMarkerEnableSetting(newFolderName: String, newFolderList: List<MyFolder>) {
        // マイスポットフォルダの表示設定をする
        val folderIdList = mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
        // The external list is read back only so the setter does not lose it.
        val exFolderIdList = mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()
        // 追加されたマイスポットフォルダの表示設定をする(全てonにする)
        for (myFolder in newFolderList) {
            // Every folder whose name matches is enabled, so duplicate names enable several IDs.
            // Folders with a null ID are skipped.
            if (myFolder.folderName == newFolderName) {
                myFolder.folderId?.let { folderIdList.add(it) }
            }
        }
        // マイフォルダの表示設定を保存する
        mapSettingUseCase.setLanraZoFolderListEnable(folderIdList, exFolderIdList)
    }

    /**
     * マイスポットアイコンマーカーを追加する
     */
    private fun addLanraZoIconMarker(
        lanraZoList: List<LanraZo>,
        myFolderList: List<MyFolder>,
    ) {
        for (lanraZo in lanraZoList) {
            val folder = if (myFolderList.isNotEmpty()) {
                myFolderList.find { it.folderId == lanraZo.folderId }
            } else {
                null
            }
            if (folder != null) {
                // A missing icon name is looked up as an empty string rather than null.
                val dispIconName = folder.dispIcon ?: ""
                mapStateController.addLanraZoMarker(
                    lanraZo,
                    MyFolderColor.findByDispIconName(dispIconName),
                    mapSettingUseCase.isLanraZoNameVisible,
                )
            } else {
                // 色は既定値のままにする
                mapStateController.addLanraZoIconMarker(
                    lanraZo,
                    isNameVisible = mapSettingUseCase.isLanraZoNameVisible,
                )
            }
        }
    }

    /**
     * 外部マイスポットPUTの際に送るJsonを作成する
     */
    private fun createPutExMyData(lanraZoList: List<LanraZo>, myFolderList: List<MyFolder>): String {
        val builder = JsonMapper.Builder()
        val factory = JsonAdapterFactory()
        builder.addAdapterFactory(factory)
        val mapper = JsonMapper(builder)
        // The PUT body wraps both lists in ExMyDataResult inside ExMyData.
        val exMyData = ExMyData(
            ExMyDataResult(
                lanraZoList,
                myFolderList,
            ),
        )
        val type = JsonTypeTokens.exMyData
        return mapper.adapterFor(ExMyData::class.java, type, null)
            .toJson(exMyData)
    }

    /**
     * 外部マイフォルダのIDについている"ex"を消す
     */
    private fun String.deleteExFolderIdPrefix(): String {
        // Strips one leading "ex" only when it is at index 0: "ex12" becomes "12", and "12" is
        // returned unchanged.
        return if (this.indexOf("ex") == 0) this.removePrefix("ex") else this
    }

    /**
     * 座標から外部マイスポットを取得する
     */
    private suspend fun findExLanraZoByCoord(coord: Coord): Result<LanraZo?> {
        val result = exRepository.selectLanraZoAll()
        return if (result.isSuccess) {
            // A successful read with a null list gives success(null), the same as no match.
            val listLanraZo = result.getOrNull()
            Result.success(
                listLanraZo?.find {
                    // Coordinates must match exactly. The first match in repository order wins.
                    it.lat == coord.lat && it.lon == coord.lon
                },
            )
        } else {
            // Keeps the repository's exception and falls back to LocalMyDataSelectException only
            // if none is present.
            Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
    }

    /**
     * 名称と座標から外部マイスポットを取得する
     */
    private suspend fun findExLanraZoByNameAndCoord(name: String?, coord: Coord): Result<LanraZo?> {
        val result = exRepository.selectLanraZoAll()
        return if (result.isSuccess) {
            val listLanraZo = result.getOrNull()
            Result.success(
                listLanraZo?.find { it.name == name && it.lat == coord.lat && it.lon == coord.lon },
            )
        } else {
            Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
    }
}
