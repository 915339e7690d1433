package com.sysazo.libra.exception;

/**
 * A navigation library operation failed, e.g. on a library state that is already destroyed.
 */
public class LibraServiceException extends Exception {

    public LibraServiceException(String message) {
        super(message);
    }
}
