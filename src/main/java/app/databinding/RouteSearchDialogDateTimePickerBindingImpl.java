package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialogViewModel;

/**
 * route_search_dialog_date_time_picker: slots 1 to 9 are the views the base holds, in its order. The base shows
 * no bound expression, so the pass only clears the flags; the dialog fills the views itself. Bits: 0b01 view
 * model, 0b10 full refresh.
 */
public final class RouteSearchDialogDateTimePickerBindingImpl extends RouteSearchDateTimePickerBinding {

    public long mDirtyFlags = -1L;

    public RouteSearchDialogDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private RouteSearchDialogDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ImageView) bindings[2], (ViewPager) bindings[3],
                (TextView) bindings[4], (ImageButton) bindings[5], (TextView) bindings[6], (ImageButton) bindings[7],
                (TabLayout) bindings[8], (TimePicker) bindings[9]);
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void setViewModel(RouteSearchDateTimePickerDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
    }
}
