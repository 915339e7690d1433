/*
 * Binds a Spot to an info card with name, category, distance, side title and category icon, and
 * drives an included quick go button layout as a child binding. setSpot marks a bit and requests a
 * rebind. executeBindings reads every Spot field in one pass, writes them to the views, and then
 * runs the child's own pending bindings. Invalidation, the pending check and the lifecycle owner
 * are forwarded to the child so the card and its button are refreshed together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SideType;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

public final class SpotInfoBinding2 extends SpotItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // views
    public final FrameLayout frameLayout;

    public final TextView titleView;

    /**
     * Bits: 0x1 change reported for local slot 0, 0x2 spot replaced, 0x4 full invalidate.
     */
    public long dirtyFlags;

    static {
        // The 8 matches the count given in the public constructor and the bindings indices 0 to 7
        // used below. The 7 in the next call must stay equal to the bindings[7] that is cast to
        // AbstractPeltaRiaButtonBinding (the quick go button).
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
            1, new String[] {"quick_go_btn"}, new int[] {7}, new int[] {R.layout.quick_go_btn});
    }

    public SpotInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexes 0 to 7; slot 7 receives the binding of the quick_go_btn include
        // found inside the view in slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, null));
    }

    private SpotInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6, 3, 5 and 7 go to the superclass, while slots 0, 1 and 4 are handled in this
        // constructor.
        super(root, (ImageView) bindings[2],
            (TextView) bindings[6],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (AbstractPeltaRiaButtonBinding) bindings[7], bindingComponent);
        this.dirtyFlags = -1L;

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.iconView.setTag(null);
        androidx.databinding.ViewDataBinding quickGoButton2 = this.ratingView;
        if (quickGoButton2 != null) {
            // the included layout is bound as part of this binding
            setContainedBinding(quickGoButton2);
        }
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if either this binding or the child has some, so a caller waiting
        // on this also waits for the button.
        if (this.ratingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; the child is invalidated too, so its next bind
            // rewrites all its views.
            this.dirtyFlags = 4L;
        }
        this.ratingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            AbstractPeltaRiaButtonBinding quickGoButton = (AbstractPeltaRiaButtonBinding) object;
            // Bit 0x1 matches neither 0x6 nor 0x4, so a change here only leads to
            // executeBindingsOn for the child.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSpot(Spot spot) {
        this.spot = spot;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        Spot spot = this.spot;
        // Spot fields are needed for bit 0x2 or 0x4; example: a spot-only update sets 0x2, and 0x6
        // & 0x2 is 2, so all five views are rewritten.
        long spotDirty = 0x6L & dirtyFlags;
        int spotSideGetNameResId = 0;
        String spotGetName;
        Integer spotGetDistance;
        String spotCategoryName;
        int spotGetCategoryTopTypeGetDrawableId;

        if (spotDirty != 0L) {
            CategoryTopType spotGetCategoryTopType;
            SideType spotSide;
            // With a null spot every derived value stays null or 0, which clears the texts and
            // passes 0 as the icon resource.
            if (spot != null) {
                spotGetCategoryTopType = spot.getCategoryTopType();
                spotSide = spot.side();
                spotGetName = spot.getName();
                spotGetDistance = spot.getDistance();
                spotCategoryName = spot.categoryName();
            } else {
                spotCategoryName = null;
                spotGetCategoryTopType = null;
                spotSide = null;
                spotGetName = null;
                spotGetDistance = null;
            }
            // A missing category top type gives drawable id 0, which is handed to
            // ImageViewBindings.setImageResourceOrNull.
            spotGetCategoryTopTypeGetDrawableId =
                spotGetCategoryTopType != null ? spotGetCategoryTopType.getDrawableId() : 0;
            if (spotSide != null) {
                spotSideGetNameResId = spotSide.getNameResId();
            }
        } else {
            spotGetCategoryTopTypeGetDrawableId = 0;
            spotCategoryName = null;
            spotGetName = null;
            spotGetDistance = null;
        }

        if (spotDirty != 0L) {
            // setText(int) looks up a string resource and 0 is no valid id, so a missing side
            // clears the title instead.
            if (spotSideGetNameResId != 0) {
                this.titleView.setText(spotSideGetNameResId);
            } else {
                this.titleView.setText((CharSequence) null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, spotCategoryName);
            TextViewBindings.setDistanceWithSuffix(this.distanceText, spotGetDistance, null);
            ImageViewBindings.setImageResourceOrNull(this.iconView, spotGetCategoryTopTypeGetDrawableId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, spotGetName);
        }
        // The button type is set only on a full invalidate, not on spot changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.ratingView.setButtonType(PeltaRiaButtonType.VIA);
        }
        // Runs last on every pass, so the child applies its pending changes, including the VIA
        // type just set, in the same pass.
        executeBindingsOn(this.ratingView);
    }
}
