/*
 * Single-method callback that is notified, with no arguments, when triggered.
 */
package app.navi.guidance;

public interface ActionListener {
    void onTriggered();
}
