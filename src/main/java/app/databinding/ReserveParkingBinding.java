/*
 * Abstract data-binding base that exposes a LinearLayout container and an included layout's
 * TabPagerBinding as reserveLayout, with a ReserveParkingViewModel variable set through the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingViewModel;

public abstract class ReserveParkingBinding extends ViewDataBinding {
    public ReserveParkingViewModel viewModel;
    public final TabPagerBinding reserveLayout;
    public final LinearLayout container;

    public ReserveParkingBinding(
        DataBindingComponent bindingComponent,
        View root,
        TabPagerBinding reserveLayout,
        LinearLayout container
    ) {
        // Declares two observable local fields to the base class.
        super(bindingComponent, root, 2);
        this.reserveLayout = reserveLayout;
        this.container = container;
    }

    public abstract void setViewModel(
        ReserveParkingViewModel viewModel
    );
}
