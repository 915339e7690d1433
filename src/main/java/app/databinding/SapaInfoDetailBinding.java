/*
 * Base binding for a page that exposes one RecyclerView as sapaList and holds a
 * SapaInfoDetailViewModel, with subclasses supplying setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaInfoDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SapaInfoDetailBinding extends ViewDataBinding {
    public final RecyclerView sapaList;
    public SapaInfoDetailViewModel viewModel;

    public SapaInfoDetailBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        // Reserves one observable slot, which subclasses fill through updateRegistration with
        // index 0.
        super(dataBindingComponent, view, 1);
        this.sapaList = recyclerView;
    }

    public abstract void setViewModel(SapaInfoDetailViewModel sapaInfoDetailViewModel);
}
