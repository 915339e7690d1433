/*
 * Enum of two location units, each carrying its lowercase string value.
 */
package com.sysazo.value

enum class LocationUnit(val value: String) {
    DEGREE("degree"),
    MILLISECOND("millisecond")
}
