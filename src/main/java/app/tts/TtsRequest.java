/*
 * One queued speech job: the session to play, an optional callback, a cancel flag, the result the
 * worker fills in, and a creation sequence for first-in, first-out order.
 */
package app.tts;

import java.util.concurrent.atomic.AtomicLong;

import logging.ErrorLog;

public final class TtsRequest implements Comparable<TtsRequest> {

    public static final String TAG = ErrorLog.tagOf(TtsRequest.class);
    public final TtsSession session;
    public final TtsCallback callback;
    public boolean cancelled;
    public TtsResult result;
    public TtsQueue owner;
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private final long sequence = SEQUENCE.getAndIncrement();

    public TtsRequest(TtsSession session, TtsCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public final void detach() {
        if (owner != null) {
            synchronized (owner.pending) {
                owner.pending.remove(this);
            }
        }
    }

    @Override
    public int compareTo(TtsRequest other) {
        // Sequence numbers come from one static counter, so a PriorityBlockingQueue hands out
        // requests in creation order.
        return Long.compare(sequence, other.sequence);
    }
}
