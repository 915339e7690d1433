package app.bike.ui

import android.graphics.drawable.Drawable
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView

/**
 * Binding adapters of ChipDefaultView, in the form the bindings call them: the view first, then
 * the value, each set on the view's own property or setter.
 */
fun setText(view: ChipDefaultView, text: String?) {
    view.text = text
}

fun setTextResId(view: ChipDefaultView, textResId: Int?) {
    view.textResId = textResId
}

fun setTrailingIconDrawable(view: ChipDefaultView, trailingIconDrawable: Drawable?) {
    view.trailingIconDrawable = trailingIconDrawable
}

fun setSelectedChip(view: ChipDefaultView, selected: Boolean) = view.setSelectedChip(selected)

/**
 * A null handler (a binding without its model yet) leaves the chip doing nothing on a click.
 */
fun setOnClickChip(view: ChipDefaultView, clickFunction: (() -> Unit)?) {
    view.onClickChip = clickFunction ?: {}
}
