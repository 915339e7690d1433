/*
 * Gives Java callers a setter that turns a null click handler into a no-op.
 */
@file:JvmName("RouteSearchTopItemRouteInserterViewKt")

package com.sysazo.local.bike.presentation.routesearch.top.compose

fun RouteSearchTopItemRouteInserterView.setOnClick(clickFunction: (() -> Unit)?) {
    onClick = clickFunction ?: {}
}
