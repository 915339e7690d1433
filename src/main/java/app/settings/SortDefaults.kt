/*
 * Supplies default sort orders as companion values: spots by register time ascending, and folders
 * by name.
 */
package app.settings

import android.content.Context
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType

class SortDefaults(val context: Context) {

    companion object {
        val defaultSpotSortType = LanraZoSortType.REGISTER_TIME_ASC

        val defaultFolderSortType = MyFolderSortType.NAME
    }
}
