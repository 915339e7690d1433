/*
 * Formats a biography travel record for display and sharing. It turns a raw date that may be text
 * or an epoch value into yyyy/MM/dd, metres into kilometres with one decimal, and seconds into
 * hours and minutes. It then joins these with the item's optional fields into share text, followed
 * by a download link and hashtags.
 */
package com.sysazo.local.bike.presentation.biography.travel

import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.data.biography.BiographyDorveRenHeader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Numeric values below this are treated as epoch seconds rather than milliseconds.
private const val TimestampSecondsThreshold = 100_000_000_000L

private const val MilliSecondsPerSecond = 1_000L

private val BiographyShareDownloadUrl = "https://play.google.com/store/apps/details?id=com.sysazo.local.bike"

private const val BiographyShareHashtags = "#ツーリングサポーター #ツーサポ"

fun formatDorveRenDate(rawValue: String?): String? {
    val value = rawValue?.trim().orEmpty()
    if (value.isEmpty()) return null
    // Text that is not a whole number is returned unchanged rather than parsed.
    val epochValue = value.toLongOrNull() ?: return value
    // For example, 1700000000 is below the threshold and becomes 1700000000000 ms, while a
    // 13-digit value is used as is.
    val epochMillis = if (epochValue < TimestampSecondsThreshold) {
        epochValue * MilliSecondsPerSecond
    } else {
        epochValue
    }
    // SimpleDateFormat uses the device's default time zone, so the same instant can give a
    // different day on different devices.
    return SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date(epochMillis))
}

fun formatDorveRenDistance(header: BiographyDorveRenHeader?): String {
    val meters = header?.distance ?: 0
    // A missing header counts as 0, giving "0.0 km"; 12340 metres gives "12.3 km".
    return String.format(Locale.JAPAN, "%.1f km", meters / 1000.0)
}

fun formatDorveRenTime(header: BiographyDorveRenHeader?): String {
    val seconds = header?.totalTime ?: 0
    val hours = seconds / 3600
    // For example, 3725 seconds gives "1 h 2 m". The remaining seconds are dropped.
    val minutes = (seconds / 60) % 60
    return String.format(Locale.JAPAN, "%d h %d m", hours, minutes)
}

fun buildDorveRenShareText(
    item: BiographyTimelineItem,
    header: BiographyDorveRenHeader?,
): String {
    // Blank or null title, nickname and memo lines are left out, while the distance and time lines
    // are always added.
    val lines = buildList {
        item.titleName?.takeIf { it.isNotBlank() }?.let(::add)
        formatDorveRenDate(item.biographyDate)?.let(::add)
        item.nickname?.takeIf { it.isNotBlank() }?.let { add("車種: $it") }
        add("走行距離: ${formatDorveRenDistance(header)}")
        add("走行時間: ${formatDorveRenTime(header)}")
        item.textMemo?.takeIf { it.isNotBlank() }?.let(::add)
    }
    val body = lines.joinToString("\n")
    return buildString {
        if (body.isNotBlank()) {
            append(body)
            append("\n\n")
        }
        append(BiographyShareDownloadUrl)
        append("\n")
        append(BiographyShareHashtags)
    }
}
