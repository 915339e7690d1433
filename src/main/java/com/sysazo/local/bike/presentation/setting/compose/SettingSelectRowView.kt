/*
 * Wraps SettingSelectRow in a classic Android View that can be inflated from XML or built in code.
 * Title, description and value live in Compose state, so assigning them from View code recomposes
 * the row. onSelect is a plain field that is read at click time. The composition is disposed when
 * the view tree's lifecycle is destroyed, not on detach.
 */
package com.sysazo.local.bike.presentation.setting.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

class SettingSelectRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    private val titleState = mutableStateOf<String?>(null)
    private val descriptionState = mutableStateOf<String?>(null)
    private val valueState = mutableStateOf<String?>(null)

    var title: String?
        get() = titleState.value
        set(value) { titleState.value = value }

    var description: String?
        get() = descriptionState.value
        set(value) { descriptionState.value = value }

    var value: String?
        get() = valueState.value
        set(value) { valueState.value = value }

    var onSelect: () -> Unit = {}

    init { setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) }

    @Composable
    override fun Content() {
        // While title is null, Content draws nothing, so a description or value set on its own
        // stays hidden until a title arrives.
        val title = title ?: return

        DriveTheme {
            SettingSelectRow(
                title = title,
                value = value,
                onClick = { onSelect() },
                description = description
            )
        }
    }
}
