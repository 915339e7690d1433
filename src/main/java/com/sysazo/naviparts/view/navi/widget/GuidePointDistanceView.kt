package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 案内地点距離表示View: the distance to a guide point, as text its binding fills.
 */
class GuidePointDistanceView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
}
