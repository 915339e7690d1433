/*
 * Builds the map's spot lettering condition from the visible spot groups and spots, then loads the
 * user's saved spots and adds them to the map as markers. All of this runs in init. Init sets the
 * condition on the map layer and subscribes to saved spot data for the regular folders. When the
 * extra source is enabled, it also launches a coroutine for that source. Both paths end in
 * addLanraZoMarkers, which filters spots by folder and hands each to createMarker, which registers
 * the marker with the map and keeps it in markers.
 */
package app.bike.ui2

import android.view.LayoutInflater
import androidx.car.app.CarContext
import androidx.lifecycle.lifecycleScope
import app.map.MapCameraController
import app.map.overlay.TourismSpotStyler
import app.settings.MapSettingsStore
import app.settings.ElnoRixSettings
import app.util8.getConfigStringList
import app.util8.getPrefBoolean
import com.sysazo.auto.AutoSession
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringCondition
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.toElnoRixTagSetting
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.map.manager.marker.HomeMarker
import com.sysazo.map.manager.marker.LanraZoMarker2
import map.traffic.CullingType
import map.traffic.UnitType
import kotlinx.coroutines.launch

class ElnoRixMarkerController(
    private val carContext: CarContext,
    private val ntMap: MapCameraController,
    private val lifecycleOwner: AutoSession,
    private val mapSettingPref: MapSettingsStore,
    mapIconSettingPref: ElnoRixSettings,
    lanraZoRepository: LanraZoHistoryRepository,
    private val exLanraZoRepository: ExLanraZoRepository,
) {
    /**
     * Holds the saved-spot data subscription made in init; nothing in this class disposes it.
     */
    val subscriptions = io.reactivex.disposables.CompositeDisposable()

    private val markerManager = HomeMarker(carContext)
    private val markers = arrayListOf<LanraZoMarker2>()
    private val spotCondition: NTElnoRixLetteringCondition

    init {
        // Candidate spot types are all top-level entries plus the details of each group whose
        // visibility setting is on.
        val list = buildList<ElnoRix> {
            val array = ElnoRixTop.values()
            addAll(array)
            ElnoRixGroup.values().filter { group ->
                mapIconSettingPref.isGroupVisible(group)
            }.forEach { group ->
                addAll(group.details)
            }
        }

        val spots = list.filter { spot ->
            mapIconSettingPref.isSpotVisible(spot)
        }

        // A tag shared by several visible spots appears once in this set, which feeds both the tag
        // setting and the styler's excludedTags.
        val tags = spots.flatMap { spot ->
            spot.tags
        }.toSet()

        // The value is read but not used.
        carContext.resources.getDimension(R.dimen.map_spot_gas_price_icon_offset)

        spotCondition = NTElnoRixLetteringCondition(
            tags.toElnoRixTagSetting(),

            "motorcycle",

            TourismSpotStyler(
                LayoutInflater.from(carContext),
                -carContext.resources.getDimension(R.dimen.map_spot_tourism_default_icon_offset_x),
                -carContext.resources.getDimension(R.dimen.map_spot_tourism_topranking_icon_offset_x),
                ElnoRixStylerCallback(this),
            ).apply {
                gasPriceType = mapSettingPref.gasPrice
                spotSize = mapSettingPref.spotSize
                refresh = true
                excludedTags = tags
            },

            UnitType.DEGREE,

            null,
        ).apply {
            setCullingType(CullingType.NONE)
        }
        val layer = ntMap.mapCore.layerManager.elnoRixLayer
        // If the layer has no lettering manager, the condition is built but never applied.
        layer.letteringManager()?.let { manager ->
            manager.setCondition(spotCondition)
        }

        // These are the folder ids whose saved spots get markers; the list is empty when the
        // saved-spot icon setting is off.
        val spotFolders = if (mapSettingPref.isLanrazoIconShown) {
            getConfigStringList(
                mapSettingPref.context,
                "MY_SPOT_FOLDER",
                "[\"0\"]\"",
            )
        } else listOf()

        // The data subscription is made when the MY_HOME preference is on, which defaults to true,
        // or when at least one folder is selected.
        if (getPrefBoolean(mapSettingPref.context, "config", "MY_HOME", true) || spotFolders.isNotEmpty()) {
            // The repository query runs on a new thread, and its result is delivered on the
            // Android main thread to a MyDataHandler built with the folder list.
            val observable = io.reactivex.internal.operators.single.SingleObserveOn(lanraZoRepository.myData.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).f(
                MyDataHandler(this, spotFolders)::invoke,
                IgnoreErrorConsumer()
            )
            subscriptions.add(observable)
        }

        // The extra source is read only when the repository reports it enabled and at least one of
        // its folders is selected; the load runs in the session's lifecycle scope.
        if (exLanraZoRepository.isEnableExMyData()) {
            val exSpotFolders = if (mapSettingPref.isLanrazoIconShown) {
                getConfigStringList(
                    mapSettingPref.context,
                    "EX_MY_SPOT_FOLDER",
                    "[\"ex0\"]\"",
                )
            } else emptyList()
            if (exSpotFolders.isNotEmpty()) {
                lifecycleOwner.lifecycleScope.launch {
                    addExLanraZoMarker(exSpotFolders)
                }
            }
        }
    }

    /** ExMySpotマーカー追加  */
    private suspend fun addExLanraZoMarker(
        spotFolders: List<String>,
    ) {
        val folderList = exLanraZoRepository.selectExMyFolderAll().getOrNull()?.map { it.toMyFolder() }?.toMutableList()
        // A folder with id ex0 is appended so spots filed under it find a match; if the folder
        // query failed, the list stays null and nothing is added.
        folderList?.add(
            MyFolder(
                folderId = "ex0"
            )
        )
        val lanraZoList = exLanraZoRepository.selectLanraZoAll().getOrNull()
        // A failed or empty spot query adds no markers.
        if (!lanraZoList.isNullOrEmpty()) {
            addLanraZoMarkers(spotFolders, lanraZoList, folderList)
        }
    }

    /**
     * マイスポットマーカー追加.
     */
    fun addLanraZoMarkers(
        mapLanrazoFolderList: List<String>,
        lanraZoList: List<LanraZo>,
        folderList: List<MyFolder>?,
    ) {
        // A spot gets a marker only when its folder id is in the selected list. If folderList has
        // entries, the spot also needs a folder with the same id, takes its color from that
        // folder's display icon, and is skipped without a match. With a null or empty folderList,
        // every selected spot gets an uncolored marker. Example: selected ["0"], spot in "0",
        // folders ["1"] gives no marker.
        lanraZoList.forEach { spot ->
            if (mapLanrazoFolderList.contains(spot.folderId)) {
                if ((folderList != null) && folderList.isNotEmpty()) {
                    val folder = folderList.find { it.folderId == spot.folderId }
                    folder?.let {
                        createMarker(
                            spot,
                            mapSettingPref.spotSize.scale,
                            MyFolderColor.findByDispIconName(it.dispIcon.orEmpty()),
                        )
                    }
                } else {
                    createMarker(
                        spot,
                        mapSettingPref.spotSize.scale,
                        null
                    )
                }
            }
        }
    }

    /** マーカー生成  */
    fun createMarker(lanraZo: LanraZo, scale: Float, color: MyFolderColor?) {
        // A missing name becomes empty, missing latitude or longitude become 0, and a missing
        // folder id becomes "0".
        val marker = LanraZoMarker2(
            carContext,
            lanraZo.key,
            lanraZo.name.orEmpty(),
            NTGeoLocation(
                lanraZo.lat ?: 0,
                lanraZo.lon ?: 0,
            ),
            lanraZo.provId,
            lanraZo.spotId,
            lanraZo.address,
            lanraZo.tel,
            lanraZo.note,
            lanraZo.folderId ?: "0",
            color,
            lanraZo.registerTime
        ).apply {
            setScale(scale)
        }
        // The scale is already set when the marker is registered with the map.
        ntMap.addMarkerListener(marker)
        markers += marker
    }
}
