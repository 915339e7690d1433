package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.travel.TravelWebViewViewModel;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Travel web view screen. Only the included toolbar is bound here; the web view layout has no
 * binding expressions.
 */
public final class TravelWebViewBinding2 extends TravelWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_INCLUDES;

    // Bits: 1 toolbar include, 2 view model, 4 initial bind
    public long mDirtyFlags;

    static {
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.a(0, new int[]{1}, new int[]{R.layout.toolbar}, new String[]{"toolbar"});
        INCLUDES = includes;
        final SparseIntArray includedLayouts = new SparseIntArray();
        includedLayouts.put(R.id.travel_web_view_layout, 2);
        SPARSE_INCLUDES = includedLayouts;
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.M()) {
            return true;
        }
        return false;
    }

    @Override
    public final void P() {
        synchronized (this) {
            // The assignment drops other pending bits. Bit 4 alone triggers the toolbar branch in
            // p.
            mDirtyFlags = 4;
        }
        toolbar.P();
        U();
    }

    @Override
    public final boolean S(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void X(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.X(lifecycleOwner);
        toolbar.X(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TravelWebViewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        U();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TravelWebViewViewModel viewModel = this.viewModel;
        // 0x6 = view model (2) | initial bind (4). A null view model is passed on to the toolbar
        // as is.
        if ((0x6L & dirtyFlags) != 0) {
                toolbar.setViewModel(viewModel);
        }
        // The toolbar's pass runs every time, regardless of which bits were set.
        toolbar.s();
    }

    public TravelWebViewBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding toolbar, TravelWebViewLayout travelWebViewLayout) {
        super(bindingComponent,
                root, toolbar, travelWebViewLayout);

    }
}
