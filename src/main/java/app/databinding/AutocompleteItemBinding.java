/*
 * Binds one autocomplete row to an AutocompleteSpotItem: the first category name, the spot name
 * and an optional distance, plus a click on the row that hands the current item to the adapter's
 * click callback. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits were set. Bit 1 is the spot item, bit 2 the click callback and bit 4 a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.CategoryItem;
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import java.util.List;

import app.callback.ClickListener;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class AutocompleteItemBinding extends AutocompleteSpotItemBindingBase implements ClickListener.ClickHandler {
    /**
     * Views mapped by id rather than by binding tag; the icon layout goes into slot 4 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView distanceView;
    public final ClickListener mCallback;

    static {
        sViewsWithIds.put(R.id.autocomplete_icon, 4);
    }

    public AutocompleteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the distance view, 2 and 3 the text views handed to
        // the base class, and 4 the icon layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private AutocompleteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2]);
        LinearLayout iconLayout = (LinearLayout) bindings[4];
        // Clears the binding tags on the mapped views once their references are held.
        nameView.setTag(null);
        addressView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        distanceView = (TextView) bindings[1];
        distanceView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onClick, which ignores it because this row has a
        // single clickable view.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bit. Bit 4 lies inside the
            // spot-item mask 5, so a full refresh still rebinds the spot item and also re-attaches
            // the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Both fields are read at click time, so a callback set after the last binding pass is
        // still used. A null callback makes the click do nothing, and a null item is passed on as
        // null.
        AutocompleteSpotItem spotItem = mSpotItem;
        AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback = mItemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.onClick(spotItem);
        }
    }

    @Override
    public final void setSpotItem(AutocompleteSpotItem spotItem) {
        mSpotItem = spotItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback) {
        mItemClickCallback = itemClickCallback;
        synchronized (this) {
            // Bit 2 matches no mask in executeBindings; the callback only matters when onClick
            // reads it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits and causes a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutocompleteSpotItem spotItem = mSpotItem;
        // Example: after setSpotItem alone dirtyFlags is 1, and 5 & 1 = 1, so the text and
        // distance views refresh. After setItemClickCallback alone it is 2, the mask is 0, and no
        // view changes.
        long spotItemMask = 5L & dirtyFlags;
        boolean spotItemDistanceIsNotNull = false;
        String spotItemCategoriesFirstItemName = null;
        Integer spotItemDistance;
        String spotItemName;
        if (spotItemMask != 0L) {
            List<CategoryItem> spotItemCategories;
            if (spotItem != null) {
                spotItemDistance = spotItem.getDistance();
                spotItemName = spotItem.getName();
                spotItemCategories = spotItem.getCategories();
            } else {
                spotItemCategories = null;
                spotItemDistance = null;
                spotItemName = null;
            }
            spotItemDistanceIsNotNull = spotItemDistance != null;
            CategoryItem spotItemCategoriesFirstItem;
            if (spotItemCategories != null) {
                // getFromList returns null for an empty list, so a spot with no categories leaves
                // the name view with null text.
                spotItemCategoriesFirstItem = (CategoryItem) androidx.databinding.ViewDataBinding.getFromList(spotItemCategories, 0);
            } else {
                spotItemCategoriesFirstItem = null;
            }
            if (spotItemCategoriesFirstItem != null) {
                spotItemCategoriesFirstItemName = spotItemCategoriesFirstItem.getName();
            }
        } else {
            spotItemDistance = null;
            spotItemName = null;
        }
        if (spotItemMask != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, spotItemCategoriesFirstItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressView, spotItemName);
            // The distance view's visibility follows whether the spot has a distance; a null item
            // counts as having no distance.
            ViewBindings.setVisibleIfNotNull(distanceView, spotItemDistanceIsNotNull);
            TextViewBindings.setDistance(distanceView, spotItemDistance);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The listener object never changes, so it is attached only on a full refresh.
            rootLayout.setOnClickListener(mCallback);
        }
    }
}
