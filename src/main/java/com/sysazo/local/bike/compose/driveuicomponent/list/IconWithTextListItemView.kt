/*
 * Wraps the Compose list item IconTextListItem in a classic Android View so it can be placed in
 * XML layouts or view code. Public properties backed by Compose state feed Content, so assigning
 * one recomposes the item. Optional colour overrides are read once from XML attributes in init;
 * otherwise the colours come from the DriveTheme palette. The click callbacks are plain properties
 * that Content reads.
 */
package com.sysazo.local.bike.compose.driveuicomponent.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import driveui.R

import app.trafficmap.compose.IconTextListItem

import app.drive.theme.DriveTheme
import app.drive.theme.LocalDriveColors

class IconWithTextListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each mutableStateOf property is read in Content, so setting it from view code triggers a
     * recomposition with the new value.
     */
    var textResId: Int? by mutableStateOf(null)

    var text: String? by mutableStateOf(null)

    var subTextResId: Int? by mutableStateOf(null)

    var subText: String? by mutableStateOf(null)

    var iconResId: Int? by mutableStateOf(null)

    var iconDrawable: Drawable? by mutableStateOf(null)

    var rightIconResId: Int? by mutableStateOf(null)

    var rightIconDrawable: Drawable? by mutableStateOf(null)

    /**
     * This is not Compose state, so assigning it causes no recomposition. The click lambda in
     * Content reads it at click time, so the latest value is always used.
     */
    var onClickList: () -> Unit = {}

    /**
     * This is not Compose state and is passed to the item directly, so a new value only reaches
     * the item after something else recomposes it.
     */
    var onRightIconClick: () -> Unit = {}

    var withDivider by mutableStateOf(false)

    private var checkedState: Boolean? by mutableStateOf(null)
    /**
     * checkedState can only be written through this method. The value, including null, is handed
     * unchanged to the item.
     */
    fun setChecked(value: Boolean?) {
        checkedState = value
    }

    private var contentColorOverride: Color? by mutableStateOf(null)
    private var subTextColorOverride: Color? by mutableStateOf(null)
    private var backgroundColorOverride: Color? by mutableStateOf(null)

    init {
        // Keeps the composition alive across window detach and disposes it only when the view
        // tree's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        with(context.obtainStyledAttributes(attrs, R.styleable.IconWithTextListItemView)) {
            // Each override is set only when its attribute is present, so the 0 fallback in
            // getColor is never used and a missing attribute leaves the theme colour in place.
            if (hasValue(R.styleable.IconWithTextListItemView_contentColorRes)) {
                contentColorOverride = Color(getColor(R.styleable.IconWithTextListItemView_contentColorRes, 0))
            }
            if (hasValue(R.styleable.IconWithTextListItemView_subTextColorRes)) {
                subTextColorOverride = Color(getColor(R.styleable.IconWithTextListItemView_subTextColorRes, 0))
            }
            if (hasValue(R.styleable.IconWithTextListItemView_backgroundColorRes)) {
                backgroundColorOverride = Color(getColor(R.styleable.IconWithTextListItemView_backgroundColorRes, 0))
            }
            // Returns the TypedArray to the system; it must not be read after this.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        DriveTheme {
            IconTextListItem(
                iconResId = iconResId,
                icon = iconDrawable,
                labelResId = textResId,
                label = text,
                badge = subText,
                badgeResId = subTextResId,
                trailingIconResId = rightIconResId,
                trailingIcon = rightIconDrawable,
                onClickSub = onRightIconClick,
                checked = checkedState,
                divider = withDivider,
                labelColor = contentColorOverride ?: LocalDriveColors.current.primaryContent,
                iconTint = contentColorOverride ?: LocalDriveColors.current.secondaryContent,
                subLabelColor = subTextColorOverride ?: LocalDriveColors.current.subTextContent,
                backgroundColor = backgroundColorOverride ?: LocalDriveColors.current.background,
                onClickImg = {
                    onClickList.invoke()
                },
            )
        }
    }
}
