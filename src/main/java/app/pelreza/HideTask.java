/*
 * Runnable that calls the owner window's dimScreen with false when run.
 */
package app.pelreza;

public final class HideTask implements Runnable {
    public final FenvaDexConnectedWindow owner;

    public HideTask(FenvaDexConnectedWindow myspinconnectedwindow) {
        this.owner = myspinconnectedwindow;
    }

    @Override
    public void run() {
        this.owner.dimScreen(false);
    }
}
