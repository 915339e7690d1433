/*
 * Binds a spot to a row of type label, name, address, distance and icon views plus an included
 * quick-go button binding held in ratingView. setSpot sets dirty bit 2, a change reported for the
 * included binding sets bit 1, and invalidateAll sets bit 4 and also invalidates the included
 * binding. executeBindings pulls every shown value from the spot, sets the button type on full
 * passes, then runs the included binding's own pending work. hasPendingBindings and
 * setLifecycleOwner also reach into ratingView to keep both in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SideType;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class QuickGoButtonBinding3 extends SpotItemBinding {
   /**
    * Describes one included layout across eight mapped views; the static block at the end fills it
    * during class initialization, before any instance exists.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
   public final FrameLayout container;
   public long mDirtyFlags;
   public final TextView typeText;

   public QuickGoButtonBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
   }

   private QuickGoButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(root, (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[5], (AbstractPeltaRiaButtonBinding)bindings[7], bindingComponent);
      this.mDirtyFlags = -1L;
      this.container = (FrameLayout)bindings[0];
      this.container.setTag(null);
      ((ConstraintLayout)bindings[1]).setTag(null);
      this.typeText = (TextView)bindings[4];
      this.typeText.setTag(null);
      this.nameText.setTag(null);
      this.addressText.setTag(null);
      this.iconView.setTag(null);
      // Marks the included quick-go binding as contained in this one, so its rebinds are driven
      // through this parent.
      ViewDataBinding included = this.ratingView;
      if(included != null) {
         setContainedBinding(included);
      }

      this.distanceText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // A pending rebind in the included button also counts, even when this binding's own bits are
      // clear.
      if(this.ratingView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.ratingView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         AbstractPeltaRiaButtonBinding quickGoButton = (AbstractPeltaRiaButtonBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.ratingView.setLifecycleOwner(owner);
   }

   @Override
   public final void setSpot(Spot spot) {
      this.spot = spot;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(252);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Spot spot = this.spot;
      long spotDirty = 6L & dirtyFlags;
      int sideNameResId = 0;
      String name;
      Integer distance;
      String categoryName;
      int iconResId;
      if(spotDirty != 0L) {
         CategoryTopType categoryTopType;
         SideType side;
         if(spot != null) {
            categoryTopType = spot.getCategoryTopType();
            side = spot.side();
            name = spot.getName();
            distance = spot.getDistance();
            categoryName = spot.categoryName();
         } else {
            categoryName = null;
            categoryTopType = null;
            side = null;
            name = null;
            distance = null;
         }

         // A spot with no category top type gets icon id 0, and one with no side keeps
         // sideNameResId 0, which clears typeText below.
         iconResId = categoryTopType != null ? categoryTopType.getDrawableId() : 0;
         if(side != null) {
            sideNameResId = side.getNameResId();
         }
      } else {
         iconResId = 0;
         categoryName = null;
         name = null;
         distance = null;
      }

      if(spotDirty != 0L) {
         // setText(int) is used only for a non-zero id; id 0 goes to setText(null) so the label is
         // emptied instead.
         if(sideNameResId != 0) {
            this.typeText.setText(sideNameResId);
         } else {
            this.typeText.setText((CharSequence)null);
         }
         // Values are routed as written: the category name goes to nameText, the distance to
         // addressText with a null suffix, and the spot name to distanceText.
         TextViewBindingAdapter.setText(this.nameText, categoryName);
         TextViewBindings.setDistanceWithSuffix(this.addressText, distance, null);
         ImageViewBindings.setImageResourceOrNull(this.iconView, iconResId);
         TextViewBindingAdapter.setText(this.distanceText, name);
      }

      if((dirtyFlags & 4L) != 0L) {
         // Only full passes set the included button's type to VIA, since bit 4 is set only by
         // invalidateAll.
         this.ratingView.setButtonType(PeltaRiaButtonType.VIA);
      }

      // Runs the included binding's pending bindings after this binding's own, on every pass.
      executeBindingsOn(this.ratingView);
   }

   static {
      // Registers quick_go_btn as included inside view slot 1, with its binding stored at slot 7,
      // which the constructor casts to AbstractPeltaRiaButtonBinding.
      String[] layouts = new String[]{"quick_go_btn"};
      sIncludes.setIncludes(1, layouts, new int[]{7}, new int[]{R.layout.quick_go_btn});
   }
}
