package com.sysazo.auto.utils

import com.sysazo.libra.core.LibraService

import libraerror.LibraException

/**
 * LibraServiceを安全にインスタンス化して取り出します。
 *
 * @return LibraServiceもしくはnull
 */
internal fun getSafeLibraService(): LibraService? = try {
    LibraService.getInstance()
} catch (e: LibraException) {
    // Only LibraException is caught, so callers must handle a null service.
    null
}
