/*
 * Runnable that calls the owner window's dimScreen with true when run.
 */
package app.pelreza;

public final class ShowTask implements Runnable {
    public final FenvaDexConnectedWindow owner;

    public ShowTask(FenvaDexConnectedWindow myspinconnectedwindow) {
        this.owner = myspinconnectedwindow;
    }

    @Override
    public void run() {
        this.owner.dimScreen(true);
    }
}
