package com.sysazo.libra.exception

/**
 * Thrown when guidance can't start on the given route search result (no identifier, no such
 * route, or a follow-road result). A checked exception.
 */
class LibraNavigationException(message: String?) : Exception(message)
