/*
 * Binds a map-icon settings detail screen: a recycler view plus an included toolbar whose title
 * and view model are set from here. Bit 1 marks a change reported by the toolbar binding, bit 2 a
 * new view model and bit 4 a full invalidation. Invalidation, lifecycle owner and pending-binding
 * checks are forwarded to the toolbar, and executeBindings finishes by running the toolbar's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingMapIconDetailViewModel;

@SuppressWarnings("unchecked")
public final class SettingMapIconDetailBinding extends SettingMapIconDetailBindingBase  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // The root at index 0 includes the toolbar layout at binding index 1, and the recycler
        // view is found by id at index 2, which makes three bindings in all.
        includes = new IncludedLayouts(3);
        String[] layouts = new String[]{"toolbar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.toolbar};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public long dirtyFlags;

    public SettingMapIconDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, RecyclerView recyclerView, ToolbarBinding toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work inside the toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; field id 0 on it means the toolbar as a
                // whole changed.
                return onFieldChangeBindingHolder((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldChangeBindingHolder(ToolbarBinding toolbar, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the toolbar on the same lifecycle as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable SettingMapIconDetailViewModel viewModel) {
        this.mSettingModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SettingMapIconDetailViewModel viewModel = this.mSettingModel;
        // Mask 6 passes the view model to the toolbar on a new model or a full pass; a change in
        // the toolbar alone (bit 1) sets neither the title nor the model.
        long viewModelDirty = dirty & 6;

        // Bit 4 is only set by invalidateAll, so the title is bound once
        if ((dirty & 4L) != 0) {
            ToolbarBinding toolbar = this.toolbar;
            ToolbarBindingAdapter.setTextFromResource(this.getRoot(), R.string.setting_map_icon_title, toolbar);
        }
        if(viewModelDirty != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after its inputs are set, so the title and model
        // reach its views now.
        executeBindingsOn(this.toolbar);
    }
}
