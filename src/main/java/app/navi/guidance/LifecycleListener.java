/*
 * Callbacks an owner invokes when it starts and when it stops.
 */
package app.navi.guidance;

public interface LifecycleListener {
    void onStart();
    void onStop();
}
