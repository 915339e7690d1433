/*
 * Tints a FAB's icon and background from theme attributes, using the map palette only for a
 * non-emphasis map button and the emphasis palette in every other case.
 */
@file:JvmName("FloatingActionButtonStyle")

package app.ui.binding

import android.content.res.ColorStateList
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sysazo.local.bike.R.attr as ButtonResIds
import app.util8.getThemeColor

/**
 * FAB の色を low-filled 表現に合わせる。
 */
fun FloatingActionButton.applyLowFilledStyle(
    isMapButton: Boolean,
    isEmphasisButton: Boolean,
) {
    // The icon goes through setImageTintColor, so a resolved colour of 0 clears the tint instead
    // of applying it.
    setImageTintColor(
        context.getThemeColor(
            if (isMapButton && !isEmphasisButton) {
                ButtonResIds.button_map_low_filled_text_icon
            } else {
                ButtonResIds.button_emphasis_low_filled_text_icon
            },
        ),
    )
    // The background uses the same condition, so icon and background always share one palette.
    backgroundTintList =
        ColorStateList.valueOf(
            context.getThemeColor(
                if (isMapButton && !isEmphasisButton) {
                    ButtonResIds.button_map_low_filled_background
                } else {
                    ButtonResIds.button_emphasis_low_filled_background
                },
            ),
        )
}
