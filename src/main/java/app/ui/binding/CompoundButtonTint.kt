@file:JvmName("CompoundButtonTint")

package app.ui.binding

import android.content.res.ColorStateList
import android.widget.CompoundButton

/**
 * CompoundButton (CheckBox/Switch) のボタン表示色を指定色に設定する。
 *
 * @param color 着色する色（アルファ付き ARGB）。`null` の場合は何もしない
 */
fun setButtonTint(
    button: CompoundButton,
    color: Int?,
) {
    // `?: return` exits before a ColorStateList is built, so a null colour leaves the current tint
    // in place.
    button.buttonTintList = ColorStateList.valueOf(color ?: return)
}
