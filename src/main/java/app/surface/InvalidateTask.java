/*
 * Requests a redraw of the holder's image view and does nothing while that view is null.
 */
package app.surface;

import android.view.View;

public final class InvalidateTask implements Runnable {

    public final GlRenderHolder handle;

    public InvalidateTask(GlRenderHolder handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        View imageView = this.handle.imageView;
        if (imageView != null) {
            imageView.invalidate();
        }

    }
}
