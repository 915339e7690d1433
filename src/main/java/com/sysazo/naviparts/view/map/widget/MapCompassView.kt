package com.sysazo.naviparts.view.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The map compass; its binding (CompassBinding) sets the click that cycles the map direction. */
class MapCompassView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
}
