/*
 * A text view showing the current time, reformatted on each run of a runnable that reposts itself.
 */
package com.sysazo.map.mapparts.widget.map

import datetime.TimeFormatter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar

class ClockView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context, attrs
) {
    private val tickRunnable = object : Runnable {
        override fun run() {
            text = TimeFormatter.formatTime(context, Calendar.getInstance())
            // The view's handler is null while the view is detached, so reposting stops then. The
            // first post in init uses a main-looper handler.
            handler?.post(this)
        }
    }

    init {
        Handler(Looper.getMainLooper()).post(tickRunnable)
    }

    fun getRunnable() = tickRunnable
}
