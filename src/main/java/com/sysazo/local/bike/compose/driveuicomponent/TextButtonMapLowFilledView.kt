/*
 * Wraps a themed filled Button in a classic Android View so view code and layouts can host it.
 * Each button property is held in Compose state, so assigning it from view code recomposes Content
 * with the new value. The click callback is a plain field that is read only when a click happens.
 * Content applies the drive theme, builds padding from the companion constants and passes each
 * property to Button with the border fixed at zero.
 */
package com.sysazo.local.bike.compose.driveuicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import app.bike.ui.Button
import app.drive.theme.DriveTheme
import app.drive.text.TextSize

class TextButtonMapLowFilledView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_RES,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var textResId: Int? by mutableStateOf(null)

    var buttonText: String? by mutableStateOf(null)

    var iconResId: Int? by mutableStateOf(null)

    var iconDrawable: Drawable? by mutableStateOf(null)

    var buttonSize: TextSize by mutableStateOf(TextSize.MEDIUM)

    var buttonEnabled: Boolean by mutableStateOf(true)

    var buttonSelected: Boolean by mutableStateOf(false)

    /**
     * This is not Compose state, so assigning it causes no recomposition, but the remembered
     * lambda in Content calls whatever is assigned at click time.
     */
    var onClickButton: () -> Unit = {}

    var smallContentVerticalPadding: Boolean by mutableStateOf(false)

    init {
        // The composition is disposed when the view detaches from the window; inside a pooling
        // container such as RecyclerView, it is disposed only when the pool releases the view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
        )
    }

    @Composable
    override fun Content() {
        DriveTheme.ApplyDriveTheme {
            // Vertical padding shrinks to 4dp when small content padding is requested
            val contentPadding = PaddingValues(
                horizontal = PaddingValuesHorizontalDefaultDP.dp,
                vertical = (if (smallContentVerticalPadding) 4 else PaddingValuesVerticalDefaultDP).dp,
            )
            Button(
                textRes = textResId,
                text = buttonText,
                iconRes = iconResId,
                imageDrawable = iconDrawable,
                enabled = buttonEnabled,
                flipColor = buttonSelected,
                textSize = buttonSize,
                border = 0f,
                padding = contentPadding,
                onClick = remember(this) { { onClickButton() } },
            )
        }
    }

    companion object {
        private const val PaddingValuesHorizontalDefaultDP = 12
        private const val PaddingValuesVerticalDefaultDP = 8

        private const val DEFAULT_STYLE_RES = 0

    }
}
