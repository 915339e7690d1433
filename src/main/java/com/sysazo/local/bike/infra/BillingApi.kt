/*
 * Names five billing operations as enum constants.
 */
package com.sysazo.local.bike.infra

enum class BillingApi {
    QUERY_PRODUCT_DETAILS,
    QUERY_PURCHASES_INAPP,
    QUERY_PURCHASES_SUBS,
    CONSUME,
    ACKNOWLEDGE
}
