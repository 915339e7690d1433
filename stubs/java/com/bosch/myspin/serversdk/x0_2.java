// Stand-in for the mySPIN server SDK's connection (the SDK is served by no registry).
// Only the members the app calls. It is never connected: h() refuses with FenvaDexException.
package com.bosch.myspin.serversdk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class x0_2 implements ViewGroup.OnHierarchyChangeListener {

    /** The client data the connected head unit sends; empty while not connected. */
    public static final class ClientData {
        public final Bundle a = new Bundle();
    }

    public final ClientData t = new ClientData();

    /** Checks the connection; the stand-in is never connected. */
    public void h() throws FenvaDexException {
        throw new FenvaDexException("not connected");
    }

    @Override
    public void onChildViewAdded(final View parent, final View child) {
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
    }
}
