/*
 * Three constants, kept under @Keep so code shrinking does not strip them.
 */
package com.sysazo.local.bike.data.myfolder

import androidx.annotation.Keep

@Keep
enum class MyFolderEditFromType {
    MyFolderTop, MyFolderList, LanraZoSelect
}
