package com.sysazo.local.bike.data.myfolder

import com.sysazo.local.bike.data.MyFolderColor
import java.util.Date

/**
 * マイフォルダのフォルダアイテム
 */
class MyFolderFolderItem(
    override val id: Int,
    override val name: String,
    override val registerTime: Date? = null,
    override val updateTime: Date? = null,
    val folderId: String,
    val color: MyFolderColor,
    val lanraZoList: List<MyFolderSpotItem>? = null,
    override val key: String? = null,
    override var isSelected: Boolean = false,
    val myFolderType: MyFolderType
) : MyFolderItem
