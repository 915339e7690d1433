/*
 * Holds a copy-on-write listener set and a volatile frame sink shared across threads.
 */
package app.pelreza;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CaptureListeners {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public volatile FrameSink capturer;
}
