/*
 * Immutable access settings; defaulted parameters may be omitted at construction, but the three
 * nullable strings have no default and must be passed.
 */
package com.sysazo.value.masstouring

data class MassTouringAccessInfo(
    val canCreateGroup: Boolean = false,
    val massTouringUrl: String?,
    val apiKey: String?,
    val refreshInterval: Int = Int.MAX_VALUE,
    val routeRefreshCount: Int = Int.MAX_VALUE,
    val eventCode: String?,
    val groupMemberLimit: Int = 10,
    val isRouteEnabled: Boolean = false,
    val isCommentEnabled: Boolean = true,
    val periodTime: Int = 1
)
