package com.sysazo.local.bike.presentation.setting.data

import android.text.format.Formatter
import android.widget.TextView

/**
 * A null, zero or negative size shows empty text instead of a formatted size.
 */
fun setDownloadSizeText(view: TextView, size: Long?) {
    val formattedSize = size ?: 0L
    val value = if (formattedSize <= 0L) "" else Formatter.formatShortFileSize(view.context, formattedSize)
    view.setText(value)
}
