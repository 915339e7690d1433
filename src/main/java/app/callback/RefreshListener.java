package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A data binding's swipe-refresh callback: forwards a pull-to-refresh to its handler (the binding).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler handler;

    public RefreshListener(RefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh();
    }

    /** Receives the refreshes of the listeners made for it. */
    public interface RefreshHandler {
        void onRefresh();
    }
}
