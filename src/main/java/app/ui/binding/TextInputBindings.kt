/*
 * Binds start and end drawable resource ids onto a TextInputEditText, replacing only those two
 * compound drawables while the top and bottom ones are passed back unchanged.
 */
@file:JvmName("TextInputBindings")

package app.ui.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import androidx.core.content.ContextCompat

@BindingAdapter("tiStartImageDrawable", "tiEndImageDrawable")
fun setStartAndEndDrawables(view: TextInputEditText, startImageDrawable: Int?, endImageDrawable: Int?) {
    val drawables = view.compoundDrawables

    // A null start or end keeps the current drawable. Bounds are set because setCompoundDrawables
    // does not size drawables.
    val startDrawable = if (startImageDrawable == null) {
        // compoundDrawables is ordered left, top, right, bottom, so index 0 is read here and index
        // 2 for the end.
        drawables[0]
    } else {
        // If the resource lookup returns null, the existing drawable is kept rather than the slot
        // being cleared.
        ContextCompat.getDrawable(view.context, startImageDrawable)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        } ?: drawables[0]
    }

    val endDrawable = if (endImageDrawable == null) {
        drawables[2]
    } else {
        ContextCompat.getDrawable(view.context, endImageDrawable)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        } ?: drawables[2]
    }

    view.setCompoundDrawables(
        startDrawable,
        drawables[1],
        endDrawable,
        drawables[3]
    )
}
