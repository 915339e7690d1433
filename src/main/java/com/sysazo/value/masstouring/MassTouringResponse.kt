/*
 * Groups the common, group and route sections of one response, each nullable.
 */
package com.sysazo.value.masstouring

data class MassTouringResponse(
        val commonInfo: MassTouringCommonInfo?,
        val groupInfo: MassTouringGroupInfo?,
        val routeInfo: MassTouringRouteInfo?
)
