/*
 * Hosts the Compose DriveIconButton in DriveTheme inside a classic Android View for the main-high
 * filled style. The icon resource, icon drawable and enabled flag are state-backed, so assigning
 * them recomposes the button. Click handling is passed to a MainHighIconClickHandler built from
 * this view, and the composition lives until the view tree's lifecycle is destroyed.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.bike.ui.DriveIconButton
import app.bike.ui.MainHighIconClickHandler
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Driveテーマを適用したIconButtonの実装.
 * MainHighFilled用.
 */
internal class IconButtonMainHighFilledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val iconResIdState = mutableStateOf<Int?>(null)

    var iconResId: Int? by iconResIdState

    private val iconDrawableState = mutableStateOf<Drawable?>(null)

    var iconDrawable: Drawable? by iconDrawableState

    private val buttonEnabledState = mutableStateOf(true)

    /**
     * Defaults to true, so the button starts out enabled.
     */
    var buttonEnabled: Boolean by buttonEnabledState

    var onClickButtonListener: View.OnClickListener? = null

    var onClickButton: () -> Unit = {}

    @Composable
    override fun Content() {
        DriveTheme {
            // Each click creates a new MainHighIconClickHandler that receives this view and
            // invokes it at once, so what a click does is decided by that handler and the view it
            // is given.
            DriveIconButton(
                modifier = Modifier,
                iconRes = iconResId,
                icon = iconDrawable,
                enabled = buttonEnabled,
                onClick = { MainHighIconClickHandler(this@IconButtonMainHighFilledView).invoke() },
            )
        }
    }

    init {
        // Disposes the composition when the view tree's lifecycle is destroyed instead of on
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}
