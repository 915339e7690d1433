/*
 * Defines the seek bar index used as default and floor position.
 */
@file:JvmName("TrafficMapPartsViewKt")

package com.sysazo.local.bike.presentation.trafficmap.widget

const val REAL_TIME_INDEX = 4
