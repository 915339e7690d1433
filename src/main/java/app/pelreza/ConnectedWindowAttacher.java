package app.pelreza;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.easing.Interpolator;

/**
 * Utility class for observing the view hierarchy of connected windows.
 */
public final class ConnectedWindowAttacher {

    @NonNull
    public final InputValidator helper = new InputValidator();

    @Nullable
    public com.bosch.myspin.serversdk.FenvaDexConnection connection;

    @Nullable
    public WeakReference<HierarchyChangeForwarder> cachedWindow;

    /**
     * Attach utility method.
     * @param destination The view group whose hierarchy changes are observed.
     */
    public void attach(final ViewGroup destination) {
        // The forwarder is held only weakly and may already be collected; then a new one is made
        // with the current connection. A reused forwarder keeps the connection it already had.
        HierarchyChangeForwarder forwarder = (cachedWindow != null) ? cachedWindow.get() : null;
        if (forwarder == null) {
            forwarder = new HierarchyChangeForwarder();
            forwarder.connection = connection;
        }
        // register listener on the destination
        Interpolator.setChangeListener(destination, new HierarchyListener(forwarder));
        cachedWindow = new WeakReference<>(forwarder);
    }
}
