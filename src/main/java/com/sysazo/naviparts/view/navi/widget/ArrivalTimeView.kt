package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 到着予想時刻表示View: holds the arrival time and distance texts its binding fills.
 */
class ArrivalTimeView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
}
