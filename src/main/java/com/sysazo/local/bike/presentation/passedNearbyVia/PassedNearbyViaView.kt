package com.sysazo.local.bike.presentation.passedNearbyVia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of the passed-nearby-via panel (widget_passed_nearby_via): its binding shows and hides
 * it with the view model's animations.
 */
class PassedNearbyViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
