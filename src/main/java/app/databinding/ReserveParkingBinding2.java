package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingViewModel;

/**
 * item_route_result_around_reserve_parking: the root LinearLayout (slot 0) holding the included
 * widget_around_reserve_parking_layout (slot 1). The mapper builds it from the two slots; the row
 * item sets the view model and wires the included pager. Dirty bits: 0x1 view model, 0x2 full
 * rebind.
 */
public final class ReserveParkingBinding2 extends ReserveParkingBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    static {
        includedLayouts.setIncludes(0,
                new String[] {"widget_around_reserve_parking_layout"},
                new int[] {1},
                new int[] {R.layout.widget_around_reserve_parking_layout});
    }

    public long dirtyFlags = -1L;

    /**
     * The included binding, the same one as reserveLayout.
     */
    public final TabPagerBinding includedBinding;

    public ReserveParkingBinding2(DataBindingComponent bindingComponent, View root, TabPagerBinding includedBinding, LinearLayout container) {
        super(bindingComponent, root, includedBinding, container);
        this.includedBinding = includedBinding;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        if (includedBinding != null) {
            includedBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedBinding != null && includedBinding.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ReserveParkingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (317 == variableId) {
            setViewModel((ReserveParkingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includedBinding != null) {
            includedBinding.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The view model reaches the views through the row item, which sets the pager's adapter.
        if (includedBinding != null) {
            executeBindingsOn(includedBinding);
        }
    }
}
