/*
 * Binds one regulation row made of three included badge rows for type, start term and end term.
 * Setting the item raises bit 0x1 and invalidateAll raises bit 0x2. On either bit, executeBindings
 * reads the item's category and its start and end dates and hands them to the rows' descriptions.
 * The three fixed row labels come from string resources only on bit 0x2. Each child binding is
 * contained by this one, is invalidated and given the lifecycle owner along with it, and is
 * flushed at the end of every pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem;

public final class DefinedRegulationItemBinding extends RegulationItemBinding  {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, 
            new String[] {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog"},
            new int[] {1, 2, 3},
            new int[] {com.sysazo.local.bike.R.layout.item_traffic_icon_dialog,
                com.sysazo.local.bike.R.layout.item_traffic_icon_dialog,
                com.sysazo.local.bike.R.layout.item_traffic_icon_dialog});
    }
    public long dirtyFlags = -1;

    @NonNull
    public final BadgeRowBinding typeBinding;

    @NonNull
    public final BadgeRowBinding startBinding;

    @NonNull
    public final BadgeRowBinding endBinding;
    public DefinedRegulationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Four slots: slot 0 is the root LinearLayout and slots 1 to 3 are the three rows declared
        // in INCLUDED_LAYOUTS.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, null);
        this.typeBinding = (BadgeRowBinding) bindings[1];
        if (this.typeBinding != null) {
            // Containment routes the child's rebind requests through this binding.
            setContainedBinding(this.typeBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.startBinding = (BadgeRowBinding) bindings[2];
        if (this.startBinding != null) {
            setContainedBinding(this.startBinding);
        }
        this.endBinding = (BadgeRowBinding) bindings[3];
        if (this.endBinding != null) {
            setContainedBinding(this.endBinding);
        }
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone already selects both the labels and the
                // descriptions.
                dirtyFlags = 0x2L;
        }
        typeBinding.invalidateAll();
        startBinding.invalidateAll();
        endBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any of the three rows also counts as pending for this row.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (typeBinding.hasPendingBindings()) {
            return true;
        }
        if (startBinding.hasPendingBindings()) {
            return true;
        }
        if (endBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 is handled; any other id returns false.
        if (40 == variableId) {
            setItem((DefinedRegulationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DefinedRegulationItem Item) {
        // Stored before the bit is raised, so the scheduled pass reads this item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        typeBinding.setLifecycleOwner(lifecycleOwner);
        startBinding.setLifecycleOwner(lifecycleOwner);
        endBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem item = this.item;
        java.lang.String itemCategory = null;
        java.lang.String itemStartDate = null;
        boolean textUtilsIsEmptyItemEndDate = false;
        java.lang.String itemEndDate = null;
        boolean textUtilsIsEmptyItemStartDate = false;
        java.lang.String itemEndDate1 = null;
        java.lang.String itemStartDate1 = null;

        if ((dirtyFlags & 0x3L) != 0) {




                // A null item leaves the category and both dates null.
                if (item != null) {
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.startDate()
                    itemStartDate = item.startDate();
                    // read item.endDate()
                    itemEndDate = item.endDate();
                }


                // read TextUtils.isEmpty(item.startDate())
                textUtilsIsEmptyItemStartDate = TextUtils.isEmpty(itemStartDate);
                // read TextUtils.isEmpty(item.endDate())
                textUtilsIsEmptyItemEndDate = TextUtils.isEmpty(itemEndDate);
            if ((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemStartDate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemEndDate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // TextUtils.isEmpty treats null as empty, so a null item shows both placeholders. For
        // example, a start date of "" and an end date of "X" give the no_data string for the start
        // row and "X" for the end row.
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty end date reads as undefined, an empty start date as no data
            itemEndDate1 = textUtilsIsEmptyItemEndDate ? getRoot().getResources().getString(R.string.map_defined_regulation_undefine) : itemEndDate;
            itemStartDate1 = textUtilsIsEmptyItemStartDate ? getRoot().getResources().getString(R.string.no_data) : itemStartDate;
        }
        // The labels do not depend on the item, so a plain item change (bit 0x1 only) leaves them
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindingAdapter.setTextFromResource(getRoot(),
                    com.sysazo.local.bike.R.string.map_defined_regulation_type, this.typeBinding);
            TextBindingAdapter.setTextFromResource(getRoot(),
                    com.sysazo.local.bike.R.string.map_defined_regulation_start_term, this.startBinding);
            TextBindingAdapter.setTextFromResource(getRoot(),
                    com.sysazo.local.bike.R.string.map_defined_regulation_end_term, this.endBinding);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The category is passed through as it is, null included, with no placeholder.
            this.typeBinding.setDescription(itemCategory);
            this.startBinding.setDescription(itemStartDate1);
            this.endBinding.setDescription(itemEndDate1);
        }
        // The rows are flushed after their descriptions and labels are pushed, so they show them
        // in this same pass.
        executeBindingsOn(typeBinding);
        executeBindingsOn(startBinding);
        executeBindingsOn(endBinding);
    }
}
