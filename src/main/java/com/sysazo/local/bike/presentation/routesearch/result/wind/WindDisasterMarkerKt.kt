/*
 * The offset added to a selected marker's base priority, also reused as the highlight's priority.
 */
@file:JvmName("WindDisasterMarkerKt")

package com.sysazo.local.bike.presentation.routesearch.result.wind

internal const val SELECTED_PRIORITY_OFFSET = 1
