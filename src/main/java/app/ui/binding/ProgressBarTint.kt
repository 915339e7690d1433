/*
 * Tints a ProgressBar's indeterminate drawable with SRC_IN. It uses BlendModeColorFilter on API 29
 * and above, and the deprecated PorterDuff setter below that.
 */
@file:JvmName("ProgressBarTint")

package app.ui.binding

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ProgressBar

/**
 * ProgressBar の ColorFilter を設定する。
 *
 * @param color 設定する色。`null` の場合は何もしない
 */
fun ProgressBar.setProgressTint(color: Int?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // A null colour returns before any filter is built. A missing indeterminate drawable skips
        // the assignment, and determinate progress is never tinted.
        indeterminateDrawable?.colorFilter =
            BlendModeColorFilter(
                color ?: return,
                BlendMode.SRC_IN,
            )
    } else {
        @Suppress("DEPRECATION")
        indeterminateDrawable?.setColorFilter(
            color ?: return,
            PorterDuff.Mode.SRC_IN,
        )
    }
}
