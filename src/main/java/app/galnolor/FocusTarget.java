/*
 * Declares a readiness check plus prepare and release hooks; no call order between them is fixed
 * here.
 */
package app.galnolor;

public interface FocusTarget {
    boolean isReady();

    void onPrepare();

    void onRelease();
}
