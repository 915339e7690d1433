/*
 * Click callbacks for selectable rows, giving the clicked spot or folder with a checked flag.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo

interface LanraZoSelectItemListener {
    fun onClickLanraZo(lanraZo: LanraZo, isChecked: Boolean)
    fun onClickMyFolder(myFolder: MyFolder, isChecked: Boolean)
}
