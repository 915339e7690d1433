package app.util8

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * View の Padding を操作します。
 *
 * @param fallbackInsets
 * 消費しないInsetバリューを返す場合に使用するオブジェクト。
 * @param paddingLeftBase
 * ユーザーが設定するパディングの左の初期値
 * @param applyLeft
 * 左のパディングにInsetを適用します。
 * @param paddingTopBase
 * ユーザーが設定するパディングの上の初期値
 * @param applyTop
 * 上のパディングにInsetを適用します。
 * @param paddingRightBase
 * ユーザーが設定するパディングの右の初期値
 * @param applyRight
 * 右のパディングにInsetを適用します。
 * @param paddingBottomBase
 * ユーザーが設定するパディングの下の初期値
 * @param applyBottom
 * 下のパディングにInsetを適用します。
 */
class PaddingInsetsListener(
    private val insetType: Int,
    private val view: View,
    private val paddingLeftBase: Int,
    private val applyLeft: Boolean,
    private val paddingTopBase: Int,
    private val applyTop: Boolean,
    private val paddingRightBase: Int,
    private val applyRight: Boolean,
    private val paddingBottomBase: Int,
    private val applyBottom: Boolean,
    private val fallbackInsets: WindowInsetsCompat?,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Base plus inset is recomputed on each call, so padding never grows across repeated
        // dispatches.
        val insets = windowInsets.getInsets(insetType)
        // Pads the view given to the constructor, not the view passed to this callback.
        this.view.setPadding(
            paddingLeftBase + (if (applyLeft) insets.left else 0),
            paddingTopBase + (if (applyTop) insets.top else 0),
            paddingRightBase + (if (applyRight) insets.right else 0),
            paddingBottomBase + (if (applyBottom) insets.bottom else 0),
        )
        // When fallbackInsets is set, it is returned in place of the incoming insets.
        return fallbackInsets ?: windowInsets
    }
}
