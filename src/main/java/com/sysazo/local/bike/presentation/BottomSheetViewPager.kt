package com.sysazo.local.bike.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager the traffic map's bottom sheets (SA/PA details) hold. The bindings only create it and the fragment sets
 * its adapter and tabs, so it behaves as a plain ViewPager.
 */
class BottomSheetViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
