/*
 * Emergency setting states. Only REGISTERED counts as registered.
 */
package com.sysazo.value.emergencycall

enum class EmergencySettingStatus {
    REGISTERED,
    INITIAL,
    INCONSISTENCY,
    ;

    fun isRegistered() = this == REGISTERED
}
