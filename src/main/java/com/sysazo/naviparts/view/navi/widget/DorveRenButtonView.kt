package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The travel log (DorveRen) button on the map: the root of widget_map_travel_log_button, holding
 * the state icon and its label. Its binding (DorveRenButtonDataBinding) sets the icon, label,
 * width and click.
 */
class DorveRenButtonView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
