/*
 * Concrete binding for an opening panel: it writes the OpeningPanelViewModel title into
 * messageView, passes the isShowCloseBtn flag to ViewBindings.setVisibleIfNotNull for titleView,
 * and makes a click on titleView call closePanel. Bit 1 marks a title change, 2 a close button
 * flag change, 4 a new view model and 8 the full refresh; mask 0xd drives the title and 0xe the
 * close button flag. The observables are registered only inside executeBindings, so their changes
 * reach onFieldChange only after the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

public final class OpeningPanelBinding5 extends BaseOpeningPanelBinding implements ClickListener.ClickHandler {
   public OpeningPanelBinding5(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      // Six slots: tagged views by tag index, and the two guidelines and the web view by the ids
      // in VIEW_IDS at 3, 4 and 5.
      this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, VIEW_IDS));
   }

   private OpeningPanelBinding5(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, (TextView)bindings[2], (TextView)bindings[1], (OpeningPanelWebViewLayout)bindings[5]);
      // the guidelines are looked up but not bound
      Guideline endGuideline = (Guideline)bindings[4];
      Guideline startGuideline = (Guideline)bindings[3];
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.titleView.setTag(null);
      this.messageView.setTag(null);
      this.setRootTag(_root);
      // With a single listener, onClick does not need to look at its callbackId.
      this.panelCloseListener = (new ClickListener(this, 1));
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 alone selects every block, being part of both masks.
         this.dirtyFlags = 8L;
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
   public final void setViewModel(OpeningPanelViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 4 re-reads both observables from the new model without reinstalling the click
         // listener.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the title field and slot 1 the close button flag, as registered in
      // executeBindings.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelTitle((androidx.databinding.ObservableField)object, fieldId);
      case 1:
         return this.onChangeViewModelIsShowCloseBtn((ObservableBoolean)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
      // Only field id 0, a whole-value change, counts; true lets the framework schedule the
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

   private boolean onChangeViewModelIsShowCloseBtn(ObservableBoolean ViewModelIsShowCloseBtn, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(View sourceView, int callbackId) {
      // The model is read at click time; with none set the click is ignored.
      OpeningPanelViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.closePanel();
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OpeningPanelViewModel viewModel = this.mViewModel;
      androidx.databinding.ObservableField viewModelTitle = null;
      String viewModelTitleGet = null;
      ObservableBoolean viewModelIsShowCloseBtn = null;
      boolean viewModelIsShowCloseBtnGet = false;
      if ((dirtyFlags & 0xfL) != 0L) {
         if ((dirtyFlags & 0xdL) != 0L) {
            if (viewModel != null) {
               viewModelTitle = viewModel.getTitle();
            } else {
               viewModelTitle = null;
            }

            // Slot 0 now follows the new title observable or, when it is null, follows none.
            this.updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
               viewModelTitleGet = (String)viewModelTitle.get();
            } else {
               viewModelTitleGet = null;
            }
         }

         if ((dirtyFlags & 0xeL) != 0L) {
            if (viewModel != null) {
               viewModelIsShowCloseBtn = viewModel.isShowCloseBtn();
            } else {
               viewModelIsShowCloseBtn = null;
            }

            this.updateRegistration(1, viewModelIsShowCloseBtn);
            if (viewModelIsShowCloseBtn != null) {
               viewModelIsShowCloseBtnGet = viewModelIsShowCloseBtn.get();
            } else {
               // With no model or observable the flag is false.
               viewModelIsShowCloseBtnGet = false;
            }
         }
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The close listener goes on titleView once, at the full refresh.
         this.titleView.setOnClickListener(this.panelCloseListener);
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         // Example: flags 2 give 2 & 0xe = 2 but 2 & 0xd = 0, so only this call runs and the
         // message text is left alone.
         ViewBindings.setVisibleIfNotNull(this.titleView, viewModelIsShowCloseBtnGet);
      }

      if ((dirtyFlags & 0xdL) != 0L) {
         // The title value goes into messageView; a null title clears the text.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelTitleGet);
      }

   }

   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * The -1 initializer is overwritten with 8 by invalidateAll at the end of the constructor.
    */
   public long dirtyFlags = -1L;
   public final ClickListener panelCloseListener;

   static {
      VIEW_IDS.put(R.id.start_guideline, 3);
      VIEW_IDS.put(R.id.end_guideline, 4);
      VIEW_IDS.put(R.id.web_view, 5);
   }
}
