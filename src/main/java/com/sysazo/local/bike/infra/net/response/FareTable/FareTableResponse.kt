/*
 * Holds the list of fare tables read from a JSON object's items field.
 */
package com.sysazo.local.bike.infra.net.response.FareTable

import com.sysazo.local.bike.data.route.FareTable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareTableResponse(
    val items : List<FareTable>
)
