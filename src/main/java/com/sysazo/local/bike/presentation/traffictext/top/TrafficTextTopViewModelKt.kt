/*
 * Declares only a private constant page count of two.
 */
@file:JvmName("TrafficTextTopViewModelKt")

package com.sysazo.local.bike.presentation.traffictext.top

private const val PAGE_NUM = 2
