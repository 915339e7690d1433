/*
 * Concrete binding for the my location menu dialog: it wires four clickable text views to a
 * MyLocationMenuDialogViewModel and shows the model's address name and its isLanraZo state on the
 * my spot button. setViewModel, invalidateAll and the two observables merge their changes into
 * dirtyFlags under the object lock, and executeBindings, run later by the binding framework, takes
 * and clears those flags and updates only the views whose masks match. All four click listeners
 * route into onClick, which looks up the current view model at click time, so replacing the model
 * needs no rewiring.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialogViewModel;

/**
 * Dialog binding. Dirty bits: 1 means isLanraZo changed, 2 means addressName changed, 4 means a new
 * view model, and 8 is the full refresh from P(). Mask 0xd (1|4|8) drives the my spot button and
 * 0xe (2|4|8) drives the address. Only bit 8 installs the click listeners.
 */
public final class MyLocationMenuDialogBinding2 extends BaseMyLocationMenuDialogBinding implements ClickListener.ClickHandler {
   public MyLocationMenuDialogBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      // mapBindings walks the inflated tree into a nine slot array: views tagged in the layout
      // land at their tag index, and the two ids in VIEW_IDS land at 7 and 8.
      this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, VIEW_IDS));
   }

   private MyLocationMenuDialogBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, (TextView)bindings[6], (ConstraintLayout)bindings[7]);
      // the end image is looked up but not bound
      ImageView endImage = (ImageView)bindings[8];
      ((ConstraintLayout)bindings[0]).setTag(null);
      ((LinearLayout)bindings[1]).setTag(null);
      this.addressView = (TextView)bindings[2];
      this.addressView.setTag(null);
      this.spotDetailView = (TextView)bindings[3];
      this.spotDetailView.setTag(null);
      this.lanraZoButton = (TextView)bindings[4];
      this.lanraZoButton.setTag(null);
      this.iconTypeView = (TextView)bindings[5];
      this.iconTypeView.setTag(null);
      this.titleView.setTag(null);
      // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
      // root.
      this.setRootTag(_root);
      // The ids given to the listeners match the callbackId cases in onClick: 1 spot detail, 2 my
      // spot button, 3 icon type, 4 close.
      this.iconTypeListener = (new ClickListener(this, 3));
      this.closeListener = (new ClickListener(this, 4));
      this.spotDetailListener = (new ClickListener(this, 1));
      this.lanraZoListener = (new ClickListener(this, 2));
      // Sets bit 8 and requests a rebind, so the first executeBindings installs the listeners and
      // reads both observables.
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs: bit 8 alone is enough because masks 0xd and 0xe both include
         // it.
         this.dirtyFlags = 8L;
      }

      // Schedules executeBindings through the framework instead of binding on the spot.
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending; executeBindings resets the field to 0.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void setViewModel(MyLocationMenuDialogViewModel viewModel) {
      // The reference is stored before the flag is raised, so the pass triggered below reads the
      // new model after taking the flags.
      this.mViewModel = viewModel;
      synchronized(this) {
         // Bit 4 is in both masks, so a new model re-reads isLanraZo and addressName and
         // re-registers on its observables, while the listeners stay as they are.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for isLanraZo,
      // 1 for addressName.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelIsLanraZo((ObservableBoolean)object, fieldId);
      case 1:
         return this.onChangeViewModelAddressName((androidx.databinding.ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelIsLanraZo(ObservableBoolean ViewModelIsLanraZo, int fieldId) {
      // Only field id 0, the id ObservableBoolean and ObservableField report for a whole-value
      // change, marks bit 1; returning true tells the framework to schedule a rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelAddressName(androidx.databinding.ObservableField ViewModelAddressName, int fieldId) {
      // Same rule as above, marking bit 2 for the address.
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
      // Each case re-reads mViewModel at click time, so a click before a model is set, or after it
      // is set to null, does nothing.
      MyLocationMenuDialogViewModel viewModel = null;
      switch(callbackId) {
      case 1:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onClickSpotDetail();
         }
         break;
      case 2:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onClickLanraZo();
         }
         break;
      case 3:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onClickMyLocationIconType();
         }
         break;
      case 4:
         viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.onClickClose();
         }
         break;
      }
   }

   @Override
   public final void executeBindings() {
      // Flags are copied and cleared under the lock, so changes arriving during this pass land in
      // the next one instead of being lost.
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MyLocationMenuDialogViewModel viewModel = this.mViewModel;
      ObservableBoolean viewModelIsLanraZo = null;
      String lanraZoButtonGetResourcesStringViewModelIsLanraZoMyLocationMenuLanraZoEditMyLocationMenuLanraZoRecord = null;
      Drawable viewModelIsLanraZoLanraZoButtonGetContextDrawableDr_vector_star_emptyDrVector = null;
      androidx.databinding.ObservableField viewModelAddressName = null;
      String viewModelAddressNameGet = null;
      if ((dirtyFlags & 0xfL) != 0L) {
         if ((dirtyFlags & 0xdL) != 0L) {
            if (viewModel != null) {
               // Example: flags 4 from setViewModel give 4 & 0xd = 4, so isLanraZo is read from
               // the new model and registered in slot 0.
               viewModelIsLanraZo = viewModel.isLanraZo();
            } else {
               viewModelIsLanraZo = null;
            }

            // Registering in slot 0 drops the listener on any previous observable, and a null
            // observable simply leaves the slot empty.
            this.updateRegistration(0, viewModelIsLanraZo);
            boolean viewModelIsLanraZoGet = false;
            if (viewModelIsLanraZo != null) {
               viewModelIsLanraZoGet = viewModelIsLanraZo.get();
            } else {
               // A null model or observable shows the false state: the record string and the add
               // my spot icon.
               viewModelIsLanraZoGet = false;
            }

            if ((dirtyFlags & 0xdL) != 0L) {
               if (viewModelIsLanraZoGet) {
                  dirtyFlags |= 160L;
               } else {
                  dirtyFlags |= 80L;
               }
            }

            // true picks the edit string and the empty star icon, false the record string and the
            // add my spot icon.
            lanraZoButtonGetResourcesStringViewModelIsLanraZoMyLocationMenuLanraZoEditMyLocationMenuLanraZoRecord = this.lanraZoButton.getResources().getString(viewModelIsLanraZoGet ? R.string.my_location_menu_my_spot_edit : R.string.my_location_menu_my_spot_record);
            viewModelIsLanraZoLanraZoButtonGetContextDrawableDr_vector_star_emptyDrVector = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lanraZoButton.getContext(), viewModelIsLanraZoGet ? R.drawable.vector_star_empty : R.drawable.vector_add_my_spot);
         }

         if ((dirtyFlags & 0xeL) != 0L) {
            if (viewModel != null) {
               viewModelAddressName = viewModel.getAddressName();
            } else {
               viewModelAddressName = null;
            }

            // Slot 1 follows the addressName observable; its value is cast to String, and a null
            // value clears the address text.
            this.updateRegistration(1, viewModelAddressName);
            if (viewModelAddressName != null) {
               viewModelAddressNameGet = (String)viewModelAddressName.get();
            } else {
               viewModelAddressNameGet = null;
            }
         }
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         // Example: flags 2 from an address change give 2 & 0xd = 0, so the isLanraZo block is
         // skipped and only the address is rewritten.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelAddressNameGet);
      }

      // The listeners never change, so they are installed only at the full refresh and later
      // passes leave them in place.
      if ((dirtyFlags & 8L) != 0L) {
         this.spotDetailView.setOnClickListener(this.spotDetailListener);
         this.lanraZoButton.setOnClickListener(this.lanraZoListener);
         this.iconTypeView.setOnClickListener(this.iconTypeListener);
         this.titleView.setOnClickListener(this.closeListener);
      }

      if ((dirtyFlags & 0xdL) != 0L) {
         // Icon and text are set together from the same isLanraZo value read above.
         androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.lanraZoButton, viewModelIsLanraZoLanraZoButtonGetContextDrawableDr_vector_star_emptyDrVector);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lanraZoButton, lanraZoButtonGetResourcesStringViewModelIsLanraZoMyLocationMenuLanraZoEditMyLocationMenuLanraZoRecord);
      }

   }

   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView addressView;
   public final TextView spotDetailView;
   public final TextView lanraZoButton;
   public final TextView iconTypeView;
   public final ClickListener iconTypeListener;
   public final ClickListener closeListener;
   public final ClickListener spotDetailListener;
   public final ClickListener lanraZoListener;

   static {
      VIEW_IDS.put(R.id.my_location_menu_dialog_content, 7);
      VIEW_IDS.put(R.id.my_location_menu_end_image, 8);
   }
}
