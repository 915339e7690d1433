package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The button that switches the guided road between the toll road and the ordinary road. Its
 * binding (ChangeRoadTypeBinding2) enables it and hands a click to the road category listener.
 */
class ChangeRoadTypeView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
