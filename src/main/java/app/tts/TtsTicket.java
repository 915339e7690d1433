/*
 * Pairs a request with the one-count latch its worker blocks on until synthesis finishes or fails.
 */
package app.tts;

import java.util.concurrent.CountDownLatch;

public final class TtsTicket {

    public final TtsRequest request;
    public final CountDownLatch latch;

    public TtsTicket(TtsRequest request, CountDownLatch latch) {
        this.request = request;
        this.latch = latch;
    }
}
