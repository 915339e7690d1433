package com.sysazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class CardLoadingView(c: Context, attrs: AttributeSet?) : ConstraintLayout(c, attrs) {

    companion object {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val line1 = findViewById<View>(R.id.gray_line_1)
                val layoutParamsLine1 = line1.layoutParams
                // Multiplying by 1.0 fixes the width at its laid-out pixel value (300 stays 300)
                // in place of any match or wrap setting.
                layoutParamsLine1.width = (line1.width * 1.0).toInt()
                line1.layoutParams = layoutParamsLine1

                val line2 = findViewById<View>(R.id.gray_line_2)
                val layoutParamsLine2 = line2.layoutParams
                // For example, 300 px becomes 210 px; toInt drops any fraction.
                layoutParamsLine2.width = (line2.width * 0.7).toInt()
                line2.layoutParams = layoutParamsLine2

                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
