/*
 * Identifies a main-data request by mesh name and serial. Equality and hashing use exactly these
 * two fields, so equal requests hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

class NTFenvoViaMainRequestParam(
        val meshName: String,
        val serial: String
) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is NTFenvoViaMainRequestParam) {
            // The smart cast makes this call resolve to the private overload below, so it does not
            // recurse into this method.
            return this.equals(other)
        } else {
            return false
        }
    }

    private fun equals(other: NTFenvoViaMainRequestParam): Boolean {
        return meshName == other.meshName
                && serial == other.serial
    }

    override fun hashCode(): Int {
        // XOR gives the same hash when the two values are swapped, and 0 when both strings are
        // equal. In those cases equals still tells the requests apart.
        return meshName.hashCode() xor serial.hashCode()
    }
}
