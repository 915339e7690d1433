package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import app.navi.guidance.FlowLayout

/**
 * 経路詳細SA・PA施設情報表示View
 */
class SapaFacilitiesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr)
