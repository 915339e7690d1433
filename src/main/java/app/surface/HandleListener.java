/*
 * Listener bound to one GlRenderHolder and set on its image view.
 */
package app.surface;

public final class HandleListener {

    public final GlRenderHolder handle;

    public HandleListener(GlRenderHolder handle) {
        this.handle = handle;
    }
}
