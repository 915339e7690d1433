/*
 * Click listener bound to one spot at construction; every click emits that same spot through the
 * view model's mutableResults.
 */
package app.bike.car;

import androidx.car.app.model.OnClickListener;

import com.sysazo.local.bike.data.Spot;

public final class SpotClickListener implements OnClickListener {

    public final AddressSearchViewModel viewModel;
    public final Spot spot;

    public SpotClickListener(AddressSearchViewModel useCase, Spot spot) {
        this.viewModel = useCase;
        this.spot = spot;
    }

    @Override
    public void onClick() {
        Spot spot = this.spot;
        viewModel.mutableResults.emit(spot);
    }
}
