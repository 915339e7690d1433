package com.sysazo.naviparts.view.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the traffic information (VICS) time text that its binding fills. */
class VicsTimeView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
}
