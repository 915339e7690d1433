/*
 * Lifecycle, frame rate, layering and EGL settings that MapView applies to whichever render view
 * it creates, plus detachCallback to unhook the gesture handler before a view is dropped.
 */
package app.map.view2;

public interface MapRenderView {
    public void onResume();

    public void onPause();

    public void setFrameRate(int fps);

    public void setVisibility(int visibility);

    public void setZOrderMediaOverlay(boolean z);

    public void setPreserveEGLContextOnPause(boolean preserveContextOnPause);

    public void detachCallback();

    public interface RenderCallback {
    }
}
