package com.sysazo.libra.exception;

/**
 * The navigation library service cannot be set up from its initializer, e.g. a missing base URL
 * or local map data. The cause says what is missing.
 */
public class LibraServiceInitializeException extends RuntimeException {

    public LibraServiceInitializeException(Throwable cause) {
        super(cause);
    }
}
