package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the speed parts (widget_velocity), holding the speed icon and texts; its bindings
 * (VelocityUnitBinding, SpeedViewBinding) set the texts and show or hide it.
 */
class VelocityView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
