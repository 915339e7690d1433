/*
 * Wraps DriveIconTextButton in a classic Android View so that a filled button with a label and
 * icon inputs can be placed from XML or from view code. The text, icon, enabled and size fields
 * are Compose state, so changing any of them recomposes the button under the Drive theme.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bike.ui.DriveIconTextButton
import app.drive.theme.DriveTheme
import app.bike.button.IconTint

class TextButtonMainHighFilledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var textResId by mutableStateOf<Int?>(null)
    var buttonText by mutableStateOf<String?>(null)
    var iconResId by mutableStateOf<Int?>(null)
    var iconDrawable by mutableStateOf<Drawable?>(null)
    var buttonEnabled by mutableStateOf(true)
    /**
     * Defaults to IconTint.Large and is passed as the button's textSize.
     */
    var textSize by mutableStateOf(IconTint.Large)
    /**
     * This is a plain field, not state: the click lambda reads it when the click happens, so
     * reassigning it takes effect at once without recomposition.
     */
    var onClickButton: () -> Unit = {}

    init {
        this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme.ApplyDriveTheme {
            DriveIconTextButton(
                modifier = Modifier,
                iconRes = textResId,
                label = buttonText,
                iconTintRes = iconResId,
                icon = iconDrawable,
                enabled = buttonEnabled,
                textSize = textSize,
                onClick = { onClickButton() }
            )
        }
    }
}
