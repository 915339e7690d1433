/*
 * Forwards a row selection from a car-app item list to the RoutePreviewScreen it was built with,
 * passing the row index unchanged to selectRoute.
 */
package app.brivadex;

import androidx.car.app.model.ItemList;

public final class ItemClickListener implements ItemList.OnSelectedListener {

    public final RoutePreviewScreen screen;

    public ItemClickListener(RoutePreviewScreen routePreviewScreen) {
        this.screen = routePreviewScreen;
    }

    /** A tapped route row becomes the selected route. */
    @Override
    public void onSelected(int index) {
        screen.selectRoute(index);
    }
}
