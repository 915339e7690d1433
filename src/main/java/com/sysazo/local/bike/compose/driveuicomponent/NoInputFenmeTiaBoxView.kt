/*
 * Hosts the themed SuggestionRow inside a classic Android View, and exposes its label, two icons,
 * three click hooks and elevation as settable fields. The label, icon and elevation fields are
 * Compose state, so writing any of them recomposes Content with the new values.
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
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bike.ui.SuggestionRow
import app.drive.theme.DriveTheme

class NoInputFenmeTiaBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Both the text and the resource id are forwarded to the row, and this view does not choose
     * between them.
     */
    var hintText by mutableStateOf<String?>(null)
    var hintResId by mutableStateOf<Int?>(null)
    var leadingIconResId by mutableStateOf<Int?>(null)
    var leadingIconDrawable by mutableStateOf<Drawable?>(null)
    var trailingIconResId by mutableStateOf<Int?>(null)
    var trailingIconDrawable by mutableStateOf<Drawable?>(null)

    /**
     * These callbacks are plain fields passed by value into SuggestionRow, so a new callback
     * reaches the row only after some state field changes and triggers recomposition. A null
     * callback is forwarded as it is.
     */
    var onClickLeadingIcon: (() -> Unit)? = null
    var onClickTrailingIcon: (() -> Unit)? = null
    var onClickList: (() -> Unit)? = null

    /**
     * Defaults to 0F and is passed unchanged as the row's alpha argument.
     */
    var elevationValue by mutableStateOf(0F)

    init {
        this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        DriveTheme.ApplyDriveTheme {
            // SuggestionRow takes the elevation as a number of dp (its alpha).
            SuggestionRow(
                label = hintText,
                labelResId = hintResId,
                leadingIconRes = leadingIconResId,
                leadingDrawable = leadingIconDrawable,
                leadingOnClick = onClickLeadingIcon,
                trailingIconRes = trailingIconResId,
                trailingDrawable = trailingIconDrawable,
                trailingOnClick = onClickTrailingIcon,
                onClick = onClickList,
                alpha = elevationValue
            )
        }
    }
}
