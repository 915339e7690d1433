package com.sysazo.naviparts.view.map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * マップ上の、ショートカットアイコンのカスタムView。
 *
 */
@Suppress("TooGenericExceptionCaught")
@SuppressLint("ViewConstructor")
internal class MapShortcutIconsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
