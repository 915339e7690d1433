package app.util8

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * ViewGroup の Margin を操作します。
 *
 * @param insetType
 * 使用するInsetの座標種別
 * @param fallbackInsets
 * 消費しないInsetバリューを返す場合に使用するオブジェクト。
 * @param bottomBase
 * ユーザーが設定する下マージンの初期値
 * @param applyBottom
 * 下方向のInsetを適用します。
 * @param topBase
 * ユーザーが設定する上マージンの初期値
 * @param applyTop
 * 上方向のInsetを適用します。
 * @param leftBase
 * ユーザーが設定する左マージンの初期値
 * @param applyLeft
 * 左方向のInsetを適用します。
 * @param rightBase
 * ユーザーが設定する右マージンの初期値
 * @param applyRight
 * 右方向のInsetを適用します。
 */
class MarginInsetsListener(
    private val insetType: Int,
    private val fallbackInsets: WindowInsetsCompat?,
    private val bottomBase: Int,
    private val applyBottom: Boolean,
    private val topBase: Int,
    private val applyTop: Boolean,
    private val leftBase: Int,
    private val applyLeft: Boolean,
    private val rightBase: Int,
    private val applyRight: Boolean,
) : OnApplyWindowInsetsListener {
    /**
     * - 引数の Inset でマージンを更新します。
     * - fallbackInsets が null の場合は引数の値を返します。
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only insets of insetType are read. Margins are always base plus inset, so repeated calls
        // do not accumulate.
        val insets = windowInsets.getInsets(insetType)
        (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.bottomMargin = bottomBase + (if (applyBottom) insets.bottom else 0)
            it.topMargin = topBase + (if (applyTop) insets.top else 0)
            it.leftMargin = leftBase + (if (applyLeft) insets.left else 0)
            it.rightMargin = rightBase + (if (applyRight) insets.right else 0)
            // The layout params must be MarginLayoutParams, or the cast throws. Reassigning them
            // makes the view take up the changed margins.
            view.layoutParams = it
        }
        // When fallbackInsets is set, it is returned in place of the incoming insets.
        return fallbackInsets ?: windowInsets
    }
}
