/*
 * Binds a GuidePointPanelViewModel and three position values into a RecyclerView and a
 * GuidePointListView. Setters set a bit and request a rebind. executeBindings installs the item's
 * adapter and view model when the item changes, and re-runs the animated visibility when count,
 * selected or position changes. No observables are registered, so rebinding happens only through
 * the setters or invalidateAll.
 */
package app.navi.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navi.guidance.GuideListAdapter;
import app.navi.guidance.GuidePointPanelViewModel;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.ViewBindings;
import com.sysazo.naviparts.view.navi.widget.GuidePointListView;
import guide.via.GuideListListener;
import guide.via.ItemState;

public final class GuidePointListBinding3 extends GuidePointListBinding {

    // pending rebind bits
    public long mDirtyFlags;

    public GuidePointListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, GuidePointListView pointListView) {
        super(bindingComponent, root, recyclerView, pointListView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x40 is in both masks executeBindings tests, so a full refresh reapplies both
                // the adapter and the visibility.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing here is registered with updateRegistration, so no
        // observable callback can request a rebind.
        return false;
    }

    @Override
    public final void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(248);
        requestRebind();
    }

    @Override
    public final void setListState(GuideListListener listState) {

    }

    @Override
    public final void setItemState(ItemState ItemState) {

    }

    @Override
    public final void setListItem(GuidePointPanelViewModel listItem) {
        this.listItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int count = this.count;
        Boolean selected = this.selected;
        int position = this.position;
        GuidePointPanelViewModel listItem = this.listItem;
        boolean listItemNotnull = false;
        // safeUnbox maps a null selected to false; 0x47 covers count, selected, position and full
        // refresh.
        boolean selectedUnbox = (dirtyFlags & 0x47L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(selected) : false;

        // 0x50 is list item or full refresh. For example, a null item sets 0x80, so the adapter
        // lookup is skipped and null is passed to setAdapterSafe.
        if ((dirtyFlags & 0x50L) != 0) {
                listItemNotnull = (listItem) != (null);
            if((dirtyFlags & 0x50L) != 0) {
                if(listItemNotnull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        GuideListAdapter listItemListItemGuidePointList = null;
        GuideListAdapter listItemAdapter = (dirtyFlags & 0x100L) != 0 && listItem != null ? listItem.getAdapter() : null;
        if ((dirtyFlags & 0x50L) != 0 && listItemNotnull) {
            listItemListItemGuidePointList = listItemAdapter;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The adapter and the list view model are replaced together, so a null item clears the
            // adapter and hands null to the list view.
            RecyclerViewExtensions.setAdapterSafe(this.recyclerView, listItemListItemGuidePointList);
            this.pointListView.setGuidePointListViewModel(listItem);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Visibility depends on position, count and selected together, so a change to any one
            // of them reapplies it with the current values of the others.
            ViewBindings.setVisibleAnimated(this.pointListView, position, count, selectedUnbox);
        }
    }
}
