package com.sysazo.naviparts.view.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the zoom in/out buttons and the scale text that ZoomControllerBinding binds. */
class ZoomController
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
}
