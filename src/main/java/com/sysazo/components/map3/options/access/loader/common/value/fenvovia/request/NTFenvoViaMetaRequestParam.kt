/*
 * Identifies a meta-data request by serial alone, which defaults to DEFAULT_SERIAL. Because serial
 * is a var, changing it changes both equals and hashCode.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

class NTFenvoViaMetaRequestParam(
        var serial: String = DEFAULT_SERIAL
) : NTBaseRequestParams() {

    companion object {
        const val DEFAULT_SERIAL = ""
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is NTFenvoViaMetaRequestParam) {
            return this.equals(other)
        } else {
            return false
        }
    }

    /**
     * This overload is reached only through the smart cast in equals(Any?).
     */
    private fun equals(other: NTFenvoViaMetaRequestParam): Boolean {
        return serial == other.serial
    }

    override fun hashCode(): Int {
        return serial.hashCode()
    }
}
