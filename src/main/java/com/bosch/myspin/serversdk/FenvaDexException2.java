/*
 * A checked exception that carries only a message string.
 */
package com.bosch.myspin.serversdk;

public final class FenvaDexException2 extends Exception {

    public FenvaDexException2(final String message) {
        super(message);
    }
}
