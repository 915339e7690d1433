package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the via list parts (widget_via_list), holding the list of the route's via points;
 * its binding (ViaListBinding) fills the list.
 */
class ViaListView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
