/*
 * Builds the billing note for a TextView through a data-binding adapter. The text is three string
 * resources joined as prefix, link label and suffix. Only the label gets the theme link color and
 * a tap handler that calls the view model's onClickBillingNotesLink.
 */
package com.sysazo.local.bike.presentation.routesearch.result.binding

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel
import app.util8.getThemeColor

@BindingAdapter("binding_notes")
fun setBillingNotesText(textView: TextView, viewModel: RouteResultViewModel?) {
    // The text and the movement method are both reset, so no link text or link handling from an
    // earlier binding stays on the view.
    if (viewModel == null) {
        textView.text = ""
        textView.movementMethod = null
        return
    }
    val prefix = textView.context.getString(R.string.route_result_billing_notes_prefix)
    val linkLabel = textView.context.getString(R.string.route_result_billing_notes_link)
    val suffix = textView.context.getString(R.string.route_result_billing_notes_suffix)
    val fullText = prefix + linkLabel + suffix
    // Span bounds are character offsets into fullText. For example, a 5-character prefix and a
    // 4-character label give the link the range [5, 9).
    val linkStart = prefix.length
    val linkEnd = linkStart + linkLabel.length
    val spannable = SpannableString(fullText)
    val linkColor = textView.context.getThemeColor(R.attr.text_emphasis_link)
    spannable.setSpan(
        ForegroundColorSpan(linkColor),
        linkStart,
        linkEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    // The same range gets a ClickableSpan that captures viewModel and forwards each tap to it.
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onClickBillingNotesLink()
            }

            // The override does not call super, so ClickableSpan's default underline and link
            // color are never applied. The color comes only from the ForegroundColorSpan above.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        },
        linkStart,
        linkEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    textView.text = spannable
    // The ClickableSpan gets no taps without LinkMovementMethod. The transparent highlight hides
    // the tint shown while the link is pressed.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
}
