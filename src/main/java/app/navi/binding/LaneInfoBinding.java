/*
 * Keeps a lane guidance panel, one container view plus eight arrow image views, in step with a
 * lane view model and three flags. Setters and observable callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads the view model's observables
 * and re-registers listeners on them, then updates only the views whose bits are set. The bits
 * gate visibility, arrow width, arrow height and the lane images separately, so one change does
 * not redo every view.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.navi.guidance.LaneImageBinding;
import app.navi.guidance.LaneInfoViewModel2;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.LaneInfoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

public final class LaneInfoBinding extends FlagBindingBase {

    /**
     * Bit layout: 0x1 child width, 0x2 visibility, 0x4 child height, 0x8 lane list, 0x10 flagA,
     * 0x20 setFlagC, 0x40 clearFlags, 0x80 flagData, 0x100 full invalidation; guarded by
     * synchronized (this).
     */
    public long dirtyFlags;
    public final LaneInfoView laneInfoView;
    public final ImageView laneArrow1;
    public final ImageView laneArrow2;
    public final ImageView laneArrow3;
    public final ImageView laneArrow4;
    public final ImageView laneArrow5;
    public final ImageView laneArrow6;
    public final ImageView laneArrow7;
    public final ImageView laneArrow8;

    public LaneInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 matches the four observable slots, local field ids 0 to 3, registered in
        // executeBindings and handled in onFieldChange.
        super(root, 4, bindingComponent);

        // The -1 is replaced by invalidateAll below, which leaves only 0x100; every update mask
        // includes 0x100, so the first executeBindings refreshes all views.
        dirtyFlags = -1;
        // Nine views are mapped from root: index 0 is the lane container and indices 1 to 8 are
        // the arrows in order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null);

        laneInfoView = (LaneInfoView) bindings[0];
        laneInfoView.setTag(null);
        laneArrow1 = (ImageView) bindings[1];
        laneArrow1.setTag(null);
        laneArrow2 = (ImageView) bindings[2];
        laneArrow2.setTag(null);
        laneArrow3 = (ImageView) bindings[3];
        laneArrow3.setTag(null);
        laneArrow4 = (ImageView) bindings[4];
        laneArrow4.setTag(null);
        laneArrow5 = (ImageView) bindings[5];
        laneArrow5.setTag(null);
        laneArrow6 = (ImageView) bindings[6];
        laneArrow6.setTag(null);
        laneArrow7 = (ImageView) bindings[7];
        laneArrow7.setTag(null);
        laneArrow8 = (ImageView) bindings[8];
        laneArrow8.setTag(null);
        // Tags the root with this binding once every child view has been mapped and its lookup tag
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with the setters and executeBindings, which change dirtyFlags under
            // the same monitor.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x100 marks every binding as dirty
        synchronized (this) {
            // This assigns rather than ORs, dropping earlier bits, which does no harm because
            // 0x100 is part of every update mask.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId 0 is a change to the
        // whole observable. Each slot sets its own bit, and returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                final ObservableInt object_ = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                final ObservableBoolean object_ = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                final ObservableInt object_ = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                final ObservableArrayList object_ = (ObservableArrayList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
        }
        // Any other field id, or an unknown slot, is ignored and causes no rebind.
        return false;
    }

    @Override
    public void setFlagA(final Boolean flagA) {
        this.flagA = flagA;
        synchronized (this) {
            // 0x10 appears only in the lane mask 0x1F8, so a new flagA redraws the arrow images
            // but not their sizes or visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setFlagC(final Boolean flagC) {
        // The value goes into the flagB field, which executeBindings reads back as flagC; bit 0x20
        // likewise affects only the lane images.
        this.flagB = flagC;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void clearFlags() {
        // No argument is taken: the field is set to true, and executeBindings passes it to
        // setLaneState as the last flag.
        this.flagC = true;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setFlagData(final LaneInfoViewModel2 flagData) {
        this.flagData = flagData;
        synchronized (this) {
            // 0x80 is in every mask, so a new view model refreshes visibility, both sizes and all
            // lanes, and re-registers all four slots.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Boolean flagA = this.flagA;
        final Boolean flagC = this.flagB;
        final Boolean clearFlags = this.flagC;
        final LaneInfoViewModel2 flagData = this.flagData;

        final int childWidthValue;
        final LaneInfoViewModel2.LaneItem laneItem1, laneItem2, laneItem3, laneItem4, laneItem5, laneItem6, laneItem7, laneItem8;

        // lane images depend on the three flags, the view model and the lane list
        final long dirtyFlagsMask = 0x1F8L;
        // Example: after setFlagA alone the bits are 0x10, and 0x10 & 0x1F8 is non-zero, so lanes
        // rebind, while 0x181, 0x182 and 0x184 all give zero and sizes and visibility stay as they
        // are.
        final boolean bindItems = (dirtyFlagsMask & dirtyFlags) != 0;

        if ((0x1FFL & dirtyFlags) != 0) {
            // 0x181 combines the width slot, a new view model and full invalidation. A null view
            // model or width yields 0, and the same mask guards setWidthRes, so the 0 from the
            // skip branches is never applied.
            if ((dirtyFlags & 0x181L) != 0) {
                final ObservableInt childWidth = flagData != null ? flagData.getChildWidth() : null;
                // Re-registering slot 0 keeps later width changes reaching onFieldChange case 0,
                // even after the view model is replaced.
                updateRegistration(0, childWidth);
                childWidthValue = childWidth != null ?  childWidth.get() : 0;
            } else {
                childWidthValue = 0;
            }
        } else {
            childWidthValue = 0;
        }

        final boolean flagDataIsLaneInfoVisibleGet;
        if ((dirtyFlags & 0x182L) != 0) {
            final ObservableBoolean isLaneInfoVisible = flagData != null ? flagData.isLaneInfoVisible() : null;
            updateRegistration(1, isLaneInfoVisible);
            // Without a view model or observable, false is what reaches setVisibleIfNotNull.
            flagDataIsLaneInfoVisibleGet = isLaneInfoVisible != null ? isLaneInfoVisible.get() : false;
        } else {
            flagDataIsLaneInfoVisibleGet = false;
        }

        final int flagDataChildHeightGet;
        // Same pattern for height with slot 2: the value is 0 when the view model or observable is
        // null.
        if ((dirtyFlags & 0x184L) != 0) {
            final ObservableInt childHeight = flagData != null ? flagData.getChildHeight() : null;
            updateRegistration(2, childHeight);
            flagDataChildHeightGet = childHeight != null ?  childHeight.get() : 0;
        } else {
            flagDataChildHeightGet = 0;
        }

        if (bindItems) {
            ObservableArrayList<LaneInfoViewModel2.LaneItem> laneItems = flagData != null ? flagData.getLaneItems() : null;
            // Slot 3 watches the list itself, so adding or removing lanes sets 0x8 and redraws all
            // eight arrows.
            updateRegistration(3, laneItems);
            // getFromList gives null when the index is past the end, so with three lanes, arrows 4
            // to 8 receive null items. The fetch order is mixed, but each index still goes to its
            // own arrow.
            laneItem1 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 0) : null;
            laneItem7 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 6) : null;
            laneItem5 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 4) : null;
            laneItem3 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 2) : null;
            laneItem6 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 5) : null;
            laneItem8 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 7) : null;
            laneItem4 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 3) : null;
            laneItem2 = laneItems != null ? (LaneInfoViewModel2.LaneItem) ViewDataBinding.getFromList(laneItems, 1) : null;
        } else {
            laneItem1 = laneItem2 = laneItem3 = laneItem4 = laneItem5 = laneItem6 = laneItem7 = laneItem8 = null;
        }

        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.laneInfoView, flagDataIsLaneInfoVisibleGet);
        }
        if ((dirtyFlags & 0x181) != 0) {
            // Every arrow gets the same width, taken from the single child width value.
            ViewBindings.setWidthRes(this.laneArrow1, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow2, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow3, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow4, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow5, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow6, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow7, childWidthValue);
            ViewBindings.setWidthRes(this.laneArrow8, childWidthValue);
        }
        if ((dirtyFlags & 0x184) != 0) {
            ViewBindings.setHeightRes(this.laneArrow1, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow2, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow3, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow4, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow5, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow6, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow7, flagDataChildHeightGet);
            ViewBindings.setHeightRes(this.laneArrow8, flagDataChildHeightGet);
        }
        if (bindItems) {
            // Arrow n receives the item at index n-1 and the same three flags, read once at the
            // start of this pass.
            LaneImageBinding.setLaneState(this.laneArrow1, laneItem1, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow2, laneItem2, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow3, laneItem3, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow4, laneItem4, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow5, laneItem5, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow6, laneItem6, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow7, laneItem7, flagA, flagC, clearFlags);
            LaneImageBinding.setLaneState(this.laneArrow8, laneItem8, flagA, flagC, clearFlags);
        }
    }
}
