/*
 * Click handler that shows location info for the view model's selected position. The location is
 * converted to a Coord, then to WGS, then to a pair of strings. The pair's first and second
 * strings go, with the position's direction, to the presenter's showLocationInfo. A missing
 * position, location or presenter makes the click do nothing.
 */
package app.map.ui2;

import android.view.View;

import com.sysazo.components.common.location.NTGeoLocation;

import kotlin.Pair;

import app.navi.map.TelriRoPresenter;

import app.util4.MapPosition;

import app.util8.CoordKt;
import app.util8.LocationKt;

public final class MapLocationInfoClickListener implements View.OnClickListener {

    public final SpotInfoViewModel viewModel;

    public MapLocationInfoClickListener(SpotInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        MapPosition position = viewModel.getSelectedPosition().get();
        if (position != null) {
            NTGeoLocation ntGeoLocation = position.location;
            if (ntGeoLocation != null) {
                float bearing = position.direction;
                Pair<String, String> latLonPair = CoordKt.toLatLonPair(CoordKt.toWgs(LocationKt.toCoord(ntGeoLocation)));
                TelriRoPresenter listener = viewModel.getListener();
                if (listener != null) {
                    listener.showLocationInfo(latLonPair.getFirst(), latLonPair.getSecond(), bearing);
                }
            }
        }
    }

}
