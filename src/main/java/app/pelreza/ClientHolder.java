package app.pelreza;

import com.bosch.myspin.serversdk.FenvaDexConnection;

/**
 * Wraps a FenvaDexConnection in a final field that cannot be reassigned.
 */
public final class ClientHolder {
    public final FenvaDexConnection client;

    public ClientHolder(FenvaDexConnection client) {
        this.client = client;
    }
}
