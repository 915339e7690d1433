/*
 * Hosts the themed icon-and-text button inside a classic Android View. Text, icon and enabled
 * values are Compose state, so assigning them recomposes Content. The click handler is a plain
 * field forwarded through a remembered lambda. Unlike the map variant, it exposes no size,
 * selection or padding settings and passes an empty Modifier.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bike.ui.iconTextButton
import app.drive.theme.DriveTheme

class TextButtonSubLowFilledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_RES,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var textResId: Int? by mutableStateOf(null)

    var buttonText: String? by mutableStateOf(null)

    var iconResId: Int? by mutableStateOf(null)

    var iconDrawable: Drawable? by mutableStateOf(null)

    var buttonEnabled: Boolean by mutableStateOf(true)

    /**
     * Reassigning this needs no recomposition, because the lambda remembered in Content looks the
     * field up on each click.
     */
    var onClickButton: () -> Unit = {}

    init {
        // Keeps the composition while the view sits in a pooling container, and disposes it once
        // the view is detached or released.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
        )
    }

    @Composable
    override fun Content() {
        DriveTheme.ApplyDriveTheme {
            iconTextButton(
                modifier = Modifier,
                stringRes = textResId,
                text = buttonText,
                drawableRes = iconResId,
                icon = iconDrawable,
                isEnabled = buttonEnabled,
                onClick = remember(this) {
                    { onClickButton() }
                },
            )
        }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0

    }
}
