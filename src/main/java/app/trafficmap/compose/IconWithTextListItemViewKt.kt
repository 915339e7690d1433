/*
 * Extension functions that bind a click handler, an icon drawable, the main and sub texts, and the
 * divider flag onto an IconWithTextListItemView, each by assigning one property.
 */
package app.trafficmap.compose

import android.graphics.drawable.Drawable

import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView

/**
 * These forward to the view's properties unchanged, null text included.
 */
fun IconWithTextListItemView.bindClickListener(clickFunction: () -> Unit) {
    onClickList = clickFunction
}

fun IconWithTextListItemView.bindIconDrawable(iconDrawable: Drawable) {
    this.iconDrawable = iconDrawable
}

fun IconWithTextListItemView.bindSubText(subText: String?) {
    this.subText = subText
}

fun IconWithTextListItemView.bindText(text: String?) {
    this.text = text
}

fun IconWithTextListItemView.bindWithDivider(withDivider: Boolean) {
    this.withDivider = withDivider
}
