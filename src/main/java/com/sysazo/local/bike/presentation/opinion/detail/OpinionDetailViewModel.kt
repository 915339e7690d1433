/*
 * Gets the opinion request parameters from the use case, using the given headers, and passes them
 * to the navigator to load.
 */
package com.sysazo.local.bike.presentation.opinion.detail

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.OpinionUseCase

class OpinionDetailViewModel(
        private val navigator: OpinionDetailNavigator?,
        private val opinionUseCase: OpinionUseCase,
        private val requestHeader: Map<String, String>?
) : ToolbarViewModel(navigator, R.menu.menu_close) {

    fun fetchPostData() {
        val postData = opinionUseCase.getOpinionParam(requestHeader)
        // With a null navigator the fetched data is dropped.
        navigator?.loadPage(postData)
    }
}
