/*
 * Declares one handler for a click on a loading error button.
 */
package com.sysazo.local.bike.presentation.widget.loadinglayout

interface LoadingRetryCallback {
    fun onClickLoadingErrorButton()
}
