/*
 * Concrete binding that derives four booleans from the SearchStatus held by a
 * TrafficTextDetailViewModel and passes them to ViewBindings.setVisibleIfNotNull for the progress
 * bar (Loading), the container (Failed), the message (NoData) and textList (Success). Bit 1 marks
 * a status change, 2 a new view model and 4 the full refresh; mask 7 covers all three, so any of
 * them recomputes all four booleans. The constructor locates the five views, clears their tags and
 * calls invalidateAll, so the first executeBindings reads the status.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel;

public final class TrafficTextDetailBinding2 extends TrafficTextDetailBinding {
   public TrafficTextDetailBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      // Five slots, located by their layout tags only, since no id map is given.
      this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
   }

   private TrafficTextDetailBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, (RecyclerView)bindings[4]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.progressBar = (ProgressBar)bindings[1];
      this.progressBar.setTag(null);
      this.container = (LinearLayout)bindings[2];
      this.container.setTag(null);
      this.messageView = (TextView)bindings[3];
      this.messageView.setTag(null);
      this.textList.setTag(null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 is the full refresh and lies inside mask 7.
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
   public final void setViewModel(TrafficTextDetailViewModel viewModel) {
      // Bit 2 re-reads searchStatus from the new model and moves the slot 0 registration to that
      // model's observable.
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
         return this.onChangeViewModelSearchStatus((androidx.databinding.ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelSearchStatus(androidx.databinding.ObservableField ViewModelSearchStatus, int fieldId) {
      // fieldId 0 is the whole-value change an ObservableField reports; any other id is ignored,
      // and false means no rebind.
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
      // Each boolean stays false unless the status block below runs.
      boolean viewModelSearchStatusFailed0 = false;
      boolean viewModelSearchStatusNoData = false;
      boolean viewModelSearchStatusSuccess = false;
      boolean viewModelSearchStatusLoading = false;
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TrafficTextDetailViewModel viewModel = this.viewModel;
      androidx.databinding.ObservableField viewModelSearchStatus = null;
      SearchStatus searchStatus = null;
      if ((dirtyFlags & 7L) != 0L) {
         if (viewModel != null) {
            viewModelSearchStatus = viewModel.getSearchStatus();
         } else {
            viewModelSearchStatus = null;
         }

         // Slot 0 follows the current model's observable; a null observable leaves the slot empty.
         this.updateRegistration(0, viewModelSearchStatus);
         if (viewModelSearchStatus != null) {
            searchStatus = (SearchStatus)viewModelSearchStatus.get();
         } else {
            searchStatus = null;
         }

         // Enum identity comparisons, so a null status makes all four false; example: Loading
         // gives true only for the progress bar.
         viewModelSearchStatusFailed0 = searchStatus == SearchStatus.Failed;
         viewModelSearchStatusNoData = searchStatus == SearchStatus.NoData;
         viewModelSearchStatusSuccess = searchStatus == SearchStatus.Success;
         viewModelSearchStatusLoading = searchStatus == SearchStatus.Loading;
      }

      if ((dirtyFlags & 7L) != 0L) {
         // Every view gets its boolean in each pass, so a change from Loading to Success updates
         // both the progress bar and the list.
         ViewBindings.setVisibleIfNotNull(this.progressBar, viewModelSearchStatusLoading);
         ViewBindings.setVisibleIfNotNull(this.container, viewModelSearchStatusFailed0);
         ViewBindings.setVisibleIfNotNull(this.messageView, viewModelSearchStatusNoData);
         ViewBindings.setVisibleIfNotNull(this.textList, viewModelSearchStatusSuccess);
      }

   }

   /**
    * The -1 initializer is overwritten with 4 by invalidateAll at the end of the constructor.
    */
   public long dirtyFlags = -1L;
   public final ProgressBar progressBar;
   public final LinearLayout container;
   public final TextView messageView;
}
