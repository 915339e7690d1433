/*
 * Request key for main roadside tree data of one mesh; equality and hashCode both rest on meshName
 * alone, which keeps the two consistent.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

class NTRoadsideTreeMainRequestParam(
    val meshName: String
    ) : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        return if (other is NTRoadsideTreeMainRequestParam) {
            // other is smart-cast here, so this calls the private overload rather than recursing
            // into itself.
            equals(other)
        } else false
    }

    private fun equals(other: NTRoadsideTreeMainRequestParam): Boolean {
        return meshName == other.meshName
    }

    override fun hashCode(): Int {
        return meshName.hashCode()
    }

}
