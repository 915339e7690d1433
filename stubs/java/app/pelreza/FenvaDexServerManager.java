// Stand-in for the mySPIN server SDK's entry point (the SDK is served by no registry).
// Only the members the app calls. It answers "not connected".
package app.pelreza;

import com.bosch.myspin.serversdk.FenvaDexException;
import com.bosch.myspin.serversdk.x0_2;

public final class FenvaDexServerManager {

    /** Listener for the head unit's connection state. */
    public interface FenvaDexEventListener {
        void onConnectionStateChanged(boolean connected);
    }

    private static final FenvaDexServerManager INSTANCE = new FenvaDexServerManager();

    public final x0_2 connection = new x0_2();

    private FenvaDexServerManager() {
    }

    public static FenvaDexServerManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }

    /** Connects the audio channel; the stand-in has no head unit to connect to. */
    public void connect() throws FenvaDexException {
        throw new FenvaDexException("not connected");
    }
}
