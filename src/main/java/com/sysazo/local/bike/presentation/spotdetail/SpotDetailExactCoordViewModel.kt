/*
 * Holds one exact-coordinate row's selection state: isChecked follows whether the shared selected
 * index equals this row's index, and clicks go to the listener as an index.
 */
package com.sysazo.local.bike.presentation.spotdetail

import androidx.databinding.ObservableBoolean

class SpotDetailExactCoordViewModel(
    private val ownIndex: Int,
    private val listener: ClickListener
) {
    companion object {
        private const val NON_SELECT_INDEX = -1
    }

    val isChecked = ObservableBoolean(NON_SELECT_INDEX == ownIndex)
    var selectedIndex = NON_SELECT_INDEX
    val indexName = (ownIndex + 1).toString()

    fun onChangeSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        isChecked.set(this.selectedIndex == ownIndex)
    }

    /**
     * Clicking the row that is already selected sends -1 to clear the selection; any other row
     * sends its own index.
     */
    fun onClickItem() {
        if (selectedIndex == ownIndex) {
            listener.onClickItem(NON_SELECT_INDEX)
        } else {
            listener.onClickItem(ownIndex)
        }
    }

    fun interface ClickListener {
        fun onClickItem(index: Int)
    }
}
