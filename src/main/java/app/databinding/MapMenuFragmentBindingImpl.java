/*
 * Concrete map menu binding. Construction finds the root, the sheet and the list through
 * sViewsWithIds and then marks a full refresh. executeBindings attaches the view model's adapter
 * to the list whenever the view-model bit or the full-refresh bit is set. The navigator setter
 * only stores the navigator and marks its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuNavigator;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

/**
 * map_menu_fragment: the bottom sheet and its list are found by id; the list shows the view model's adapter
 * (the fragment adds only its decoration), and the navigator is held for the fragment. Bits: 0b001 view
 * model, 0b010 navigator, 0b100 full refresh.
 */
public final class MapMenuFragmentBindingImpl extends MapMenuFragmentBinding {

    /**
     * Maps view ids to binding slots: the sheet to slot 1 and the list to slot 2, with slot 0 the
     * root, giving the three slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;

    public MapMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MapMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which gives the list its adapter.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100L;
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
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a setter that runs mid-pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0b101 is the view-model bit 0b001 plus the full-refresh bit 0b100, so the navigator bit
        // 0b010 alone leaves the adapter untouched; with no view model the list's adapter is set
        // to null.
        if ((dirtyFlags & 0b101L) != 0) {
            MapMenuViewModel viewModel = mViewModel;
            list.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
        }
    }

    @Override
    public final void setViewModel(MapMenuViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b001L;
        }
        requestRebind();
    }

    @Override
    public final void setNavigator(MapMenuNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            // The bit is recorded but no rebind is requested, and executeBindings never reads the
            // navigator.
            mDirtyFlags |= 0b010L;
        }
    }
}
