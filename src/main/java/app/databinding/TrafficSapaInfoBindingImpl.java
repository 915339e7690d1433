package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.BottomSheetViewPager;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;

/**
 * traffic_sapa_info: the rest area info sheet. Slots 1 to 7 are the views the base holds, in its order; the
 * route summary layout (slot 4) includes traffic_sapa_summary, whose binding goes to slot 8. The base shows no
 * bound expression, so the pass only runs the included binding's. Bits: 0b01 view model, 0b10 full refresh.
 */
public final class TrafficSapaInfoBindingImpl extends TrafficMapSapaInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    static {
        sIncludes.setIncludes(4, new String[] {"traffic_sapa_summary"}, new int[] {8},
                new int[] {R.layout.traffic_sapa_summary});
    }

    public long mDirtyFlags = -1L;

    public TrafficSapaInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private TrafficSapaInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (CoordinatorLayout) bindings[3],
                (LinearLayout) bindings[4], (ConstraintLayout) bindings[5], (TabLayout) bindings[6],
                (BottomSheetViewPager) bindings[7], (TrafficMapSapaInfoBinding2) bindings[8]);
        for (int i = 0; i < 8; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        if (includedBinding != null) {
            includedBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (includedBinding != null) {
            executeBindingsOn(includedBinding);
        }
    }

    @Override
    public final void setViewModel(TrafficMapSapaInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
    }
}
