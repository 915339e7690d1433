/*
 * Keeps one observable checked flag per MyFolderColor, indexed by ordinal. The constructor seeds
 * the flags from the folder's current icon, and checkChanged rewrites them when a radio button is
 * picked.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder

import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import androidx.databinding.ObservableArrayList

class DialogSelectFolderIconViewModel(private val editFolderIcon: Int) : ViewModel() {

    val isChecked = ObservableArrayList<Boolean>()

    init {
        for (i in MyFolderColor.values().indices) {
            // An entry is true when that color's stringResId equals editFolderIcon. If none match,
            // every entry starts false.
            isChecked.add(editFolderIcon == MyFolderColor.fromOrdinal(i).stringResId)
        }
    }

    fun checkChanged(checkedId: Int) {
        for (i in isChecked.indices) {
            // Clearing first leaves at most one entry set here. An id not listed below leaves
            // every entry false.
            isChecked[i] = false
        }
        when (checkedId) {
            R.id.folder_icon_radio_gray -> isChecked[MyFolderColor.GRAY.ordinal] = true
            R.id.folder_icon_radio_blue -> isChecked[MyFolderColor.BLUE.ordinal] = true
            R.id.folder_icon_radio_green -> isChecked[MyFolderColor.GREEN.ordinal] = true
            R.id.folder_icon_radio_orange -> isChecked[MyFolderColor.ORANGE.ordinal] = true
            R.id.folder_icon_radio_red -> isChecked[MyFolderColor.RED.ordinal] = true
            R.id.folder_icon_radio_purple -> isChecked[MyFolderColor.PURPLE.ordinal] = true
        }
    }
}
