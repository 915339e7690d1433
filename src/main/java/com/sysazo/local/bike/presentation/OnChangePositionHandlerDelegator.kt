/*
 * Forwards position updates to whatever handler changePositionHandler() returns at call time, so
 * an implementer only supplies the current target.
 */
package com.sysazo.local.bike.presentation

import com.sysazo.local.bike.data.Coord

/**
 * ナビ位置変化ハンドラーの委譲
 */
interface OnChangePositionHandlerDelegator : OnChangePositionHandler {
    /**
     * OnChangePositionHandler情報を返すメソッド
     */
    fun changePositionHandler() : OnChangePositionHandler?


    override fun onChangePosition(coord: Coord,velocity:Long,isStableLocation:Int,isHighway:Boolean) {
        // A null handler drops the update silently; the target is looked up on every call, so it
        // may change between updates.
        changePositionHandler()?.onChangePosition(coord,velocity,isStableLocation,isHighway)
    }
}
