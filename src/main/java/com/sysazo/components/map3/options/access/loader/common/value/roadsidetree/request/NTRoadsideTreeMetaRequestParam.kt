/*
 * Request key for roadside tree meta data of one area and year; two params are equal only when
 * both areaName and year match.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

class NTRoadsideTreeMetaRequestParam(
    val areaName: String,
    val year: Int
    ) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        return if (other is NTRoadsideTreeMetaRequestParam) {
            equals(other)
        } else false
    }

    private fun equals(other: NTRoadsideTreeMetaRequestParam): Boolean {
        return areaName == other.areaName && year == other.year
    }

    override fun hashCode(): Int {
        // Equal params give equal hashes; for example, the same areaName with years 2 and 3 gives
        // hashes that differ only in the lowest bit.
        return areaName.hashCode() xor year.hashCode()
    }

}
