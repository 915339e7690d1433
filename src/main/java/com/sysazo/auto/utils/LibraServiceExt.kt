/*
 * Wraps NavigationController.getInitializedInstance so callers get null instead of a
 * LibraServiceInvalidException, and the property repeats that lookup on every read.
 */
package com.sysazo.auto.utils

import com.sysazo.libra.exception.LibraServiceInvalidException

import service.NavigationController

/**
 * LibraServiceを安全にインスタンス化して取り出します。
 *
 * @return LibraServiceもしくはnull
 */
internal fun getSafeLibraService(): NavigationController? = try {
    NavigationController.getInitializedInstance()
} catch (e: LibraServiceInvalidException) {
    null
}

/**
 * JvmName exposes the getter to Java as safeLibraServiceOrNull.
 */
@get:JvmName("safeLibraServiceOrNull")
internal val safeLibraService: NavigationController? get() = getSafeLibraService()
