package com.sysazo.naviparts.view.map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 積雪深の表示View。
 *
 */
@SuppressLint("ViewConstructor")
internal class SnowDepthView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
