/*
 * Shared contract for my-folder entries; isSelected is their only mutable property.
 */
package com.sysazo.local.bike.data.myfolder

import java.util.Date

/**
 * マイフォルダ
 */
interface MyFolderItem {
    val id: Int
    val name: String
    val registerTime: Date?
    val updateTime: Date?
    var isSelected: Boolean

    val key: String?
}
