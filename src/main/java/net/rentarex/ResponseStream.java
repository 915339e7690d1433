/*
 * Holds a response InputStream as a Response2.
 */
package net.rentarex;

import java.io.InputStream;

public final class ResponseStream implements Response2 {

    public final InputStream stream;

    public ResponseStream(InputStream stream) {
        this.stream = stream;
    }

}
