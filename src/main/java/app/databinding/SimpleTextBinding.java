package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.mapui.MapCopyrightViewModel;

/**
 * widget_map_copyright_view: binds one text view to the copyright text of the view model. Dirty bits: 1 means the text
 * changed, 2 means a new view model, and 4 is the full refresh. Mask 7 covers all three.
 */
public final class SimpleTextBinding extends ViewModelBinding {
   public SimpleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      // One slot and no id map: slot 0 is cast to the TextView below.
      this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null));
   }

   private SimpleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The local field count of 1 matches the single observable registered in slot 0.
      super(_root, 1, _bindingComponent);
      this.textView = (TextView)bindings[0];
      this.textView.setTag(null);
      this.setRootTag(_root);
      // Sets bit 4 so the first pass reads the text.
      this.invalidateAll();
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
   public final void setViewModel(MapCopyrightViewModel viewModel) {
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
         return this.onChangeViewModelText((androidx.databinding.ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelText(androidx.databinding.ObservableField ViewModelText, int fieldId) {
      // Only field id 0, a whole-value change, marks bit 1.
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
         // Copy and clear under the lock, so a change arriving mid-pass is kept for the next pass.
         this.dirtyFlags = 0L;
      }

      MapCopyrightViewModel viewModel = this.viewModel;
      androidx.databinding.ObservableField viewModelText = null;
      String viewModelTextGet = null;
      if ((dirtyFlags & 7L) != 0L) {
         if (viewModel != null) {
            viewModelText = viewModel.getCopyright();
         } else {
            viewModelText = null;
         }

         // Replacing the registration drops the listener on an old model's field, so that field
         // can no longer mark this binding dirty.
         this.updateRegistration(0, viewModelText);
         if (viewModelText != null) {
            viewModelTextGet = (String)viewModelText.get();
         } else {
            viewModelTextGet = null;
         }
      }

      if ((dirtyFlags & 7L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
      }

   }

   public long dirtyFlags = -1L;
   public final TextView textView;
}
