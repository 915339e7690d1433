/*
 * Wraps the Compose ActionSheetItemView in DriveTheme inside a classic Android View, so view-based
 * code can set the chip's text, icons, selection, enabled flag and click callback. Each displayed
 * property is backed by a mutableStateOf, so assigning it from outside recomposes Content. The
 * composition is disposed when the lifecycle of the view tree is destroyed.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.bike.ui.ActionSheetItemView
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Driveテーマを適用したChipDefaultView.
 */
class ChipDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    private val textResIdState = mutableStateOf<Int?>(null)

    var textResId: Int? by textResIdState

    private val textState = mutableStateOf<String?>(null)

    var text: String? by textState

    private val trailingIconResIdState = mutableStateOf<Int?>(null)

    var trailingIconResId: Int? by trailingIconResIdState

    private val trailingIconDrawableState = mutableStateOf<Drawable?>(null)

    var trailingIconDrawable: Drawable? by trailingIconDrawableState

    /**
     * Has no public property; it can only be changed through setSelectedChip, and it defaults to
     * unselected.
     */
    private val selectedChipState = mutableStateOf(false)

    private val enabledChipState = mutableStateOf(true)

    var enabledChip: Boolean by enabledChipState

    /**
     * Not Compose state; the click lambda in Content reads it when a click happens, so a new
     * callback takes effect without recomposition.
     */
    var onClickChip: () -> Unit = {}

    fun setSelectedChip(isSelected: Boolean) {
        selectedChipState.value = isSelected
    }

    @Composable
    override fun Content() {
        DriveTheme {
            ActionSheetItemView(
                text = text,
                itemTextResId = textResId,
                trailingIconResId = trailingIconResId,
                trailingIconDrawable = trailingIconDrawable,
                isSelected = selectedChipState.value,
                enabledChip = enabledChip,
                onClick = { onClickChip.invoke() },
            )
        }
    }

    init {
        // Ties disposal of the composition to the view tree's lifecycle rather than to window
        // detachment, so detaching and reattaching the view keeps the same composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}
