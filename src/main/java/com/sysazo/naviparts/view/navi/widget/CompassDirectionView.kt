package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The compass of the compass guidance mode: a base that turns against the heading, the current
 * position mark and the arrow to the goal, stacked over one another. updateCompassDirection
 * (CompassDirectionViewBindingsKt) sets the icons' level and turns the base and the arrow; the
 * angles they were last turned to are kept here so the next turn starts from them.
 */
class CompassDirectionView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val compassBase = ImageView(context)

    val currentPositionImage = ImageView(context)

    val goalDirectionImage = ImageView(context)

    /** The heading the base was last turned to, 0..360. */
    var compassAngle = 0f

    /** The goal's angle relative to the heading it was last turned to, -180..180. */
    var goalAngle = 0f

    init {
        addView(compassBase, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(currentPositionImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(goalDirectionImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
