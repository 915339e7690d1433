package com.sysazo.libra.exception

/**
 * Thrown when the navigation (Libra) service is asked for while it is not bound or no longer valid;
 * callers treat it as "no service".
 */
class LibraServiceInvalidException(message: String? = null) : RuntimeException(message)
