/*
 * Entry type of MyDataResult.myRouteList, with seven nullable fields that default to null.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteListItem(
    val para: String? = null,
    val registerTime: String? = null,
    val name: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
    val paraType: String? = null,
    val key: String? = null,
) {
    /**
     * Checks nullness only, so empty strings pass and para, key and the other fields play no part.
     */
    fun isValid(): Boolean {
        return name != null && registerTime != null && updateTime != null
    }
}
