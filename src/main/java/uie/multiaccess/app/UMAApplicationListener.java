/*
 * Callbacks for service start and for supplying a presentation per Display.
 */
package uie.multiaccess.app;

import android.view.Display;

public interface UMAApplicationListener {
    void notifyServiceStarted();

    UMAPresentation onPresentationRequested(Display display);
}
