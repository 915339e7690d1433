/*
 * Maps trial states to the numeric string codes used in JSON.
 */
package com.sysazo.local.bike.data.member

enum class TrialStatus(val jsonValue: String) {
    UNUSED("0"),
    IN_USE("1"),
    USED("2");

    companion object {
        fun find(targetKey: String): TrialStatus {
            // Unmatched codes such as "3" fall back to USED.
            return values().firstOrNull { it.jsonValue == targetKey } ?: USED
        }
    }
}
