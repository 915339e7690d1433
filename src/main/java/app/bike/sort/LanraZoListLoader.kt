/*
 * Builds the folder list and the spot list for the user, each ordered by the sort type kept in the
 * settings repository. Items come from the local history repository and, only while the ex data is
 * enabled, from the ex repository. Each source is sorted on its own and appended after the
 * previous one, so local and ex items are never interleaved. The DISTANCE spot order depends on
 * the current route location read from the map control.
 */
package app.bike.sort

import app.mapnavi.MapControl
import app.util8.toGeoLocation
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository

class LanraZoListLoader(
    val mapApi: MapControl,
    val lanraZoRepository: LanraZoHistoryRepository,
    val exLanraZoRepository: ExLanraZoRepository,
    val userSettingRepository: StateRepository
) {

    private class LanraZoNameComparator : Comparator<LanraZo> {
        override fun compare(l: LanraZo, r: LanraZo) = compareValues(l.name, r.name)
    }

    /**
     * Compares exactly like LanraZoNameComparator; sortSpots uses it as the DISTANCE fallback when
     * no location is known.
     */
    private class LanraZoNameSortComparator : Comparator<LanraZo> {
        override fun compare(l: LanraZo, r: LanraZo) = compareValues(l.name, r.name)
    }

    private class LanraZoRegisterTimeComparator : Comparator<LanraZo> {
        override fun compare(l: LanraZo, r: LanraZo) = compareValues(l.registerTime, r.registerTime)
    }

    private class LanraZoUpdateTimeDescComparator : Comparator<LanraZo> {
        /**
         * Arguments are swapped so later update times come first, e.g. times 5 and 3 give the
         * order 5, 3.
         */
        override fun compare(l: LanraZo, r: LanraZo) = compareValues(r.updateTime, l.updateTime)
    }

    /**
     * Measures each spot's distance from one fixed location on every comparison, so the nearest
     * spots come first.
     */
    private class LanraZoDistanceComparator(private val location: NTGeoLocation) :
        Comparator<LanraZo> {
        override fun compare(l: LanraZo, r: LanraZo): Int {
            val ldist = NTLocationUtil.getDistance(location, l.coord().toGeoLocation())
            val rdist = NTLocationUtil.getDistance(location, r.coord().toGeoLocation())
            return compareValues(ldist, rdist)
        }
    }

    private companion object {
        /**
         * Returns a new sorted list and leaves the input as it was; the when must cover every
         * MyFolderSortType.
         */
        fun sortFolders(list: List<MyFolder>, type: MyFolderSortType) = when (type) {
            MyFolderSortType.NAME -> list.sortedWith(FolderNameComparator<MyFolder>())
            MyFolderSortType.REGISTER_TIME_ASC -> list.sortedWith(RegisterTimeComparator<MyFolder>())
            MyFolderSortType.UPDATE_TIME_DESC -> list.sortedWith(UpdateTimeDescComparator<MyFolder>())
        }
    }

    private fun sortSpots(list: List<LanraZo>, type: LanraZoSortType) = when (type) {
        LanraZoSortType.NAME -> list.sortedWith(LanraZoNameComparator())
        LanraZoSortType.REGISTER_TIME_ASC -> list.sortedWith(LanraZoRegisterTimeComparator())
        LanraZoSortType.UPDATE_TIME_DESC -> list.sortedWith(LanraZoUpdateTimeDescComparator())
        // Falls back to name order when mapApi.getRoute() or its location is null.
        LanraZoSortType.DISTANCE -> {
            // The location is read once per call, so every comparison in one sort uses the same
            // point.
            val location = mapApi.getRoute()?.location
            if (location == null) {
                list.sortedWith(LanraZoNameSortComparator())
            } else {
                list.sortedWith(LanraZoDistanceComparator(location))
            }
        }
    }

    /**
     * The result order is: the local uncategorized folder "0", the sorted local folders, then the
     * ex uncategorized folder "ex0" and the sorted ex folders, the last two only when ex data is
     * enabled. A failed select gives null from getOrNull, which leaves out that block but keeps
     * its uncategorized entry.
     */
    suspend fun loadMyFolders(): List<MyFolder> {
        val sortType = userSettingRepository.getMyFolderSortType()
        val result = mutableListOf<MyFolder>()

        //未分類マイスポットフォルダ追加
        val unCategorySpotFolder = MyFolder(folderName = "未分類", folderId = "0")
        result.add(unCategorySpotFolder)

        // Stored folders with id "0" are dropped so the fixed uncategorized entry added above is
        // not repeated.
        lanraZoRepository.selectMyFolderAll().getOrNull()?.let { list ->
            result += list.filter { it.folderId != "0" }.map { it.toMyFolder() }
                .let { folders -> sortFolders(folders, sortType) }
        }

        if (!exLanraZoRepository.isEnableExMyData()) return result

        val uncategoriedMyFolder = MyFolder(folderName = "未分類（My地点プラス）", folderId = "ex0")
        result.add(uncategoriedMyFolder)

        exLanraZoRepository.selectExMyFolderAll().getOrNull()?.let { folders ->
            result += folders.map { it.toMyFolder() }.let { folders -> sortFolders(folders, sortType) }
        }

        return result
    }

    /**
     * No placeholder entries here; local spots come before ex spots. For example, with NAME a
     * local "B" still precedes an ex "A".
     */
    suspend fun loadMySpots(): List<LanraZo> {
        val sortType = userSettingRepository.getLanraZoSortType()
        val result = mutableListOf<LanraZo>()

        lanraZoRepository.getLanraZoAll().getOrNull()?.let { list ->
            result += list.map { it.toLanraZo() }.let { list -> sortSpots(list, sortType) }
        }

        if (!exLanraZoRepository.isEnableExMyData()) return result

        exLanraZoRepository.selectLanraZoAll().getOrNull()?.let { list ->
            result += list.let { list -> sortSpots(list, sortType) }
        }

        return result
    }
}
