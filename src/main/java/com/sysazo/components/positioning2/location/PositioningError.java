package com.sysazo.components.positioning2.location;

/**
 * Errors a positioning result can carry.
 */
public final class PositioningError {

    private PositioningError() {
    }

    /** NONE: the result carries no error (the builder's default); code is the error code reported. */
    public enum ErrorType {
        NONE(0);

        public final int code;

        ErrorType(int code) {
            this.code = code;
        }
    }
}
