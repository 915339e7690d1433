/*
 * Turns the three menu clicks into one-shot events on a single shared flow that the dialog
 * collects.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MyRouteMenuDialogViewModel : ViewModel() {

    /**
     * With no replay, an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _menuSelectedEvent = MutableSharedFlow<MyRouteMenuSelectedType>()
    val showEditPageEvent = _menuSelectedEvent.asSharedFlow()

    fun onClickClose() {
        viewModelScope.launch {
            _menuSelectedEvent.emit(MyRouteMenuSelectedType.CLOSE)
        }
    }

    fun onClickDelete() {
        viewModelScope.launch {
            _menuSelectedEvent.emit(MyRouteMenuSelectedType.DELETE)
        }
    }

    fun onClickEdit() {
        viewModelScope.launch {
            _menuSelectedEvent.emit(MyRouteMenuSelectedType.EDIT)
        }
    }
}
