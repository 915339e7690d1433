/*
 * When a tracked view is attached, re-registers the manager's shared draw listener on that view's
 * tree observer and runs one draw pass immediately. Detaching does nothing.
 */
package app.pelreza;

import android.view.View;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * Listener for view attach events.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final PositioningEngine manager;

    public ViewAttachListener(final PositioningEngine manager) {
        this.manager = manager;
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
        if (manager.onDrawListener == null) {
            Logger.error(Logger.LogCategory.UI, "ViewManager/onViewAttachedToWindow called when onDrawListener=null, abort");
            return;
        }
        // Membership is tested with a fresh LibraConfig wrapping the view, so it relies on
        // LibraConfig's equality. Removing the listener before adding it keeps it from being
        // registered twice on the same observer.
        if (manager.attachedViews.contains(new LibraConfig(view))) {
            view.getViewTreeObserver().removeOnDrawListener(manager.onDrawListener);
            view.getViewTreeObserver().addOnDrawListener(manager.onDrawListener);
            manager.onDrawListener.onDraw();
        }
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
    }
}
