/*
 * A LinearLayout subclass with an empty body; @JvmOverloads generates the one-, two- and
 * three-argument view constructors.
 */
package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 経路詳細残距離表示View
 */
class RemainingDistanceView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
}
