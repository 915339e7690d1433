/*
 * Plain data class holding a code and a message, both nullable.
 */
package com.sysazo.local.bike.data.my

data class MyRouteError(
    val code: String?,
    val message: String?
)
