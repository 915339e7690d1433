/*
 * Runnable that picks its target type from an integer mode, so one task class can be posted for
 * either of two kinds of work.
 */
package app.surface;

import media.ExoPlaybackEngine;

public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;

    public DeferredTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 targets a GlRenderHolder, any other mode an ExoPlaybackEngine.
        switch (this.mode) {
            // The deferred flag is cleared only after the work returns, so it stays set while
            // runDeferred executes.
            case 0:
                ((GlRenderHolder)this.target).runDeferred();
                ((GlRenderHolder)this.target).deferred = false;
                break;
            default:
                ((ExoPlaybackEngine)this.target).loadCurrent();
        }

    }
}
