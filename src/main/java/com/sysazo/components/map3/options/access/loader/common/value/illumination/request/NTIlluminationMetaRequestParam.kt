package com.sysazo.components.map3.options.access.loader.common.value.illumination.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * 照度メタ情報のリクエストパラメータ. There is one meta data set, so every such param is the same
 * request.
 */
class NTIlluminationMetaRequestParam : NTBaseRequestParams() {

    override fun equals(other: Any?): Boolean = other is NTIlluminationMetaRequestParam

    override fun hashCode(): Int = NTIlluminationMetaRequestParam::class.java.hashCode()
}
