package com.sysazo.naviparts.view.map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * マップ上の、表示情報のカスタムView。
 *
 */
@SuppressLint("ViewConstructor")
internal class TyphoonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
