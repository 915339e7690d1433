/*
 * Binds a map menu layout to a MapMenuViewModel: a close icon, a progress bar and a RecyclerView
 * fed by the view model's adapter. Bit 1 means the isLoading observable changed, bit 2 a new view
 * model, bit 4 a full invalidation. executeBindings registers isLoading as local field 0, so its
 * later changes reach onFieldChange, set bit 1 and trigger another pass. Icon clicks go through
 * mCallback to onClick, which forwards to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MapMenuBinding2 extends MapMenuBinding implements ClickListener.ClickHandler {
   public final ClickListener mCallback;
   public long mDirtyFlags;
   /**
    * Maps the bottom sheet's view id to slot 4 of the bindings array, so mapBindings places that
    * view where the constructor reads its ConstraintLayout argument.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.map_menu_bottom_sheet, 4);
   }

   public MapMenuBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private MapMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (ProgressBar)bindings[3], (ConstraintLayout)bindings[4], (RecyclerView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.icon.setTag(null);
      this.progressBar.setTag(null);
      this.list.setTag(null);
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Source id 1 reaches onClick, which ignores it because this binding has a single click
      // target.
      this.mCallback = new ClickListener(this, 1);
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
      if(localFieldId == 0) {
         ObservableBoolean isLoading = (ObservableBoolean)object;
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
   public final void onClick(View view, int sourceId) {
      MapMenuViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.onClickCloseButton();
      }

   }

   @Override
   public final void setViewModel(MapMenuViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MapMenuViewModel viewModel = this.viewModel;
      // Mask 7 recomputes loading for any bit, while mask 6 fetches the adapter only for a new
      // view model or a full pass; an isLoading toggle alone (flags 1) skips the fetch and leaves
      // the list untouched.
      long loadingDirty = 7L & dirtyFlags;
      boolean loading = false;
      ObservableBoolean isLoading = null;
      com.xwray.groupie.GroupAdapter adapter = null;
      if(loadingDirty != 0L) {
         adapter = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
         if(viewModel != null) {
            isLoading = viewModel.isLoading();
         }

         // Registering on each pass makes a replaced view model's isLoading the one watched; with
         // a null view model loading stays false.
         this.updateRegistration(0, isLoading);
         if(isLoading != null) {
            loading = isLoading.get();
         }
      }

      // Bit 4 is set only by invalidateAll, so the click listener and progress bar tint are
      // applied on full passes only.
      if((4L & dirtyFlags) != 0L) {
         this.icon.setOnClickListener(this.mCallback);
         ProgressBar bar = this.progressBar;
         ProgressBarTint.setTint(bar, ViewDataBinding.getColorFromResource(bar, R.color.guideline_main_color));
      }

      if(loadingDirty != 0L) {
         ViewBindings.setVisible(this.progressBar, loading);
      }

      if((dirtyFlags & 6L) != 0L) {
         this.list.setAdapter(adapter);
      }
   }
}
