/*
 * Binds up to three traffic icons of a guide-point widget to a TrafficSlots object whose list
 * holds observable image resource values. setRouteInfo stores the object, marks it dirty and
 * requests a rebind. executeBindings then registers a listener on list entries 0, 2 and 1 under
 * local field ids 0, 1 and 2. A later change to one entry therefore reaches onFieldChange, sets
 * that entry's bit and re-applies only its icon. All state lives in dirtyFlags, read and written
 * under the object's lock.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import app.navi.guidance.TrafficSlots;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.GuidePointTrafficInfoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public final class GuidePointTrafficInfoBinding extends NaviBindingBase {

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes of the observables registered as fields 0, 1 and 2. Bit
     * 0x8 marks a new TrafficSlots and 0x10 a full rebind. It starts at -1, so every bit is set
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView tertiaryIcon;

    public GuidePointTrafficInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: the root widget at index 0 and the three icons at
        // indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GuidePointTrafficInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 3, bindingComponent);
        ((GuidePointTrafficInfoView) bindings[0]).setTag(null);
        this.primaryIcon = (ImageView) bindings[1];
        this.primaryIcon.setTag(null);
        this.secondaryIcon = (ImageView) bindings[2];
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon = (ImageView) bindings[3];
        this.tertiaryIcon.setTag(null);
        setRootTag(root);
        // A full rebind is queued here, so the first executeBindings applies all three icons even
        // before setRouteInfo is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 is part of every mask executeBindings tests, so
            // this one bit forces all three icons to be re-read and re-applied.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int index) {
        // Change index 0 is the only one handled. Any other index, or an unknown field id, returns
        // false and leaves the flags unchanged. Returning true tells the library that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                ObservableField<Integer> trafficSlot = (ObservableField<Integer>) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableField<Integer> trafficSlot1 = (ObservableField<Integer>) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableField<Integer> trafficSlot2 = (ObservableField<Integer>) value;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setRouteInfo(TrafficSlots routeInfo) {
        // navInfo is inherited. A null value is accepted here, and executeBindings then computes
        // null for all three icon values.
        this.navInfo = routeInfo;
        synchronized (this) {
            // 0x8 is part of masks 25, 26 and 28, so a new TrafficSlots re-reads every slot.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer value4 = null;
        Integer value5 = null;
        Integer value6 = null;
        boolean ifNotNull = false;
        boolean ifNotNull2 = false;
        boolean ifNotNull3 = false;
        TrafficSlots trafficSlots = navInfo;
        // Slots 0, 2 and 1 of the list feed the tertiary, primary and secondary icons.
        if ((dirtyFlags & 31L) != 0) {
            List<ObservableField<Integer>> list = trafficSlots != null ? trafficSlots.trafficSlots : null;
            // 25 is 0x10|0x8|0x1: a full rebind, a new TrafficSlots, or a change of the field-0
            // observable. Example: slot 0's value changes, onFieldChange(0, value, 0) sets 0x1,
            // and only this branch and the tertiary icon run.
            if ((dirtyFlags & 25L) != 0) {
                // getFromList returns null for an index outside the list, so a list shorter than
                // three entries just leaves the missing icons with null values.
                ObservableField<Integer> safeGetOrNull = list != null ? (ObservableField) ViewDataBinding.getFromList(list, 0) : null;
                // updateRegistration moves the field-0 listener to the current entry, or drops it
                // when the entry is null. A replaced list therefore stops reporting through the
                // old observable.
                updateRegistration(0, safeGetOrNull);
                value4 = safeGetOrNull != null ? safeGetOrNull.get() : null;
                ifNotNull = value4 != null;
            }
            // 26 is 0x10|0x8|0x2, and the entry at list index 2 is registered as field 1.
            if ((dirtyFlags & 26L) != 0) {
                ObservableField<Integer> safeGetOrNull2 = list != null ? (ObservableField) ViewDataBinding.getFromList(list, 2) : null;
                updateRegistration(1, safeGetOrNull2);
                value5 = safeGetOrNull2 != null ? safeGetOrNull2.get() : null;
                ifNotNull3 = value5 != null;
            }
            // 28 is 0x10|0x8|0x4, and the entry at list index 1 is registered as field 2.
            if ((dirtyFlags & 28L) != 0) {
                ObservableField<Integer> safeGetOrNull3 = list != null ? (ObservableField) ViewDataBinding.getFromList(list, 1) : null;
                updateRegistration(2, safeGetOrNull3);
                value6 = safeGetOrNull3 != null ? safeGetOrNull3.get() : null;
                ifNotNull2 = value6 != null;
            }
        }
        // The icon is applied only under the same mask that computed value5, so a local is never
        // applied while it still holds its null default.
        if ((dirtyFlags & 26L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.primaryIcon, value5);
            ViewBindings.setVisibleIfNotNull(this.primaryIcon, ifNotNull3);
        }
        if ((dirtyFlags & 28L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.secondaryIcon, value6);
            ViewBindings.setVisibleIfNotNull(this.secondaryIcon, ifNotNull2);
        }
        if ((dirtyFlags & 25L) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.tertiaryIcon, value4);
            ViewBindings.setVisibleIfNotNull(this.tertiaryIcon, ifNotNull);
        }
    }
}
