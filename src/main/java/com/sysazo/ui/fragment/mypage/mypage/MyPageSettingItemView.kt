/*
 * Hosts the MyPageSettingItem composable in a classic View and forwards its title, value, arrow
 * flag and click callback from Compose state. Assigning any of them recomposes the item.
 */
package com.sysazo.ui.fragment.mypage.mypage

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import mypageui.MyPageSettingItem

class MyPageSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title by mutableStateOf("")
    var value by mutableStateOf("")
    var showArrow by mutableStateOf(false)
    /**
     * This defaults to a no-op, and clicks pass straight through with no repeat guard, unlike the
     * bike edit item.
     */
    var onItemClick by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        MyPageSettingItem(
            title = title,
            value = value,
            showArrow = showArrow,
            onItemClick = onItemClick
        )
    }
}
