package com.sysazo.local.bike.presentation.opinion.route

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

/**
 * loadPage receives the post data built in fetchPostData, possibly null.
 */
interface RouteOpinionWebViewNavigator : ToolbarNavigator {
    /**
     * ページの読み込み.
     *
     * @param data ポストデータ
     */
    fun loadPage(data: ByteArray?)
    /**
     * スナックバーを表示.
     *
     * @param messageRes リソースID
     */
    fun snack(messageRes: Int)
}
