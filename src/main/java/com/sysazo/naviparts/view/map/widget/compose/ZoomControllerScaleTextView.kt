/*
 * Draws the scale text, taken from the text property, with ShadowedText inside the NaviParts
 * theme. The text is snapshot state, so assigning it recomposes the view.
 */
package com.sysazo.naviparts.view.map.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.compose.ShadowedText
import app.drive.theme.NaviPartsThemeHelper

/**
 * 地図上のズームコントロールのテキストを表示を行う View。
 */
class ZoomControllerScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val textState = mutableStateOf<String?>(null)

    var text: String?
        get() = textState.value
        set(value) { textState.value = value }

    init {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @Composable
    override fun Content() {
        // A null text is shown as an empty string instead of skipping composition, so ShadowedText
        // is always composed.
        val displayText = text.orEmpty()
        NaviPartsThemeHelper.Theme {
            ShadowedText(text = displayText, modifier = Modifier)
        }
    }
}
