/*
 * Base binding for a spot detail screen. The subclass hands in two labels, a RecyclerView and a
 * nested TabPagerBindingBase, and viewModel holds the SpotDetailViewModel that subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotDetailBinding12 extends ViewDataBinding {

    public final TabPagerBindingBase includedBinding;

    public final TextView titleLabel;
    public final RecyclerView spotList;
    public final TextView footerLabel;
    public SpotDetailViewModel viewModel;

    public SpotDetailBinding12(DataBindingComponent dataBindingComponent, View view, TextView textView, RecyclerView recyclerView, TabPagerBindingBase tabPagerBinding, TextView textView2) {
        // Reserves fourteen observable slots, the number of observables subclasses may register
        // with updateRegistration.
        super(dataBindingComponent, view, 14);
        this.titleLabel = textView;
        this.spotList = recyclerView;
        this.includedBinding = tabPagerBinding;
        this.footerLabel = textView2;
    }

    public abstract void setViewModel(SpotDetailViewModel spotDetailViewModel);
}
