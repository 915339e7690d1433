/*
 * Runnable wrapper that calls the holder's updateSurface when it runs.
 */
package app.surface;

public final class UpdateTask implements Runnable {

    public final GlRenderHolder handle;

    public UpdateTask(GlRenderHolder handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        this.handle.updateSurface();
    }
}
