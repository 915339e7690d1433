/*
 * Defines a closed set of item kinds, each holding only its own values; since the class is sealed,
 * a when over an item can cover every kind without an else branch.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot.model

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder

sealed class LanraZoViewItemModel {
    data class MyFolderModel(
        val myFolder: MyFolder,
        val count: Int,
    ) : LanraZoViewItemModel()

    /**
     * Holds isExpanded as an immutable value, so a changed state needs a new instance, for example
     * via copy.
     */
    data class NoFolderSpotHeaderModel(
        val myFolderType: MyFolderType,
        val isExpanded: Boolean,
    ) : LanraZoViewItemModel()

    data class MyFolderHeaderModel(
        val isPlusMember: Boolean,
        val myFolderType: MyFolderType
    ) : LanraZoViewItemModel()

    data class LanraZoModel(
        val lanraZo: LanraZo,
        val myFolderType: MyFolderType,
        val groupDriveHolder: GroupDriveGoalSettingHolder,
        val routeSpotHolder: RouteSpotHolder,
    ) : LanraZoViewItemModel()

    data class ExLanraZoIntroductionModel(val isPlusMember: Boolean) : LanraZoViewItemModel()
    /**
     * Carries no state, so one shared instance serves every use.
     */
    object ExLanraZoStartUsingModel : LanraZoViewItemModel()
    object SpaseModel : LanraZoViewItemModel()
}
