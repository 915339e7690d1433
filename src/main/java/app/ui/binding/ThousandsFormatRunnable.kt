package app.ui.binding

import android.widget.TextView

/**
 * 数値を千単位区切りでフォーマットして TextView に設定する Runnable。
 *
 * @property textView 表示先の TextView
 * @property count 表示する数値
 */
internal class ThousandsFormatRunnable(
    private val textView: TextView,
    private val count: Int,
) : Runnable {
    override fun run() {
        // "%,d" uses the default locale, so 1234567 becomes "1,234,567" in English but "1.234.567"
        // in German.
        val text = String.format("%,d", count)
        textView.setTextIfChanged(text)
    }
}
