/*
 * Holds the about screen's bindable state (a debug flag plus version and branch texts) and turns
 * clicks into navigator calls. The navigator is set through bindNavigator and dropped in
 * onCleared.
 */
package com.sysazo.local.bike.presentation.aboutapp

import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.databinding.ObservableField as BindableValue

@HiltViewModel
class AboutThisAppViewModel @Inject constructor() : ToolbarViewModel() {

    private var navigator: AboutThisAppNavigator? = null

    val isDebug = ObservableBoolean(false)

    val verName = BindableValue("4.6.0")

    val verCode = BindableValue("316")

    val branchName = BindableValue("HEAD")

    override fun bindNavigator(navigator: ToolbarNavigator?) {
        super.bindNavigator(navigator)
        // The as? cast leaves navigator null for a host that does not implement
        // AboutThisAppNavigator, so clicks then do nothing while the toolbar still gets the base
        // binding.
        this.navigator = navigator as? AboutThisAppNavigator
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    // The debug menu is only reachable when debug mode is on
    fun onClickAppIcon() {
        if (isDebug.get()) {
            navigator?.showDebugPage()
        }
    }

    fun onLongClickVersion(): Boolean {
        navigator?.snackMessage("316")
        // Returning true marks the long click as consumed.
        return true
    }
}
