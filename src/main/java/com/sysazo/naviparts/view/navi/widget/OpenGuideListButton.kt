/*
 * An AppCompatImageView subclass with no behaviour of its own, exposing the standard view
 * constructors through @JvmOverloads.
 */
package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class OpenGuideListButton
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
}
