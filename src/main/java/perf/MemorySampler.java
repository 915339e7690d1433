/*
 * Samples used Java heap on a fixed schedule and collects the results in a concurrent queue. start
 * records the period and schedules a CpuSampleTask on a private single-thread executor. Each run
 * calls sample, which returns null for a null timer. Otherwise it records the timer-derived time
 * and the used heap converted through MemoryUnits.bytesToKilobytes.
 */
package perf;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import metrics.MemorySample;
import units.MemoryUnits;

public final class MemorySampler {

    public static final Logger logger = Logger.getInstance();
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<MemorySample> samples;
    public final Runtime runtime;

    /**
     * Stays -1 until start is first called; after that it holds the last requested period, set
     * even when scheduling is rejected.
     */
    public long periodMillis;
    public ScheduledFuture future;

    public MemorySampler() {
        this.future = null;
        this.periodMillis = -1L;
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.samples = new ConcurrentLinkedQueue<>();

        this.runtime = Runtime.getRuntime();
    }

    public final synchronized void start(long periodMillis, Timer launchTimer) {
        this.periodMillis = periodMillis;
        try {
            // A zero initial delay takes the first sample at once. A period of 0 or less makes
            // scheduleAtFixedRate throw IllegalArgumentException, which is not caught.
            this.future = this.executor.scheduleAtFixedRate(new CpuSampleTask(this, launchTimer), 0L, periodMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger logger = MemorySampler.logger;
            e.getMessage();
            logger.warn();
        }
    }

    public final MemorySample sample(Timer launchTimer) {
        if (launchTimer == null) {
            return null;
        }
        long startMicros = launchTimer.c;
        long time = launchTimer.a() + startMicros;
        MemorySample.Builder builder = MemorySample.builder();
        builder.setTime(time);
        Runtime runtime = this.runtime;
        // Used heap is total minus free: 67,108,864 − 16,777,216 = 50,331,648 bytes before the unit
        // conversion.
        builder.setUsedMemoryKb(MemoryUnits.bytesToKilobytes(runtime.totalMemory() - runtime.freeMemory()));
        return builder.build();
    }
}
