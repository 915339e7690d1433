/*
 * Concrete binding that passes the displaySapaInfo value of a SapaInfoDetailViewModel to
 * SapaInfoDetailFragmentKt.setDisplaySapaInfo together with the sapaList RecyclerView. Bit 1 marks
 * a value change, 2 a new view model and 4 the full refresh, and any of them leads to the same
 * single update. The dirtyFlags field has no initializer and the constructor does not call
 * invalidateAll, so it holds 0 until a setter or invalidateAll marks it.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo;
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaInfoDetailFragmentKt;
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaInfoDetailViewModel;

public final class SapaInfoDetailBinding2 extends SapaInfoDetailBinding {
   public SapaInfoDetailBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView sapaList) {
      super(_bindingComponent, _root, sapaList);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void setViewModel(SapaInfoDetailViewModel viewModel) {
      // The model is kept in the base class field viewModel, which executeBindings reads after
      // taking the flags.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelDisplaySapaInfo((androidx.databinding.ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelDisplaySapaInfo(androidx.databinding.ObservableField ViewModelDisplaySapaInfo, int fieldId) {
      // Only field id 0, a whole-value change of the observable, marks bit 1 and asks for a
      // rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SapaInfoDetailViewModel viewModel = this.viewModel;
      androidx.databinding.ObservableField viewModelDisplaySapaInfo = null;
      DisplaySapaInfo viewModelDisplaySapaInfoGet = null;
      // Mask 7 covers all three bits, so a value change, a new model or a full refresh each
      // re-read the observable and re-register it in slot 0.
      if ((dirtyFlags & 7L) != 0L) {
         if (viewModel != null) {
            viewModelDisplaySapaInfo = viewModel.getDisplaySapaInfo();
         } else {
            viewModelDisplaySapaInfo = null;
         }

         this.updateRegistration(0, viewModelDisplaySapaInfo);
         if (viewModelDisplaySapaInfo != null) {
            viewModelDisplaySapaInfoGet = (DisplaySapaInfo)viewModelDisplaySapaInfo.get();
         } else {
            viewModelDisplaySapaInfoGet = null;
         }
      }

      if ((dirtyFlags & 7L) != 0L) {
         // A null model, observable or value all reach the adapter as null.
         SapaInfoDetailFragmentKt.setDisplaySapaInfo(this.sapaList, viewModelDisplaySapaInfoGet);
      }

   }

   public long dirtyFlags;
}
