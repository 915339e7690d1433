/*
 * Holds a fixed reference to one GlRenderHolder.
 */
package app.surface;

public final class HandleHolder {

    public final GlRenderHolder handle;

    public HandleHolder(GlRenderHolder handle) {
        this.handle = handle;
    }
}
