// Stand-in for Firebase Performance (com.google.firebase.perf.util.Timer): a start time on the wall clock
// plus a monotonic clock for durations. c = wall-clock start in microseconds, a() = microseconds since
// the start (the app's obfuscated names).
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    /** Wall-clock time of the start, in microseconds since the epoch. */
    public long c;
    /** Monotonic time of the start, in microseconds. */
    public long d;

    public Timer() {
        reset();
    }

    public final void reset() {
        c = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        d = TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /** Microseconds elapsed since the start. */
    public long a() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime()) - d;
    }

    public long getMicros() {
        return c;
    }

    public long getDurationMicros() {
        return a();
    }

    /** Wall-clock time now, as the start plus the elapsed time. */
    public long getCurrentTimestampMicros() {
        return c + a();
    }
}
