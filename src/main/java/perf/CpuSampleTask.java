/*
 * MemorySampler.start schedules this runnable at a fixed rate. Each run takes one sample for the
 * stored timer and appends it to the sampler's concurrent queue, skipping the null sample returned
 * for a null timer.
 */
package perf;

import com.google.firebase.perf.util.Timer;

import metrics.MemorySample;

public final class CpuSampleTask implements Runnable {

    public final MemorySampler sampler;
    public final Timer timer;

    public CpuSampleTask(MemorySampler memorySampler, Timer launchTimer) {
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
