/*
 * Setter-style extension functions for RouteSearchTopItemRouteSpotView, each assigning one of its
 * properties. Assigning the state-backed properties recomposes the view's content. The listener
 * setters store a callback that the view reads at click time.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import app.bike.badge.BadgeContent

fun RouteSearchTopItemRouteSpotView.setSpotName(spotName: String) {
    this.spotName = spotName
}

/**
 * 入力ガイド
 */
fun RouteSearchTopItemRouteSpotView.setHintResId(hintRes: Int) {
    // hintRes must be a string resource id, since the view passes it to stringResource.
    this.spotNameHint = hintRes
}

/**
 * サムネイル
 */
fun RouteSearchTopItemRouteSpotView.setSpotImageResId(icon: BadgeContent) {
    // Despite the name, this takes any BadgeContent, not only a resource id.
    this.spotImage = icon
}

/**
 * 「一覧表示」リスナー
 */
fun RouteSearchTopItemRouteSpotView.setOnClickList(clickFunction: () -> Unit) {
    this.onClickList = clickFunction
}

/**
 * 「消去」リスナー
 */
fun RouteSearchTopItemRouteSpotView.setOnClickDelete(clickFunction: () -> Unit) {
    // The view calls the stored function on each tap, so replacing it needs no redraw.
    this.onClickDelete = clickFunction
}

/**
 * 消去を表示するかどうか
 */
fun RouteSearchTopItemRouteSpotView.setIsVisibleDelete(isVisible: Boolean) {
    this.isVisibleDelete = isVisible
}
