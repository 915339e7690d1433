package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;

/**
 * fragment_setting_route_condition: slots 1 to 13 are the texts and toggle rows the base holds, in its order,
 * and the included toolbar is slot 14. The base shows no bound expression, so the view model is only held for
 * the page. Bits: 0b01 view model, 0b10 full refresh.
 */
public final class SettingRouteConditionBinding2 extends SettingRouteConditionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {14}, new int[] {R.layout.toolbar});
    }

    public long mDirtyFlags = -1L;

    public SettingRouteConditionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private SettingRouteConditionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (SettingToggleRowView) bindings[2],
                (SettingToggleRowView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (SettingToggleRowView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (SettingToggleRowView) bindings[12], (SettingToggleRowView) bindings[13],
                (ToolbarBinding) bindings[14]);
        for (int i = 0; i < 14; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        if (toolbarBinding != null) {
            toolbarBinding.invalidateAll();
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
        return toolbarBinding != null && toolbarBinding.hasPendingBindings();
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
        if (toolbarBinding != null) {
            executeBindingsOn(toolbarBinding);
        }
    }

    @Override
    public final void setViewModel(SettingRouteConditionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
    }
}
