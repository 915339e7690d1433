/*
 * Toolbar view model for the opinion screen with a close menu, turning the stored headers and
 * extra parameters into POST data for the navigator.
 */
package com.sysazo.local.bike.presentation.opinion

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.OpinionUseCase

class OpinionWebViewModel(
    private val useCase: OpinionUseCase,
    private val requestHeader: Map<String, String>?,
    private val navigator: OpinionNavigator?
) : ToolbarViewModel(navigator, R.menu.menu_close) {

    /**
     * 送信するデータを生成し[navigator]に送る
     * @param additionalParams 送信するパラメータ
     */
    fun fetchPostData(additionalParams : Map<String, String>? = null, mochaRequest: String? = null) {
        // Headers, extras and mochaRequest may each be null; whatever the use case returns is
        // passed on, and with no navigator nothing is sent.
        val opinionParameter = useCase.getOpinionParam(requestHeader, additionalParams, mochaRequest)
        navigator?.loadPageWithPost(opinionParameter)
    }
}
