/*
 * Runnable that, when run, requests input focus for focusView in the held view holder's binding.
 */
package app.fenvadex.route;

public final class FocusRunnable implements Runnable {
    public final FenvaDexRouteAdapter.FenvaDexRouteViewHolder target;

    public FocusRunnable(FenvaDexRouteAdapter.FenvaDexRouteViewHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.binding.focusView.requestFocus();
    }
}
