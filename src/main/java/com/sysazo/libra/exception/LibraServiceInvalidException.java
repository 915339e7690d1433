package com.sysazo.libra.exception;

/**
 * The navigation library service is used before it was initialized or after it was released.
 * Unchecked, since any call into the service may meet it.
 */
public class LibraServiceInvalidException extends IllegalStateException {

    public LibraServiceInvalidException(String message) {
        super(message);
    }
}
