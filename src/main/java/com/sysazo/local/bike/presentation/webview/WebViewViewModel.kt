/*
 * Toolbar view model for the web screen. It can set an initial title, keeps the back-key flag the
 * fragment checks, and starts billing from its own coroutine scope.
 */
package com.sysazo.local.bike.presentation.webview

import androidx.lifecycle.viewModelScope
import billing.PurchaseManager
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator
import kotlinx.coroutines.launch

open class WebViewViewModel(
    private val billingManager: PurchaseManager,
    private var navigator: WebViewNavigator?,
    title: String? = null,
    menuRes: Int? = null
) : ToolbarViewModel(navigator, menuRes) {

    /**
     * When false, the fragment swallows every back press.
     */
    var backKeyEnabled: Boolean = true

    init {
        title?.let {
            this.title.set(title)
        }
    }

    fun makeAPurchases(
        isRestore: Boolean,
        purchaseId: String?,
        offerId: String?,
        from: String,
        isTicket: Boolean,
        params: String
    ) {
        // Billing runs in viewModelScope, so it is cancelled once this view model is cleared.
        viewModelScope.launch {
            billingManager.startBilling(isRestore, purchaseId, offerId, from, isTicket, params)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops this class's reference to the navigator, which is the fragment, once the view
        // model is cleared.
        navigator = null
    }
}
