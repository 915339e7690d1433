/*
 * Setter-style extension functions that Java code reaches through this class name. Each copies its
 * argument onto the badge's matching property, so title and flag changes recompose the badge.
 */
@file:JvmName("RouteSearchTopSavedRouteBadgeViewKt")

package com.sysazo.local.bike.presentation.routesearch.top.compose

fun RouteSearchTopSavedRouteBadgeView.setOnClickClear(clickFunction: () -> Unit) {
    this.onClickClear = clickFunction
}

fun RouteSearchTopSavedRouteBadgeView.setTitle(title: String?) {
    this.title = title
}

fun RouteSearchTopSavedRouteBadgeView.setIsEdited(isEdited: Boolean) {
    this.isEdited = isEdited
}

fun RouteSearchTopSavedRouteBadgeView.setIsTransparentBackground(transparent: Boolean) {
    this.isTransparentBackground = transparent
}
