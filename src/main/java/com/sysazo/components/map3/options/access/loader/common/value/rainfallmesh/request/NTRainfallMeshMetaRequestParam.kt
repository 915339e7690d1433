/*
 * Request key for rainfall mesh meta data that differs only by forecast range, which defaults to
 * REALTIME; two params are equal exactly when their ranges are equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import map.traffic.ForecastRange

/**
 * @hide
 */
class NTRainfallMeshMetaRequestParam(
        val requestTerm: ForecastRange = ForecastRange.REALTIME)
    : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is NTRainfallMeshMetaRequestParam) {
            // Resolves to the private typed overload, not back to this method.
            return equals(other)
        }
        return false
    }

    private fun equals(other: NTRainfallMeshMetaRequestParam): Boolean {
        return requestTerm == other.requestTerm
    }

    override fun hashCode(): Int {
        return requestTerm.hashCode()
    }
}
