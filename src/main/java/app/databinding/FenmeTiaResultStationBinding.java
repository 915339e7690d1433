/*
 * Abstract binding for a page holding one recycler view, bound to a FenmeTiaResultStationViewModel
 * through setViewModel, which a generated subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.result.page.station.FenmeTiaResultStationViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FenmeTiaResultStationBinding extends ViewDataBinding {

	public static final int INCLUDES_COUNT =0;

	public final RecyclerView recyclerView;

	public FenmeTiaResultStationViewModel viewModel;

	public FenmeTiaResultStationBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
		// The 2 reserves two local field slots, so the subclass can register up to two observables
		// for change tracking.
		super(dataBindingComponent, view, 2);
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(FenmeTiaResultStationViewModel viewModel);

    public static FenmeTiaResultStationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the page layout through inflateInternal with a null binding component, so no
        // custom component is supplied to the binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sysazo.local.bike.R.layout.free_word_result_station_fragment, root, attachToRoot, null);
    }
}
