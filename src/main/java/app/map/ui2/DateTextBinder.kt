/*
 * Data binding adapter for the dateText and hasDate attributes: it shows the formatted time when
 * hasDate is true, otherwise a fixed off string; date may be null and is passed on as is.
 */
package app.map.ui2

import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.resource2.StringResourceIds
import app.ui.binding.setTimeText
import java.util.Date

object DateTextBinder {
    @JvmStatic
    @BindingAdapter(value = ["dateText", "hasDate"])
    fun setDateText(
            textView: TextView, date: Date?, hasDate: Boolean) {
        if (hasDate) {
            textView.setTimeText(date)
        } else {
            textView.text = textView.resources.getString(
                    StringResourceIds.off)
        }
    }
}
