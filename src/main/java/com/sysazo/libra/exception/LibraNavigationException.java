package com.sysazo.libra.exception;

/**
 * Navigation cannot start with the given arguments, e.g. no route search result to guide along.
 */
public class LibraNavigationException extends LibraServiceException {

    public LibraNavigationException(String message) {
        super(message);
    }
}
