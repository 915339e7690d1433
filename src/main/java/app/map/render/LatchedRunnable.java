/*
 * Runs the renderer's initialize() and counts the latch down in finally, so a thread waiting on
 * the latch is released even if initialization throws.
 */
package app.map.render;

import java.util.concurrent.CountDownLatch;

public final class LatchedRunnable implements Runnable {
    public final CountDownLatch latch;
    public final SurfaceMapRenderer renderer;

    public LatchedRunnable(SurfaceMapRenderer renderer, CountDownLatch latch) {
        this.renderer = renderer;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            this.renderer.initialize();
        } finally {
            this.latch.countDown();
        }
    }
}
