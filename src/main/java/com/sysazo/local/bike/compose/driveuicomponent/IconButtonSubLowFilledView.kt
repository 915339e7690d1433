/*
 * Wraps the themed IconOnlyButton in a classic Android View so view code and XML layouts can host
 * it. The icon and enabled flag are Compose state, so assigning them from outside recomposes
 * Content, while the two click hooks are plain fields that are read only when a click happens.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bike.ui.IconOnlyButton
import app.drive.theme.DriveTheme

class IconButtonSubLowFilledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var iconResId by mutableStateOf<Int?>(null)
    var iconDrawable by mutableStateOf<Drawable?>(null)
    var buttonEnabled by mutableStateOf(true)

    var onClickButtonListener: View.OnClickListener? = null
    var onClickButton: () -> Unit = {}

    init {
        // Keeps the composition alive across detach and reattach, and disposes it only when the
        // view tree's lifecycle owner is destroyed.
        this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme.ApplyDriveTheme {
            // Both hooks may be set at once: on a click the listener runs first and receives this
            // view, then the lambda runs.
            IconOnlyButton(
                iconRes = iconResId,
                imageDrawable = iconDrawable,
                enabled = buttonEnabled,
                onClick = {
                    onClickButtonListener?.onClick(this)
                    onClickButton()
                }
            )
        }
    }
}
