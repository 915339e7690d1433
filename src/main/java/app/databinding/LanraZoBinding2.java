/*
 * Abstract binding base that exposes the spot list RecyclerView and the LanraZo view model. It
 * reserves three observed-field slots in ViewDataBinding for subclasses, which bind the model
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LanraZoBinding2 extends ViewDataBinding {

    public final RecyclerView spotList;

    public LanraZoViewModel viewModel;

    public LanraZoBinding2(DataBindingComponent bindingComponent, View root, RecyclerView spotList) {
        super(bindingComponent, root, 3);
        this.spotList = spotList;
    }

    public abstract void setViewModel(LanraZoViewModel viewModel);
}
