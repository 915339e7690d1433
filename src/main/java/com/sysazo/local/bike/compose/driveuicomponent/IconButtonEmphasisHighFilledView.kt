/*
 * Hosts the Compose drawIconButton in DriveTheme inside a classic Android View for the
 * emphasis-high filled style. The icon resource, icon drawable and enabled flag are state-backed,
 * so setting them from view code recomposes the button. A click runs the onClickButton lambda, and
 * the composition lives until the view tree's lifecycle is destroyed.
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
import app.bike.ui.drawIconButton
import app.drive.theme.DriveTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Driveテーマを適用したIconButtonの実装.
 * EmphasisHighFilled用.
 */
internal class IconButtonEmphasisHighFilledView @JvmOverloads constructor(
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
     * Defaults to true, so the button starts out clickable until it is disabled from outside.
     */
    var buttonEnabled: Boolean by buttonEnabledState

    var onClickButtonListener: View.OnClickListener? = null

    /**
     * Read when a click happens, not captured at composition time, so reassigning it needs no
     * recomposition.
     */
    var onClickButton: () -> Unit = {}

    @Composable
    override fun Content() {
        DriveTheme {
            drawIconButton(
                iconResId = iconResId,
                icon = iconDrawable,
                enabled = buttonEnabled,
                onClick = { onClickButton.invoke() },
            )
        }
    }

    init {
        // Disposes the composition when the view tree's lifecycle is destroyed instead of on
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }
}
