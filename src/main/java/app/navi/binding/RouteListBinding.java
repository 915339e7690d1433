/*
 * Connects a rainfall view model to a RecyclerView by handing the model's scale adapter to the
 * list. Bit 0x1 comes from setListItems and bit 0x2 from invalidateAll. Either bit makes
 * executeBindings replace the adapter. Observable changes never cause a rebind here.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rainfall.RainfallScaleAdapter;
import app.rainfall.RainfallViewModel;
import app.resource2.ViewIds;

import androidx.databinding.DataBindingComponent;

public final class RouteListBinding extends RecyclerBindingBase {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Built once when the class loads, holding a single view id mapped to 2.
        viewIdMap = new SparseIntArray();
        RouteListBinding.viewIdMap.put(ViewIds.rainfall_seek_baseline_view, 2);
    }

    public RouteListBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; executeBindings tests 0x3, so this still forces
            // the adapter to be set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered as an observable, so only setListItems and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    public void setListItems(final RainfallViewModel listItems) {
        this.listItems = listItems;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RainfallViewModel listItems = this.listItems;
        RainfallScaleAdapter listItemsScaleAdapter;

        // A null view model gives a null adapter, which setAdapter then installs, removing the
        // previous adapter from the list.
        listItemsScaleAdapter = (listItems != null && (dirtyFlags & 0x3L) != 0) ? listItems.getScaleAdapter() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(listItemsScaleAdapter);
        }
    }
}
