/*
 * Binds the garage settings screen through its included toolbar. On the first bind the toolbar
 * gets a title from a string resource, and it receives the SettingGarageViewModel whenever one is
 * set. The view model setter and the toolbar callback only set bits. executeBindings clears the
 * bits under the lock, applies the matching steps and then flushes the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.garage.SettingGarageViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingGarageBinding2 extends SettingGarageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_INCLUDES;

    // Bits: 1 toolbar include, 2 view model, 4 initial bind
    public long mDirtyFlags;

    static {
        // Three slots: the toolbar include in slot 1 inside the root in slot 0, and the garage
        // list collected by id into slot 2.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        INCLUDES = includes;
        final SparseIntArray includedLayouts = new SparseIntArray();
        includedLayouts.put(R.id.garage_list, 2);
        SPARSE_INCLUDES = includedLayouts;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the included toolbar has unapplied bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks in executeBindings, so it triggers the title and the
            // view model steps.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 1 is tested by neither mask, so a toolbar change only schedules a pass
                    // that ends in executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SettingGarageViewModel SettingGarageViewModel) {
        // Marks bit 2, so only the view model step runs again; the title is not reapplied.
        this.mSettingGarageViewModel = SettingGarageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingGarageViewModel settingGarageViewModel = this.mSettingGarageViewModel;

        // The title resource is applied only on the first bind, because only bit 4 is tested here.
        if ((dirtyFlags & 0x4) != 0) {
            ToolbarBindingAdapter.setTextFromResource(this.getRoot(), R.string.setting_map_my_location_icon_title, this.toolbar);
        }
        // 0x6 = 4 | 2: the first bind or a new view model, which may be null.
        if ((dirtyFlags & 0x6) != 0) {
                toolbar.setViewModel(settingGarageViewModel);
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Takes views that are already resolved, not a slot array, and only passes them to the
     * superclass.
     */
    public SettingGarageBinding2(DataBindingComponent bindingComponent, View root, RecyclerView garageList, ToolbarBinding toolbar) {
        super(bindingComponent,
                root, garageList, toolbar);

    }
}
