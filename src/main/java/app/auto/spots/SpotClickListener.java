/*
 * Row click handler for the car screen: each instance holds one spot and, when clicked, publishes
 * that spot as the view model's selected spot.
 */
package app.auto.spots;

import androidx.car.app.model.OnClickListener;

import com.sysazo.local.bike.data.Spot;

public final class SpotClickListener implements OnClickListener {
    public final SpotListViewModel2 host;
    public final Spot spot;

    public SpotClickListener(SpotListViewModel2 viewModel, Spot spot) {
        this.host = viewModel;
        this.spot = spot;
    }

    @Override
    public final void onClick() {
        host.getSelectedSpot().setValue(spot);
    }
}
