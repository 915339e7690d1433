/*
 * Rewrites a route's register time into the slash-separated minute format. It tries each known
 * input format in turn and keeps the first conversion that succeeds.
 */
package com.sysazo.local.bike.presentation.myroute

import com.sysazo.local.bike.data.DateFormat

object MyRouteRegisterTimeFormatter {
    private val INPUT_FORMATS = listOf(
        DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH,
        DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN,
        DateFormat.DATETIME_RFC3339_OFFSET,
        DateFormat.DATETIME_RFC3339,
    )
    private val OUTPUT_FORMAT = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH

    fun format(registerTime: String?): String? {
        // Null or blank input returns null without trying any format.
        val raw = registerTime?.takeIf { it.isNotBlank() } ?: return null

        // If no format parses the string, the result is null.
        return INPUT_FORMATS.firstNotNullOfOrNull { format ->
            DateFormat.convertOtherFormatDateString(
                raw,
                format,
                OUTPUT_FORMAT,
            )
        }
    }
}
