/*
 * Keeps a direction image and two distance views bound through a 64-bit dirty mask. onFieldChange
 * and invalidateAll set bits, and executeBindings takes and clears the mask under the object lock,
 * then updates only the views whose mask bits are set. Each observable slot 0 to 4 maps to bit 1
 * shifted left by the slot, and bit 0x40 stands for a full invalidation. Every pass binds fixed
 * values, such as a zero distance, no background resource and a hidden distance view, and
 * registers null in each slot it touches.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.navi.guidance.GuideImageBindings;
import com.sysazo.local.bike.R;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteDistanceView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;

public final class GuidePointDistanceBinding4 extends GuidePointBinding2
{

    /**
     * The all-ones start value is overwritten by the constructor's invalidateAll call, which
     * leaves 0x40 as the first pending state.
     */
    public long dirtyFlags = -1L;
    public final GuidePointDistanceView distanceView3;

    public GuidePointDistanceBinding4(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated layout and returns an array of 3 views, which the private
        // constructor casts to concrete widget types.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // The bound views are mapped once and handed to the real constructor.
    private GuidePointDistanceBinding4(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Index 0 is the reroute distance view and index 1 the direction image, and both go to the
        // superclass; index 2 is kept in this class.
        super(dataBindingComponent, view, (GuidePointDirectionImageView) bindings[1], (RealtimeRerouteDistanceView) bindings[0]);
        // The tags are only needed for mapping, so they are cleared here, and setRootTag links
        // this binding to the root view.
        this.directionImage.setTag((Object)null);
        this.distanceView3 = (GuidePointDistanceView) bindings[2];
        this.distanceView3.setTag((Object)null);
        this.distanceView.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll schedules the first pass, so the views get their fixed values without any
        // setter being called.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Integer zero = 0;
        long dirty;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int hide_to_top_medium = 0;
        int show_from_top_medium = 0;
        // The animation ids are resolved only when the visibility bits are dirty, and they are
        // read only in the matching block at the end.
        if ((dirty & 0x74L) != 0x0L) {
            hide_to_top_medium = R.anim.hide_to_top_medium;
            show_from_top_medium = R.anim.show_from_top_medium;
        }

        // 0x7f covers bits 0x1 to 0x40, and each inner mask contains 0x40, so a full invalidation
        // reaches every slot from 0 to 3.
        if ((dirty & 0x7fL) != 0x0L) {
            if ((dirty & 0x61L) != 0x0L) {
                this.updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirty & 0x62L) != 0x0L) {
                this.updateRegistration(1, (androidx.databinding.Observable) null);
            }
            if ((dirty & 0x74L) != 0x0L) {
                this.updateRegistration(2, (androidx.databinding.Observable) null);
                if ((dirty & 0x74L) != 0x0L) {
                    dirty |= 0x80L;
                }
            }
            if ((dirty & 0x68L) != 0x0L) {
                this.updateRegistration(3, (androidx.databinding.Observable) null);
            }
        }
        if ((dirty & 0x100L) != 0x0L) {
            this.updateRegistration(4, (androidx.databinding.Observable) null);
        }


        if ((dirty & 0x61L) != 0x0L) {
            GuideImageBindings.bindGuideImage(directionImage, null, true);
        }

        // Bit 0x40 is set only by invalidateAll, so the bold style is reset once per full
        // invalidation and never by a field change.
        if ((dirty & 0x40L) != 0x0L) {
            TextViewBindings.setBold(distanceView3, false);
        }

        if ((dirty & 0x62L) != 0x0L) {
            TextViewBindings.setDistanceWithSuffix(distanceView3, zero, null);
        }

        if ((dirty & 0x68L) != 0x0L) {
            ViewBindings.setBackgroundResourceOrClear(distanceView, zero);
        }

        // Example: onFieldChange(2, field, 0) sets 0x4, and 0x74 & 0x4 is non-zero, so the next
        // pass runs this call with visible false and the top slide animations; bit 0x10 from slot
        // 4 triggers it too.
        if ((dirty & 0x74L) != 0x0L) {
            ViewBindings.setVisibleAnimated(distanceView, show_from_top_medium, hide_to_top_medium, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits, and nothing is lost because
            // 0x40 is in every view mask that executeBindings tests.
            dirtyFlags = 64;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // fieldId 0 means the whole observable changed, and only then is the slot's bit set and
        // true returned so the framework schedules a rebind; other property ids are ignored.
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField guidePoint = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ObservableInt arrivalTime = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                ObservableBoolean isVisible = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                ObservableInt guidePointValue = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                ObservableBoolean isShown = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}
