/*
 * Runs one Runnable on a private single-thread pool, with a watchdog that interrupts the worker
 * thread seven seconds after the task starts. runRunnable() builds a TimedExecutorService and
 * submits the Runnable. On the worker thread, beforeExecute schedules the interrupt and
 * afterExecute cancels it, logs any thrown error and clears the shared mRunnable field. finish()
 * stops the pool at once and drops the Runnable. The timeout only ends the task if the Runnable
 * reacts to interruption.
 */
package com.android.alog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


class AlogReceiverSub {
    private static final String TAG = AlogReceiverSub.class.getSimpleName();

    /**
     * Set by runRunnable(); finish() shuts it down and clears it.
     */
    private ExecutorService mTimedExecutorService;
    /**
     * Shared with the inner pool: afterExecute sets it to null once the task ends, so a later
     * runRunnable() on the same object passes execute a null task, which throws
     * NullPointerException and makes the call return false.
     */
    private Runnable mRunnable;

    public AlogReceiverSub(Runnable runnable) {
        this.mRunnable = runnable;
    }

    public void finish() {
        if (this.mTimedExecutorService != null) {
            this.mTimedExecutorService.shutdownNow();
            this.mTimedExecutorService = null;
        }
        if (this.mRunnable != null) {
            this.mRunnable = null;
        }
    }

    /**
     * Returns true once the pool accepts the task, not when the task finishes, because the task
     * runs asynchronously on the pool's thread.
     */
    public boolean runRunnable() {
        DebugLog.debugLog(TAG, "start - runRunnable()");

        boolean executionStarted = false;
        try {
            // TimedExecutorService生成
            this.mTimedExecutorService = new TimedExecutorService();
            // 処理実行
            this.mTimedExecutorService.execute(this.mRunnable);
            executionStarted = true;
        } catch (RejectedExecutionException e) {
            DebugLog.debugLog(TAG, "RejectedExecutionException");
        } catch (NullPointerException e) {
            // ThreadPoolExecutor.execute throws this for a null task, for example after finish()
            // or a finished run has cleared mRunnable.
            DebugLog.debugLog(TAG, "NullPointerException");
        } catch (Exception e) {
            DebugLog.debugLog(TAG, "Exception");
        }

        DebugLog.debugLog(TAG, "end - runRunnable() ret = " + executionStarted);
        return executionStarted;
    }

    public class TimedExecutorService extends ThreadPoolExecutor implements AutoCloseable{
        private Thread mThread;
        private ScheduledExecutorService mInterruptionThread;

        private TimedExecutorService() {
            // One core thread, one maximum thread and a one-slot queue: one task runs at a time,
            // one more can wait, and any further submission is rejected.
            super(1, 1, 0L, TimeUnit.MILLISECONDS,  new ArrayBlockingQueue<>(1));
        }

        /**
         * Runs on the worker thread just before the task, so t is the thread the watchdog must
         * interrupt.
         */
        @Override
        public void beforeExecute(final Thread t, Runnable r) {
            DebugLog.debugLog(TAG, "start - beforeExecute()");

            this.mThread = t;

            // Seven seconds is 7000 ms, counted from this call, that is, from the start of the
            // task.
            long timeOutMillis = TimeUnit.SECONDS.toMillis(7L);
            try {
                // タイムアウト時に実行中スレッドへ割り込む
                this.mInterruptionThread = Executors.newSingleThreadScheduledExecutor();
                // Each task gets a fresh single-thread scheduler; afterExecute shuts it down with
                // shutdownNow, which cancels the pending interrupt when the task finishes in time.
                this.mInterruptionThread.schedule(new Runnable() {
                    public void run() {
                    if (mRunnable != null) {
                        DebugLog.debugLog(TAG, mRunnable.getClass().getSimpleName().concat(" time out!!!!!!!!!!!!!"));
                    }
                        t.interrupt();
                    }
                }, timeOutMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                DebugLog.debugLog(TAG, "RejectedExecutionException");
                // When the watchdog cannot be set up, the worker is interrupted at once so the
                // task does not run without a time limit.
                this.mThread.interrupt();
            } catch (NullPointerException e) {
                DebugLog.debugLog(TAG, "NullPointerException");
                this.mThread.interrupt();
            } catch (Exception e) {
                DebugLog.debugLog(TAG, "Exception");
                this.mThread.interrupt();
            }

            DebugLog.debugLog(TAG, "end - beforeExecute()");
        }

        /**
         * Runs on the worker thread after the task ends normally or by throwing; t carries any
         * uncaught exception or error.
         */
        @Override
        public void afterExecute(Runnable r, Throwable t) {
            DebugLog.debugLog(TAG, "start - afterExecute()");

            super.afterExecute(r, t);
            if (r != null && mRunnable != null) {
                DebugLog.debugLog(TAG, mRunnable.getClass().getSimpleName().concat(" finish"));
            }
            if (this.mInterruptionThread != null) {
                this.mInterruptionThread.shutdownNow();
                this.mInterruptionThread = null;
            }

            if (t != null) {
                DebugLog.errorLog(TAG, "afterExecute()", t);
            }

            this.mThread = null;

            // Clears the outer field, so this object can run its Runnable only once.
            mRunnable = null;

            DebugLog.debugLog(TAG, "end - afterExecute()");
        }

        /**
         * Shuts down and waits in one-day steps until all tasks end; the first interrupt during
         * the wait switches to shutdownNow, and the caller's interrupt status is restored at the
         * end.
         */
        @Override
        public final void close() {
            if ((ExecutorService) this != ForkJoinPool.commonPool()) {
                boolean evantBoolean = isTerminated();
                if (!evantBoolean) {
                    shutdown();
                    boolean interrupted = false;
                    while (!evantBoolean) {
                        try {
                            evantBoolean = awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }
}
