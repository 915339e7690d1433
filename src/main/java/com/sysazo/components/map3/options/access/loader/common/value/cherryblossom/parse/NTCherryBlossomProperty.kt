/*
 * Describes one entry by a required code, plus an optional name, ruby, address and main location,
 * and an isInsourcing flag.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

import com.sysazo.components.common.location.NTGeoLocation

data class NTCherryBlossomProperty(
    val code: String,
    val name: String?,
    val ruby: String?,
    val address: String?,
    val mainLocation: NTGeoLocation?,
    val isInsourcing: Boolean
)
