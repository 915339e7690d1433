/*
 * Callback that receives a new volume as an integer.
 */
package com.sysazo.local.bike.presentation.setting.compose

fun interface OnVolumeChangedListener {
    fun onVolumeChanged(volume: Int)
}
