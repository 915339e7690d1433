/*
 * Click handler that asks the view model's presenter to start a call. When the view model has no
 * presenter, the click does nothing.
 */
package app.map.ui2;

import android.view.View;

import app.navi.map.TelriRoPresenter;

public final class MapCallClickListener implements View.OnClickListener {

    public final SpotInfoViewModel viewModel;

    public MapCallClickListener(SpotInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View it) {
        TelriRoPresenter mapListener = viewModel.getListener();
        if (mapListener != null) {
            mapListener.startCall();
        }
    }
}
