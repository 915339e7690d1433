/*
 * Runnable that redraws the capturer's frame only while its dirty flag is set, and otherwise does
 * nothing.
 */
package app.pelreza;

public final class RefreshTask implements Runnable {
    public final ViewCapturer owner;

    public RefreshTask(ViewCapturer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewCapturer capturer = this.owner;
        if (capturer.dirty) {
            capturer.drawFrame();
        }
    }

}
