package com.sysazo.local.bike.presentation

import com.sysazo.local.bike.data.Coord

/**
 * ナビ現在地変化のハンドラ
 */
interface OnChangePositionHandler {
    /**
     * ナビ現在地を変化したときに使用されるハンドラ
     *
     * @param coord 座標
     * @param velocity 速度
     *
     */
    fun onChangePosition(coord: Coord,velocity:Long,isStableLocation:Int,isHighway:Boolean) {
    }
}
