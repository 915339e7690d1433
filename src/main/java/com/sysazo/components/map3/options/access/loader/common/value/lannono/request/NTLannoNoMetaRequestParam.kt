/*
 * Request parameter with no fields whose equals returns true for any argument and whose hash is
 * always 0.
 */
package com.sysazo.components.map3.options.access.loader.common.value.lannono.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * @hide
 */
class NTLannoNoMetaRequestParam : NTBaseRequestParams() {
    override fun equals(other: Any?): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
