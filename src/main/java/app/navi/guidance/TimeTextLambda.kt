package app.navi.guidance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.sysazo.local.bike.data.DateFormat
import java.util.Date

// Shows the time as "HH:mm", or a placeholder when no date is set.
class TimeTextLambda(
    val date: Date?,
    val style: TextStyle,
) {
    @Composable
    operator fun invoke() {
        val date = this.date
        // A null date never reaches the formatter.
        val formatted = if (date == null) {
            null
        } else {
            val fmt = DateFormat.TIME_SPLIT_COLON
            fmt.toString(date)
        }
        // Falls back to "--:--" both when the date is null and when the formatter returns
        // null.
        val text = formatted ?: "--:--"
        Text(text, style = style)
    }
}
