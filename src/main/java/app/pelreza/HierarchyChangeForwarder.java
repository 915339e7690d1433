/*
 * Relays hierarchy changes in three steps. Child view groups first go to
 * Interpolator.applyRecursively with a HierarchyChangeWrapper, then the optional delegate is
 * called, then any listener LaneInfo holds for the parent.
 */
package app.pelreza;

import android.view.View;
import android.view.ViewGroup;

import app.easing.Interpolator;

import com.bosch.myspin.serversdk.x0_2;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public x0_2 delegate;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ViewGroup) {
            Interpolator.applyRecursively(child, new HierarchyChangeWrapper(this));
        }

        x0_2 delegate = this.delegate;

        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }

        ViewGroup.OnHierarchyChangeListener listener = (ViewGroup.OnHierarchyChangeListener) LaneInfo.getInstance().hierarchyListeners.get(parent);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (child instanceof ViewGroup) {
            // Removed groups get a wrapper around null instead of around this forwarder.
            Interpolator.applyRecursively(child, new HierarchyChangeWrapper(null));
        }

        x0_2 delegate = this.delegate;

        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }

        // The per-parent listener runs after the delegate; a parent with no entry is skipped.
        ViewGroup.OnHierarchyChangeListener listener = (ViewGroup.OnHierarchyChangeListener) LaneInfo.getInstance().hierarchyListeners.get(parent);

        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
