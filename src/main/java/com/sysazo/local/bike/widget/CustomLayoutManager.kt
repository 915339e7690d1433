/*
 * Linear layout manager whose smooth scroll to a position is driven by a PositionSmoothScroller
 * rather than the default scroller.
 */
package com.sysazo.local.bike.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.PositionSmoothScroller

class CustomLayoutManager: LinearLayoutManager {
    constructor(context: Context) : super(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built on each call, takes the RecyclerView's context and is aimed at
        // the requested position.
        val scroller = PositionSmoothScroller(recyclerView.context).apply {
            targetPosition = position
        }
        startSmoothScroll(scroller)
    }
}
