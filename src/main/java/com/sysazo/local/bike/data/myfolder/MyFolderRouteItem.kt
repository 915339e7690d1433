package com.sysazo.local.bike.data.myfolder

import java.util.Date

/**
 * ルートアイテム
 */
class MyFolderRouteItem(
    override val id: Int,
    override val name: String,
    val para: String? = null,
    override val key: String? = null,
    override val registerTime: Date? = null,
    override val updateTime: Date? = null,
    override var isSelected: Boolean = false
) : MyFolderItem
