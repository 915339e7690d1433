/*
 * Callbacks that the parts view model forwards its clicks and seek bar target-time changes to.
 */
package com.sysazo.local.bike.presentation.trafficmap.widget

interface TrafficMapPartsViewListener {
    fun changeTargetTime(index: Int, fromUser: Boolean)
    fun showChangeBaseDateDialog()
    fun showSelectAreaDialog()
    fun backToWholeArea()
    fun onClickCurrentButton()
}
