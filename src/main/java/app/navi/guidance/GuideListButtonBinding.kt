/*
 * Binding adapter that sets the button's click listener to a ClickDelegate wrapping the given
 * callback, which may be null.
 */
@file:JvmName("GuideListButtonBinding")

package app.navi.guidance

import com.sysazo.naviparts.view.navi.widget.OpenGuideListButton

fun bindGuideListButton(button: OpenGuideListButton, callback: ActionCallback?) {
    button.setOnClickListener(ClickDelegate(callback))
}
