/*
 * Data binding for the user location settings layout, whose only dynamic work is passing a
 * UserLocationSettingViewModel to a child binding. Setters and the change callback OR bits into
 * dirtyFlags: 0x1 child changed, 0x2 view model, 0x4 rebind all. executeBindings drains the flags,
 * gives the model to the child when 0x2 or 0x4 is set, then always lets the child run its own
 * bindings. The static tables describe a three-slot layout with a toolbar include in slot 1 and a
 * web view in slot 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.userlocaiton.setting.UserLocationSettingViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class UserLocationSettingBinding extends UserLocationSettingBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 2);
    }

    public UserLocationSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding toolbarBinding, WebViewLayout webViewLayout) {
        super(bindingComponent, root, toolbarBinding, webViewLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the rebind-all bit. The child is invalidated
            // too, so both layers rebind on the next pass.
            dirtyFlags = 0x4L;
        }
        childBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(UserLocationSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the child-changed bit; any other field id reports no change and requests
     * no rebind.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.presentation.userlocaiton.setting.UserLocationSettingViewModel viewModel = this.viewModel;
        // Mask 0x6 covers the view-model and rebind-all bits. A child-only change (0x1) skips this
        // and just lets the child execute its pending bindings.
        if ((dirtyFlags & 0x6L) != 0) {

            this.childBinding.setViewModel(viewModel);
        }
        executeBindingsOn(this.childBinding);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.childBinding.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long dirtyFlags;
}
