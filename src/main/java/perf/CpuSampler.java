/*
 * Reads this process's cumulative CPU time from its /proc stat file and turns it into CpuSample
 * records. The constructor fixes the stat path from the process id and the clock-tick rate once.
 * start records the period and schedules a repeating FeatureRoadMapRunnable on a private
 * single-thread executor. readSample does one read, adding the child-process fields to the
 * process's own, and returns null on any failure.
 */
package perf;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;
import com.sysazo.local.bike.presentation.featureroad.FeatureRoadMapRunnable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import metrics.CpuSample;

public final class CpuSampler {
    public static final Logger logger = Logger.getInstance();
    public static final long microsPerSecond = TimeUnit.SECONDS.toMicros(1);
    /**
     * Kernel clock ticks per second from sysconf, fixed at construction; readSample divides by it.
     */
    public final long clockTicks;
    public final ConcurrentLinkedQueue<CpuSample> samples;
    public final ScheduledExecutorService executor;
    public final String statPath;
    public ScheduledFuture future;
    /**
     * Stays -1 until start is first called; after that it holds the last requested period, even
     * when scheduling is rejected.
     */
    public long periodMillis;

    public CpuSampler() {
        this.future = null;
        this.periodMillis = -1L;
        this.samples = new ConcurrentLinkedQueue<>();
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
        this.clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    public final synchronized void start(long periodMillis, Timer launchTimer) {
        this.periodMillis = periodMillis;
        try {
            // A zero initial delay runs the first task at once. A period of 0 or less makes
            // scheduleAtFixedRate throw IllegalArgumentException, which is not caught here.
            this.future = this.executor.scheduleAtFixedRate(new FeatureRoadMapRunnable(1, this, launchTimer), 0L, periodMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger logger = CpuSampler.logger;
            e.getMessage();
            logger.warn();
        }
    }

    public final CpuSample readSample(Timer launchTimer) {
        long clockTicks = this.clockTicks;
        Logger logger = CpuSampler.logger;
        if (launchTimer != null) {
            try {
                try (BufferedReader reader = new BufferedReader(new FileReader(this.statPath))) {
                    long startMicros = launchTimer.c;
                    long time = launchTimer.a() + startMicros;
                    // Zero-based fields 13-16 of /proc/[pid]/stat: utime, stime, cutime, cstime in clock ticks.
                    String[] fields = reader.readLine().split(" ");
                    long userTicks = Long.parseLong(fields[13]);
                    long childUserTicks = Long.parseLong(fields[15]);
                    long systemTicks = Long.parseLong(fields[14]);
                    long childSystemTicks = Long.parseLong(fields[16]);
                    CpuSample.Builder builder = CpuSample.builder();
                    builder.setTime(time);
                    long micros = microsPerSecond;
                    // With 100 ticks per second, 250 system ticks plus 50 child system ticks give
                    // 300 / 100 × 1,000,000 = 3,000,000 µs.
                    builder.setSystemTime(Math.round((double) (systemTicks + childSystemTicks) / clockTicks * micros));
                    builder.setUserTime(Math.round((double) (userTicks + childUserTicks) / clockTicks * micros));
                    return builder.build();
                }
            } catch (IOException e) {
                e.getMessage();
                logger.warn();
                return null;
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                e.getMessage();
                logger.warn();
                return null;
            }
        }
        // A null timer yields null without opening the file.
        return null;
    }
}
