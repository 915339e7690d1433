/*
 * Touch listener bound to one route spot row: it passes the adapter, that row's view holder, the
 * touched view and the event to RouteSpotListAdapter.handleSortTouch.
 */
package routesearch.spot;

import android.view.MotionEvent;
import android.view.View;

import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotListAdapter;

public final class RouteSpotTouchListener implements View.OnTouchListener {

    public final RouteSpotListAdapter adapter;

    public final RouteSpotListAdapter.RouteSpotViewHolder viewHolder;

    public RouteSpotTouchListener(RouteSpotListAdapter.RouteSpotViewHolder viewHolder, RouteSpotListAdapter adapter) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The returned boolean is the listener's consumed flag: true keeps the view's own touch
        // handling from running.
        return RouteSpotListAdapter.handleSortTouch(adapter, viewHolder, view, event);
    }
}
