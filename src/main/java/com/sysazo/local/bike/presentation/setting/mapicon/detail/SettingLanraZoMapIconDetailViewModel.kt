/*
 * Holds the state for the folder-list screen. On creation it loads folders into the adapter in the
 * background. A switch reports its changes through changeListener, which stores the new state and
 * forwards it to the navigator.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch

class SettingLanraZoMapIconDetailViewModel(
    var navigator: SettingLanraZoMapIconDetailNavigator?,
    val adapter: SettingLanraZoMapIconDetailAdapter,
    private val mapSettingUseCase: MapSettingUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val isPlusMember: Boolean
) : ToolbarViewModel(navigator) {

    /**
     * Read once from mapSettingUseCase when the view model is created; it is not refreshed from
     * there later.
     */
    val isLanraZoNameChecked = ObservableBoolean(mapSettingUseCase.isLanraZoNameVisible)

    val changeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        isLanraZoNameChecked.set(isChecked)
        // If navigator is null, only the local checked state changes and nothing is forwarded.
        navigator?.updateLanraZoNameVisible(isChecked)
    }

    init {
        // The extra folder list is only loaded for plus members with extra data enabled.
        viewModelScope.launch {
            // A failed load becomes null through getOrNull, so the adapter receives null instead
            // of an error.
            val folderList = myDataUseCase.getMyFolderList().getOrNull()
            if (isPlusMember && myDataUseCase.isEnableExMyData) {
                // A failure here also becomes null, so the adapter gets the same arguments as in
                // the non-plus branch.
                val exFolderList = myDataUseCase.getExMyFolderList(excludeUndefined = false).getOrNull()
                adapter.setMyFolderList(folderList, exFolderList)
            } else {
                adapter.setMyFolderList(folderList, null)
            }
        }
    }
}
