package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import com.sysazo.local.bike.data.Spot
import highway.ChangeRoadType
import app.telriro.FollowHighwayNaviViewModel

// Case 0 handles "go" for a spot; any other case passes the current road settings to the listener.
class DeferredAction(
    val caseIndex: Int,
    val owner: Any,
    val target: Any,
) : () -> Any? {
    /**
     * Nothing is cast at construction. owner and target are cast and used each time invoke runs.
     */
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> MyFolderListViewModel.handleClickGo(owner as MyFolderListViewModel, target as Spot)
        else -> {
            val changeRoadType = owner as ChangeRoadType
            val listener = target as FollowHighwayNaviViewModel
            // Category and toll flag are read from one setting at call time.
            val roadSetting = changeRoadType.roadSetting
            listener.setRoadCategorySelected(roadSetting.roadCategory, roadSetting.isTollRoad)
            Unit
        }
    }
}
