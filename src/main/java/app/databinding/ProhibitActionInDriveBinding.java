/*
 * Binds a two-button bar to a ProhibitActionInDriveViewModel: the first button calls
 * onClickNotDriver and the second calls onClickGoToMap. The root LinearLayout's visibility is set
 * from the view model's diffVisibility ObservableBoolean. Clicks go through two ClickListener
 * objects that call back into onClick with ids 1 and 2. Dirty bits are 1 for a change of
 * diffVisibility, 2 for a new view model and 4 for full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.prohibit.ProhibitActionInDriveViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;

public final class ProhibitActionInDriveBinding extends ProhibitActionBinding implements ClickListener.ClickHandler {
   /**
    * Starts as -1 so the first pass applies every binding, including the click listeners that only
    * bit 4 attaches.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;
   public final ClickListener mCallback1;
   public final ClickListener mCallback2;

   public ProhibitActionInDriveBinding(androidx.databinding.DataBindingComponent component, View view) {
      this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private ProhibitActionInDriveBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
      this.firstButton.setTag(null);
      this.secondButton.setTag(null);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(view);
      // The callbacks are final and do not depend on the view model, so they are built once here
      // and attached in the first pass.
      this.mCallback1 = new ClickListener(this, 1);
      this.mCallback2 = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the ObservableBoolean registered in executeBindings. Only its fieldId 0
      // change marks bit 1 and reports true; anything else is ignored.
      if(localFieldId == 0) {
         ObservableBoolean diffVisibility = (ObservableBoolean) object;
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
   public final void onClick(View view, int callbackId) {
      // With no view model the click is dropped without effect, and callback ids other than 1 and
      // 2 do nothing.
      if(callbackId != 1) {
         if(callbackId == 2) {
            ProhibitActionInDriveViewModel viewModel = this.viewModel;
            if(viewModel != null) {
               viewModel.onClickGoToMap();
               return;
            }
         }
      } else {
         ProhibitActionInDriveViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.onClickNotDriver();
         }
      }
   }

   @Override
   public final void setViewModel(ProhibitActionInDriveViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProhibitActionInDriveViewModel viewModel = this.viewModel;
      // 7 covers all three bits, so a new view model, a flag change or an invalidation each
      // re-read the flag.
      long visibilityDirty = flags & 7L;
      boolean diffVisible = false;
      if(visibilityDirty != 0L) {
         ObservableBoolean diffVisibility;
         if(viewModel != null) {
            diffVisibility = viewModel.getDiffVisibility();
         } else {
            diffVisibility = null;
         }

         // Registration is refreshed on each such pass so that a change to the current view
         // model's flag calls onFieldChange. With no view model, null is passed and diffVisible
         // stays false.
         this.updateRegistration(0, diffVisibility);
         if(diffVisibility != null) {
            diffVisible = diffVisibility.get();
         }
      }

      if((flags & 4L) != 0L) {
         this.firstButton.setOnClickListener(this.mCallback1);
         this.secondButton.setOnClickListener(this.mCallback2);
      }

      if(visibilityDirty != 0L) {
         ViewBindings.setVisibleIfNotNull(this.mboundView0, diffVisible);
      }
   }
}
