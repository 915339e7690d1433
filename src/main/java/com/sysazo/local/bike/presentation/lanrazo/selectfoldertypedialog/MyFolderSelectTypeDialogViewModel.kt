/*
 * Dialog view model that turns a type click into a one-shot selectTypeEvent; the navigation click
 * event that the dialog also observes comes from ToolbarViewModel.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfoldertypedialog

import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MyFolderSelectTypeDialogViewModel : ToolbarViewModel() {

    /**
     * There is no replay or buffer, so a type emitted while nothing is collecting is dropped.
     */
    private val _selectTypeEvent = MutableSharedFlow<MyFolderType>()
    val selectTypeEvent = _selectTypeEvent.asSharedFlow()
    fun onClickType(type: MyFolderType) {
        viewModelScope.launch { _selectTypeEvent.emit(type) }
    }

}
