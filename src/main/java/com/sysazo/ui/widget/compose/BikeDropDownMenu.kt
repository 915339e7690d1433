/*
 * Hosts a Compose dropdown inside a classic View hierarchy. Items, button text and click handler
 * live in Compose mutable state, so setting any property from View code recomposes Content with
 * the new values.
 */
package com.sysazo.ui.widget.compose

import T.z_2

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * 自転車ドロップダウンメニュー
 */
class BikeDropDownMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private val itemsState = mutableStateOf(emptyList<DropDownItem>())
    private val buttonTextState = mutableStateOf("")
    /**
     * Defaults to a no-op, so clicks before a handler is assigned are ignored.
     */
    private val onClickState = mutableStateOf<(Int) -> Unit>({ })

    var items: List<DropDownItem>
        get() = itemsState.value
        set(value) {
            itemsState.value = value
        }

    var buttonText: String
        get() = buttonTextState.value
        set(value) {
            buttonTextState.value = value
        }

    var onClick: (Int) -> Unit
        get() = onClickState.value
        set(value) {
            onClickState.value = value
        }

    @Composable
    override fun Content() {
        z_2.a {
            BikeDropDownMenuContent(
                items = items,
                buttonText = buttonText,
                onClick = { index ->
                    onClick.invoke(index)
                }
            )
        }
    }

    /**
     * The index given to onClick comes from the content composable, not from this id.
     */
    data class DropDownItem(
        val id: Int,
        val name: String
    )
}
