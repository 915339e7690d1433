package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import com.sysazo.local.bike.data.Spot
import app.telriro.FollowHighwayNaviComponents
import app.telriro.FollowHighwayNaviViewModel

// Case 0 handles "go" for a spot; any other case passes the current road settings to the listener.
class DeferredAction(
    val caseIndex: Int,
    val owner: Any,
    val target: Any,
) : () -> Unit {
    /**
     * Nothing is cast at construction. owner and target are cast and used each time invoke runs.
     */
    override operator fun invoke() = when (caseIndex) {
        0 -> (owner as MyFolderListViewModel).onClickGo(target as Spot)
        else -> {
            val changeRoadType = (owner as FollowHighwayNaviComponents).changeRoadType
            val listener = target as FollowHighwayNaviViewModel
            // Category and toll flag are read from the road category part at call time.
            listener.setRoadCategorySelected(changeRoadType.roadCategory, changeRoadType.isTollRoad)
        }
    }
}
