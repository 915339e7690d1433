package com.sysazo.libra.exception

/**
 * Thrown when the navigation (Libra) service can't be set up, for example a missing base URL or
 * missing local map data; the cause says why. Unchecked: constructors throw it undeclared.
 */
class LibraServiceInitializeException(cause: Throwable?) : RuntimeException(cause)
