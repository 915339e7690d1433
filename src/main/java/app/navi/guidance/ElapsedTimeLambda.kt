/*
 * Renders an optional duration in seconds as Compose texts: each number in style and each unit in
 * unitStyle, with a placeholder when the duration is null.
 */
package app.navi.guidance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class ElapsedTimeLambda(
    val elapsed: Long?,
    val style: TextStyle,
    val unitStyle: TextStyle,
) {
    @Composable
    operator fun invoke() {
        val seconds = elapsed
        if (seconds == null) {
            Text("--", style = style)
        } else {
            val secondsAbs = Math.abs(seconds)
            if (secondsAbs < 60L) {
                Text("0", style = style)
                Text("分", style = unitStyle)
            } else if (secondsAbs < 3600L) {
                Text((seconds / 60L).toString(), style = style)
                Text("分", style = unitStyle)
            } else {
                // Example: 3725 s gives 3725 / 3600 = 1 hour, then (3725 % 3600) / 60 = 2 minutes.
                // The hours keep the sign of elapsed, while the minutes come from the absolute
                // value.
                Text((seconds / 3600L).toString(), style = style)
                Text("時間", style = unitStyle)
                Text(((secondsAbs % 3600L) / 60L).toString(), style = style)
                Text("分", style = unitStyle)
            }
        }
    }
}
