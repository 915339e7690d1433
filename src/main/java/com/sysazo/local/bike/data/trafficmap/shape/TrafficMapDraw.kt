/*
 * Sealed base type that the icon and shape drawables extend.
 */
package com.sysazo.local.bike.data.trafficmap.shape

sealed class TrafficMapDraw
