/*
 * Extension functions that each forward one call to SpotDetailExactCoordsView, exposing its
 * listener, coordinate-list and selected-index setters under these names.
 */
@file:JvmName("SpotDetailExactCoordsViewKt")

package com.sysazo.local.bike.presentation.spotdetail

import com.sysazo.local.bike.data.exactcoord.ExactCoord

fun SpotDetailExactCoordsView.setClickListener(
    listener: SpotDetailExactCoordsView.ExactCoordViewClickListener
) {
    setExactCoordViewClickListener(listener)
}

fun SpotDetailExactCoordsView.setExactCoords(exactCoords: List<ExactCoord>?) {
    setExactCoordList(exactCoords)
}

fun SpotDetailExactCoordsView.setSelectedIndex(selectedIndex: Int) {
    onChangeSelectedIndex(selectedIndex)
}
