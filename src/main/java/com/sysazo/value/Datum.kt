/*
 * Enum of two geodetic datums, each carrying its lowercase string value.
 */
package com.sysazo.value

enum class Datum(val value: String) {
    WGS84("wgs84"),
    TOKYO("tokyo")
}
