/*
 * Binds the route-opinion web view screen, whose only bound part is the included toolbar binding
 * held in presenter. setViewModel stores a RouteOpinionWebViewModel, and executeBindings passes it
 * to the toolbar as the toolbar's view model. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each act on the toolbar as well, and every pass ends by running the toolbar's
 * own bindings. The web view layout has an id but no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.opinion.route.RouteOpinionWebViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class RouteOpinionWebViewBinding2 extends RouteOpinionWebViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included toolbar layout, and slot 2 holds the web view layout found by
        // its id.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 2);
    }

    public RouteOpinionWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding presenter
, WebViewLayout viewModel) {
        super(bindingComponent, root, presenter
, viewModel);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        presenter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemp((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field id 0 change from the toolbar only sets bit 0x1, which no mask tests. The pass that
     * follows still runs executeBindingsOn(presenter).
     */
    private boolean onChangeTemp(ToolbarBinding Temp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteOpinionWebViewModel viewModel) {
        this.routeOpinionViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteOpinionWebViewModel viewModel = this.routeOpinionViewModel;
        // 0x6 is the view model bit plus everything, so a change to the toolbar alone (0x1) does
        // not pass the view model again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.presenter.setViewModel(viewModel);
        }
        executeBindingsOn(presenter);
    }
    // 0x1: toolbar, 0x2: viewModel, 0x4: everything
    public long mDirtyFlags;
}
