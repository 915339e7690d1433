// Stand-in for the mySPIN server SDK's checked exception (the SDK is served by no registry).
// Only the members the app calls.
package com.bosch.myspin.serversdk;

public class FenvaDexException extends Exception {

    public FenvaDexException(final String message) {
        super(message);
    }
}
