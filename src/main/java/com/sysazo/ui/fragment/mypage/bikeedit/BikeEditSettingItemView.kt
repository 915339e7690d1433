/*
 * Hosts the EditSettingItem composable in a classic View and exposes its display fields as Compose
 * state, so assignments from view code recompose it. Clicks go through a guard in Content. The
 * guard runs the callback set with setOnItemClick, then ignores taps for 500 ms.
 */
package com.sysazo.ui.fragment.mypage.bikeedit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import bikeeditui.EditSettingItem

class BikeEditSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title by mutableStateOf("")
    var value by mutableStateOf("")
    var required by mutableStateOf(false)
    var valueIcon by mutableStateOf<Int?>(null)
    var showValueBackground by mutableStateOf(false)
    private var onItemClick: (() -> Unit)? = null
    /**
     * This is a plain field rather than Compose state, because only the click lambda reads it and
     * changing it needs no recomposition.
     */
    private var clickEnabled = true
    private val handler = Handler(Looper.getMainLooper())

    @Composable
    override fun Content() {
        // 連打防止のため、クリック後 500ms は次のクリックを受け付けない
        val handleItemClick = {
            if (clickEnabled) {
                clickEnabled = false
                onItemClick?.invoke()
                // This is re-enabled through the main looper. For example, taps at 0 ms and 300 ms
                // fire once, and a tap at 600 ms fires again.
                handler.postDelayed({ clickEnabled = true }, 500)
            }
        }

        EditSettingItem(
            title = title,
            value = value,
            required = required,
            onItemClick = handleItemClick,
            valueIcon = valueIcon,
            showValueBackground = showValueBackground
        )
    }

    /**
     * This returns a no-op when no callback is set, so callers never get null.
     */
    fun getOnItemClick(): () -> Unit = onItemClick ?: {}

    fun setOnItemClick(value: () -> Unit) {
        onItemClick = value
    }
}
