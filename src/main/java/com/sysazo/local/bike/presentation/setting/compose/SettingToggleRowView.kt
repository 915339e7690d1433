/*
 * Hosts the string SettingToggleRow inside a classic Android View for view-based layouts. Display
 * values are Compose mutable state, so setting any of them recomposes the row. The two callbacks
 * are plain fields, and Content draws nothing until a title is set.
 */
package com.sysazo.local.bike.presentation.setting.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.drive.theme.DriveTheme

class SettingToggleRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    private val titleState = mutableStateOf<String?>(null)
    var title: String? by titleState

    private val descriptionState = mutableStateOf<String?>(null)
    var description: String? by descriptionState

    private val checkedState = mutableStateOf(false)
    var isChecked: Boolean by checkedState

    private val rowEnabledState = mutableStateOf(true)
    var isRowEnabled: Boolean by rowEnabledState

    /**
     * This field is not state-backed. Content wraps it as { onToggle() }, so it is read at click
     * time and a reassigned listener works without recomposition. The switch's new Boolean is
     * dropped, so the owner must set isChecked itself for the switch to move.
     */
    var onToggle: () -> Unit = {}

    private val linkTextState = mutableStateOf<String?>(null)
    var linkText: String? by linkTextState

    private val linkActiveState = mutableStateOf(true)
    var isLinkActive: Boolean by linkActiveState

    /**
     * Passed straight into the composable, so a new value is picked up only when a state change
     * recomposes Content.
     */
    var onLinkClick: (() -> Unit)? = null

    /**
     * Keeps the composition across detach and reattach, and disposes it when the view tree's
     * lifecycle owner is destroyed.
     */
    init {
        // noinspection LeakingThis
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        val currentTitle = title ?: return
        DriveTheme {
            SettingToggleRow(
                title = currentTitle,
                isChecked = isChecked,
                onToggle = { onToggle() },
                description = description,
                isRowEnabled = isRowEnabled,
                linkText = linkText,
                isLinkActive = isLinkActive,
                onLinkClick = onLinkClick,
            )
        }
    }
}
