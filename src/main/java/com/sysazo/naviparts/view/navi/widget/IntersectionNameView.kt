/*
 * Declares a text view type with no behaviour of its own; @JvmOverloads gives it the three
 * standard view constructors.
 */
package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 現在地交差点表示View
 */
class IntersectionNameView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
}
