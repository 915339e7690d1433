/*
 * A single no-argument callback, run only for its side effects.
 */
package app.navi.guidance;

public interface ActionCallback {
    void run();
}
