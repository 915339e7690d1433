/*
 * Sets the selector's priority from a nullable value, and a null leaves the current selection and
 * what the selector shows unchanged.
 */
@file:JvmName("RouteSearchTopSectionPrioritySelectorViewKt")

package com.sysazo.local.bike.presentation.routesearch.top.compose

import com.sysazo.local.bike.data.route.RoutePriority

/**
 * 優先条件を設定する。
 *
 * [priority]がnullなら何もしない
 */
fun RouteSearchTopSectionPrioritySelectorView.setSelectedPriority(priority: RoutePriority?) {
    if (priority == null) return
    selectedPriority = priority
}
