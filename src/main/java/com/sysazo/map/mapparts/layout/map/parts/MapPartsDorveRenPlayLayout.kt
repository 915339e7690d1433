/*
 * A map-parts layout whose release and scroll-status hooks both do nothing, so it adds no
 * behaviour of its own to its base.
 */
package com.sysazo.map.mapparts.layout.map.parts

import android.content.Context
import android.util.AttributeSet

/**
 * MAPパーツ足あと再生レイアウト
 */
class MapPartsDorveRenPlayLayout(context: Context, attrs: AttributeSet) : MapPartsLayoutBase(context, attrs) {

    override fun release() {
    }

    override fun setScrollStatus(isScroll: Boolean) {
        // 何もしない
    }
}
