/*
 * Maps two service id strings to constants. findById matches exactly and, unlike the other
 * lookups, requires a non-null id.
 */
package com.sysazo.local.bike.data.deviceaction

enum class IntentNtjService(
    val id: String,
) {
    TOTAL("total"),
    SP_HANKO("sp_hanko"),
    ;

    companion object {
        fun findById(targetId: String): IntentNtjService? {
            return values().firstOrNull { it.id == targetId }
        }
    }
}
