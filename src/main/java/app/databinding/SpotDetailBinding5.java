/*
 * Declares the binding for a spot detail screen with a RecyclerView, which carries a
 * SpotDetailViewModel that concrete subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotDetailBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public  SpotDetailViewModel viewModel;

    public SpotDetailBinding5(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // Three local field slots let subclasses observe up to three observables.
        super(bindingComponent,root, 3);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);
}
