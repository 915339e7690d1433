/*
 * Back-reference to a NetworkAttachTask, installed as the session's reroute entry.
 */
package app.navigation.guidance;

public final class ListenerHolder {

    public final NetworkAttachTask holder;

    public ListenerHolder(NetworkAttachTask holder) {
        this.holder = holder;
    }
}
