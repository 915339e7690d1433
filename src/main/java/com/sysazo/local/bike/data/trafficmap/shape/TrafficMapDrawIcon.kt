/*
 * Icon drawable identified by path code and code, placed at cx, cy.
 */
package com.sysazo.local.bike.data.trafficmap.shape

class TrafficMapDrawIcon(
    val pathCode: String,
    val code: String,
    val name: String,
    val cx: Int,
    val cy: Int
) : TrafficMapDraw()
