/*
 * Illumination request parameters as a data class: a serial and a mesh name, both required
 * non-null strings.
 */
package com.sysazo.components.map3.options.access.loader.common.value.illumination.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 照度のリクエストパラメータ
 *
 * @property serial シリアル
 * @property meshName メッシュ名
 */
data class NTIlluminationMainRequestParam(
    val serial: String,
    val meshName: String
) : NTBaseRequestParams() {

    override fun toString(): String {
        // Builds the text field by field, e.g. "NTIlluminationMainRequestParam(serial=s,
        // meshName=m)".
        return StringBuilder().append("NTIlluminationMainRequestParam(serial=").append(this.serial)
            .append(", meshName=").append(this.meshName).append(")").toString()
    }
}
