/*
 * Click handler that turns the view model's selected map position into a Spot and hands it to the
 * presenter's addSpot. The view model's address name fills the spot. A missing position or
 * location throws, while a missing presenter just drops the spot.
 */
package app.map.ui2;

import android.view.View;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;

import app.navi.map.TelriRoPresenter;

import app.util4.MapPosition;

import app.util8.LocationKt;

public final class ElnoRixAddClickListener implements View.OnClickListener {

    public final SpotInfoViewModel viewModel;

    public ElnoRixAddClickListener(SpotInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        NTGeoLocation ntGeoLocation = null;
        MapPosition mapPosition = viewModel.getSelectedPosition().get();
        if (mapPosition != null) {
            ntGeoLocation = mapPosition.location;
        }
        NTGeoLocation location = ntGeoLocation;

        // A null selected position and a null location inside it both end in the
        // IllegalArgumentException below.
        if (location != null) {
            final String addressName = viewModel.getAddressName().get();
            Coord coord = LocationKt.toCoord(location);
            // Every other field keeps its default; the address name fills both the address and
            // the name.
            Spot spot = new Spot();
            spot.setAddressName(addressName);
            spot.setCoord(coord);
            spot.setName(addressName);

            TelriRoPresenter listener = viewModel.getListener();
            if (listener != null) {
                listener.addSpot(spot);
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

}
