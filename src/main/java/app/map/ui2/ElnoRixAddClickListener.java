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
        MapPosition mapPosition = viewModel.selectedPosition.value;
        if (mapPosition != null) {
            ntGeoLocation = mapPosition.location;
        }
        NTGeoLocation location = ntGeoLocation;

        // With no selected location the click throws, unlike the location info listener, which
        // does nothing.
        if (location != null) {
            final String addressName = viewModel.addressName.value;
            Coord coord = LocationKt.toCoord(location);
            // Positional constructor: shifting any argument moves every later value into the wrong
            // field. The address name fills two slots.
            Spot spot = new Spot(null, null, null, null, false, 0.0,
                    addressName, false, null, null,
                    null, null, coord,
                    null, null, null,
                    null, addressName, null,
                    null, null, null,
                    null, null, false,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    null, null, null,
                    false, null, null,
                    null, false, false,
                    -135233, 1048575, null);

            // The spot is built even without a listener and is then dropped.
            TelriRoPresenter listener = viewModel.listener;
            if (listener != null) {
                listener.addSpot(spot);
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

}
