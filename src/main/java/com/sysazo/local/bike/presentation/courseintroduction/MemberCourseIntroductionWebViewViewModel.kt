/*
 * Gives the course introduction screen its own view model type, which only passes the billing
 * manager and navigator on to WebViewViewModel.
 */
package com.sysazo.local.bike.presentation.courseintroduction

import billing.PurchaseManager
import com.sysazo.local.bike.presentation.webview.WebViewViewModel
import com.sysazo.local.bike.presentation.webview.layout.WebViewNavigator

class MemberCourseIntroductionWebViewViewModel(
    private val billingManager: PurchaseManager,
    navigator: WebViewNavigator?,
) : WebViewViewModel(billingManager, navigator)
