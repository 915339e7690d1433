package com.sysazo.components.positioning.location;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The RS6 engine's process-wide route matching, used when no positioning service session holds
 * its own matcher. lockMatching/unlockMatching keep a route update and a reset from running at the
 * same time; reset drops the engine's matching state.
 */
public final class NTNvRs6RouteMatchFacade {

    private static final ReentrantLock MATCHING_LOCK = new ReentrantLock(true);

    static {
        System.loadLibrary("RS6");
    }

    private NTNvRs6RouteMatchFacade() {
    }

    public static void lockMatching() {
        MATCHING_LOCK.lock();
    }

    public static void unlockMatching() {
        MATCHING_LOCK.unlock();
    }

    public static void reset() {
        MATCHING_LOCK.lock();
        try {
            ndkResetMatching();
        } finally {
            MATCHING_LOCK.unlock();
        }
    }

    private static native void ndkResetMatching();
}
