/*
 * Names two account-management parameters, each holding its key string in parameter.
 */
package com.sysazo.local.bike.infra.net.url.member

internal enum class AccountManageParams(val parameter: String) {
    MILEAGE_OF_WEEK("mileageOfWeek"),
    ENABLE_LOCATION_INFORMATION("enableLocationInformation"),
}
