/*
 * Declares a ConstraintLayout subclass whose JvmOverloads constructor lets it be built from code
 * or inflated with attributes.
 */
package com.sysazo.local.bike.presentation.trafficmap.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class TrafficMapPartsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
