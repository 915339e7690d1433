/*
 * Each run takes one sample from a MemorySampler for the stored timer and appends it to that
 * sampler's queue. A null sample, which sample returns only for a null timer, is skipped. The body
 * is the same as CpuSampleTask.
 */
package perf;

import com.google.firebase.perf.util.Timer;

import metrics.MemorySample;

public final class CpuSampleRetryTask implements Runnable {

    public final MemorySampler sampler;
    public final Timer timer;

    public CpuSampleRetryTask(MemorySampler memorySampler, Timer launchTimer) {
        this.sampler = memorySampler;
        this.timer = launchTimer;
    }

    @Override
    public final void run() {
        Timer timer = this.timer;
        MemorySampler sampler = this.sampler;
        MemorySample sample = sampler.sample(timer);
        if (sample != null) {
            sampler.samples.add(sample);
        }
    }
}
