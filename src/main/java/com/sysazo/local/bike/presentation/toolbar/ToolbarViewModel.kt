/*
 * Holds the toolbar's bindable state (title, toolbar and navigation-icon visibility, menu
 * resource) and turns menu-item and navigation-icon clicks into two outputs: a call on the
 * optional navigator and an event on a shared flow. The navigator can be bound after construction
 * and is dropped in onCleared; after that, clicks only emit events. The flows have no replay, so
 * an event emitted while nothing collects is lost.
 */
package com.sysazo.local.bike.presentation.toolbar

import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField

open class ToolbarViewModel(
    private var navigator: ToolbarNavigator? = null,
    menuRes: Int? = null,
    visibleNavigationIcon: Boolean = true
) : ViewModel() {
    val title = ObservableField("")

    val toolbarVisible = ObservableBoolean(true)

    val visibleNavigationIcon = ObservableBoolean(visibleNavigationIcon)

    val menuId = ObservableField(menuRes)

    private val _selectedMenuItemEvent = MutableSharedFlow<Int>()
    val selectedMenuItemEvent = _selectedMenuItemEvent.asSharedFlow()

    private val _navigationIconClickEvent = MutableSharedFlow<Unit>()
    val navigationIconClickEvent = _navigationIconClickEvent.asSharedFlow()

    /**
     * The navigator is called at once, while the flow event is emitted later in viewModelScope;
     * returning true marks every click as handled.
     */
    val onMenuItemListener = Toolbar.OnMenuItemClickListener { item ->
        navigator?.selectedMenuItem(item.itemId)
        viewModelScope.launch {
            _selectedMenuItemEvent.emit(item.itemId)
        }
        true
    }

    fun addMenuIcon(@MenuRes menuRes: Int?) {
        menuId.set(menuRes)
    }

    open fun bindNavigator(navigator: ToolbarNavigator?) {
        this.navigator = navigator
    }

    fun changeVisibleNavigationIcon(visible: Boolean) {
        visibleNavigationIcon.set(visible)
    }

    /**
     * Clearing the navigator stops this ViewModel from holding it once its scope is gone.
     */
    public override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /**
     * The navigator's backPage runs first, then the click event is emitted in a coroutine.
     */
    fun onNavigationClick() {
        navigator?.backPage()
        viewModelScope.launch {
            _navigationIconClickEvent.emit(Unit)
        }
    }
}
