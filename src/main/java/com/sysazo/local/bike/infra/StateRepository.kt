/*
 * Reads and writes the saved sort orders for the spot list and the folder list as integer list
 * indices in the "state_v7" preference file, using the context held by SortDefaults.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import app.settings.SortDefaults
import app.util8.getPrefInt
import app.util8.putPrefInt

class StateRepository(private val pref: SortDefaults) {

    /**
     * When nothing has been saved yet, the default type's listIndex is read back, so findByIndex
     * still receives an index that belongs to a known type.
     */
    fun getLanraZoSortType() = LanraZoSortType.findByIndex(
        getPrefInt(pref.context, "state_v7", "pref_key_sort_type", SortDefaults.defaultSpotSortType.listIndex)
    )

    fun getMyFolderSortType() = MyFolderSortType.findByIndex(
        getPrefInt(pref.context, "state_v7", "pref_key_folder_sort_type", SortDefaults.defaultFolderSortType.listIndex)
    )

    fun saveLanraZoSortType(type: LanraZoSortType) =
        putPrefInt(pref.context, "state_v7", "pref_key_sort_type", type.listIndex)

    fun saveMyFolderSortType(type: MyFolderSortType) =
        putPrefInt(pref.context, "state_v7", "pref_key_folder_sort_type", type.listIndex)
}
