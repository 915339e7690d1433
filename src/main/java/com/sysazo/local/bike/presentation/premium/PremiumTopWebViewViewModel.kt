/*
 * Holds the premium tab's top bar state: an optional login action whose clicks become one-shot
 * events, plus a scroll offset and shadow flag derived from the web view's scroll position.
 */
package com.sysazo.local.bike.presentation.premium

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import billing.PurchaseManager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.WebViewViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.bike.ui.TopBarAction

class PremiumTopWebViewViewModel(
    billingManager: PurchaseManager,
    navigator: WebViewNavigator?,
    isLoginVisible: Boolean,
) : WebViewViewModel(billingManager, navigator) {

    /**
     * Has no replay and no buffer, so an emit with no active collector is dropped, and with
     * collectors present it suspends in viewModelScope until they take the value.
     */
    private val _showLoginPage = MutableSharedFlow<Unit>()
    val showLoginPage: SharedFlow<Unit> = _showLoginPage.asSharedFlow()

    val topBarActions = ObservableField<List<TopBarAction>>()

    val shouldShowTopBarShadow: ObservableBoolean = ObservableBoolean(false)

    val scrollOffset = ObservableField<Float>()

    init {
        // When isLoginVisible is false, topBarActions is never set and stays null.
        if (isLoginVisible) {
            val action = TopBarAction(
                iconRes = R.drawable.vector_login,
                contentDescription = "ログイン",
                onClick = { viewModelScope.launch { _showLoginPage.emit(Unit) } },
            )
            topBarActions.set(listOf(action))
        }
    }

    fun updateScrollOffset(scrollY: Int) {
        scrollOffset.set(scrollY.toFloat())
        // For example, scrollY 0 gives offset 0f and no shadow, while scrollY 12 gives 12f and a
        // shadow.
        shouldShowTopBarShadow.set(scrollY > 0)
    }
}
