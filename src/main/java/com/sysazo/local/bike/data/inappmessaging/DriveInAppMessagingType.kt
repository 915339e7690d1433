/*
 * Each in-app message case carries a fixed snake_case eventName string. The two promotion entries
 * differ only in premium versus premium plus billing.
 */
package com.sysazo.local.bike.data.inappmessaging

enum class DriveInAppMessagingType(val eventName: String) {
    UNREGISTERED_MY_CAR(
        eventName = "iam_unregistered_my_car"
    ),
    PROMOTE_FUNCTION_PREMIUM_BILLING_FROM_ROUTE_SIMULATION(
        eventName = "promote_function_premium_billing_from_route_simulation"
    ),
    PROMOTE_FUNCTION_PREMIUM_PLUS_BILLING_FROM_ROUTE_SIMULATION(
        eventName = "promote_function_premium_plus_billing_from_route_simulation"
    ),
}
