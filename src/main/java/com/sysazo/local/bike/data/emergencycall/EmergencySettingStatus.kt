/*
 * Three setting states; isRegistered is true only for REGISTERED.
 */
package com.sysazo.local.bike.data.emergencycall

enum class EmergencySettingStatus {
    REGISTERED, INITIAL, INCONSISTENCY;

    val isRegistered get() = this == REGISTERED
}
