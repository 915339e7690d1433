package app.trafficmap.compose

import android.graphics.drawable.Drawable

import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView

/**
 * These forward to the view's setters unchanged, null text included.
 */
fun IconWithTextListItemView.bindClickListener(clickFunction: () -> Unit) {
    setOnClickList(clickFunction)
}

fun IconWithTextListItemView.bindIconDrawable(iconDrawable: Drawable) {
    setIconDrawable(iconDrawable)
}

fun IconWithTextListItemView.bindSubText(subText: String?) {
    setSubText(subText)
}

fun IconWithTextListItemView.bindText(text: String?) {
    setText(text)
}

fun IconWithTextListItemView.bindWithDivider(withDivider: Boolean) {
    setWithDivider(withDivider)
}
