/*
 * Binds an intersection row whose address and name texts come from an Intersection and whose
 * included quick_go_btn layout is a child AbstractPeltaRiaButtonBinding. Button type and click
 * listener are not applied to views here; they are forwarded to the child's setters.
 * executeBindingsOn then runs the child's pending bindings within the same pass. Pending state,
 * invalidation and lifecycle owner are all passed on to the child, so parent and child refresh
 * together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.fenmetia.Intersection;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

public final class QuickGoButtonBinding5 extends IntersectionBinding {
   /**
    * Sized for four bound views. The static block registers quick_go_btn as an include under view
    * 0, held in slot 3.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
   /**
    * Starts at 0, with no invalidation in the constructor. Bits are 1 child change, 2
    * intersection, 4 click listener, 8 button type and 16 all.
    */
   public long dirtyFlags;

   static {
      String[] layoutNames = {"quick_go_btn"};
      sIncludes.setIncludes(0, layoutNames, new int[]{3}, new int[]{R.layout.quick_go_btn});
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags != 0L) {
            return true;
         }
      }
      // The parent counts as pending while the included binding is, even with none of its own bits
      // set.
      if(quickGoBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 16L;
      }
      quickGoBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         AbstractPeltaRiaButtonBinding binding = (AbstractPeltaRiaButtonBinding) object;
         if(fieldId == 0) {
            synchronized(this) {
               dirtyFlags |= 1L;
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      quickGoBinding.setLifecycleOwner(owner);
   }

   @Override
   public final void setButtonType(PeltaRiaButtonType buttonType) {
      this.mButtonType = buttonType;
      synchronized(this) {
         dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(20);
      this.requestRebind();
   }

   @Override
   public final void setClickListener(View.OnClickListener listener) {
      this.mClickListener = listener;
      synchronized(this) {
         dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(31);
      this.requestRebind();
   }

   @Override
   public final void setIntersection(Intersection intersection) {
      this.mIntersection = intersection;
      synchronized(this) {
         dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(114);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Intersection intersection = this.mIntersection;
      View.OnClickListener presenter = this.mClickListener;
      PeltaRiaButtonType buttonType = this.mButtonType;
      long intersectionDirty = 18L & flags;
      String addressName;
      String name;
      // A null intersection clears both texts: setIntersection(null) sets bit 2, 18 & 2 is
      // non-zero, and address and name are both set to null.
      if(intersectionDirty != 0L && intersection != null) {
         addressName = intersection.getAddressName();
         name = intersection.getName();
      } else {
         addressName = null;
         name = null;
      }

      long presenterDirty = flags & 20L;
      long buttonTypeDirty = flags & 24L;
      if(intersectionDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressName);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
      }

      // Values pass to the child through its setters rather than straight to its views, so the
      // child binding decides how they are shown.
      if(buttonTypeDirty != 0L) {
         this.quickGoBinding.setButtonType(buttonType);
      }

      if(presenterDirty != 0L) {
         this.quickGoBinding.setClickListener(presenter);
      }

      executeBindingsOn(this.quickGoBinding);
   }

   public QuickGoButtonBinding5(View view, TextView addressView, TextView nameView, AbstractPeltaRiaButtonBinding quickGoBinding, androidx.databinding.DataBindingComponent component) {
      super(view, addressView, nameView, quickGoBinding, component);
   }
}
