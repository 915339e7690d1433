/*
 * Request key for rainfall mesh main data, identified by mesh name, serial and forecast range;
 * equals and hashCode both use exactly these three fields, so instances work as map or set keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import map.traffic.ForecastRange

/**
 * @hide
 */
class NTRainfallMeshMainRequestParam(
        val meshName: String,
        val serial: String,
        val requestTerm: ForecastRange)
    : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is NTRainfallMeshMainRequestParam) {
            // Calls the private typed overload, because the smart-cast argument selects the more
            // specific signature.
            return equals(other)
        }
        return false
    }

    private fun equals(other: NTRainfallMeshMainRequestParam): Boolean {
        return meshName == other.meshName
                && serial == other.serial
                && requestTerm == other.requestTerm
    }

    override fun hashCode(): Int {
        return (meshName.hashCode()
                xor serial.hashCode()
                xor requestTerm.hashCode())
    }

}
