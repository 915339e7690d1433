/*
 * Binds the data settings screen to a SettingDataViewModel. Three toggle rows show the view
 * model's isLocationInformation, isSelroRix and isReservedSwept flags and call back into it when
 * toggled. Four text rows forward clicks to the spot history, edit home, delete swept and
 * initialize handlers. Observable changes set dirty bits through onFieldChange and setViewModel
 * sets the view-model bit; executeBindings consumes the bits, re-reading and re-registering only
 * the affected observables. Titles, descriptions and click listeners are applied only on a full
 * rebind, and each pass ends by flushing the contained toolbar and offline-data bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;

/**
 * Dirty bits: 0x1 selroRix, 0x2 toolbar, 0x4 locationInformation, 0x8 reservedSwept, 0x10
 * view model, 0x20 full rebind from P(). Starting at -1 sets every bit.
 */
public final class SettingDataBinding3 extends SettingDataBinding2 implements ClickListener.ClickHandler {
  /**
   * Eleven binding slots; the static block places the toolbar include at slot 9 inside the root
   * and the offline-data include at slot 10 inside slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  /**
   * Lazily created holders for the toggle callbacks, kept across rebinds and re-pointed at the
   * current view model whenever 0x10 or 0x20 is set.
   */
  public OnLocationInformationClkClass locationInformationToggle;
  public OnReservedSweptClkClass reservedSweptToggle;
  public OnSelroRixClkClass selroRixToggle;
  /**
   * The constructor's invalidateAll then narrows this to 0x20 alone; every mask in executeBindings
   * includes 0x20, so that first pass still reads all inputs.
   */
  public long mDirtyFlags = -1L;

  // views for binding
  public final ProgressBindingBase offlineDataLayout;
  public final TextView titleId;
  public final TextView titleId0;
  public final TextView titleId1;
  public final TextView titleId2;

  /**
   * Each listener carries the source id that onClick switches on: 1 spot history, 2 edit home, 3
   * delete swept, 4 initialize.
   */
  public final ClickListener spotHistoryClickListener;
  public final ClickListener deleteSweptClickListener;
  public final ClickListener initializeClickListener;
  public final ClickListener editHomeClickListener;

  static {
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {9}, new int[] {R.layout.toolbar});
    sIncludes.setIncludes(1, new String[] {"item_offline_data2"}, new int[] {10}, new int[] {R.layout.item_offline_data2});
  }

  public SettingDataBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
  }

  private SettingDataBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (SettingToggleRowView) bindings[6], (SettingToggleRowView) bindings[7], (SettingToggleRowView) bindings[4], (ToolbarBinding) bindings[9]);
    this.firstToggleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The offline-data include comes from slot 10 and is registered as contained only when
    // present.
    this.offlineDataLayout = (ProgressBindingBase) bindings[10];
    if (this.offlineDataLayout != null) {
      setContainedBinding(this.offlineDataLayout);
    }
    this.titleId = (TextView) bindings[2];
    this.titleId.setTag(null);
    this.titleId0 = (TextView) bindings[3];
    this.titleId0.setTag(null);
    this.titleId1 = (TextView) bindings[5];
    this.titleId1.setTag(null);
    this.titleId2 = (TextView) bindings[8];
    this.titleId2.setTag(null);

    this.secondToggleView.setTag(null);
    this.thirdToggleView.setTag(null);

    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    setRootTag(root);
    // listeners
    spotHistoryClickListener = new ClickListener(this, 1);
    deleteSweptClickListener = new ClickListener(this, 3);
    initializeClickListener = new ClickListener(this, 4);
    editHomeClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own bits are checked first, then the two contained bindings; pending work in
    // either keeps the screen pending.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (offlineDataLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 alone marks a full rebind, which also re-applies the static titles, descriptions
        // and click listeners.
        mDirtyFlags = 32L;
    }
    contentBinding.invalidateAll();
    offlineDataLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings (0 selroRix, 2
    // locationInformation, 3 reservedSwept), and each handler sets its own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSelroRix((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsLocationInformation((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsReservedSwept((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLocationInformation(ObservableBoolean ViewModelIsLocationInformation, int fieldId) {
    // Only a whole-object change (fieldId 0) marks the row dirty; other field ids are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsReservedSwept(ObservableBoolean ViewModelIsReservedSwept, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSelroRix(ObservableBoolean ViewModelIsSelroRix, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.contentBinding.setLifecycleOwner(lifecycleOwner);
    this.offlineDataLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // viewModel
    SettingDataViewModel viewModel = this.viewModel;



    switch(sourceId) {
      case 1: {
        // viewModel.onClickSpotHistory()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickSpotHistory();
        }
        break;
      }
      case 3: {
        // viewModel.onClickDeleteSwept()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickDeleteSwept();
        }
        break;
      }
      case 4: {
        // viewModel.onClickInitialize()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickInitialize();
        }
        break;
      }
      case 2: {
        // viewModel.onClickEditHome()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickEditHome();
        }
        break;
      }
    }
  }
  @Override
  public final void setViewModel(SettingDataViewModel viewModel) {
    // Marks only the view-model bit, so static content is not reapplied; the property notification
    // for 317 and the rebind request follow, in that order.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps any change that arrives during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsLocationInformation = false;
    SettingDataViewModel viewModel = this.viewModel;
    boolean viewModelIsSelroRix = false;
    OnLocationInformationClkClass viewModelOnClickLocationInformation = null;
    OnSelroRixClkClass viewModelOnClickSelroRix = null;
    boolean viewModelIsReservedSwept = false;
    OnReservedSweptClkClass viewModelOnClickReservedSwept = null;

    // 0x3d omits 0x2, so a toolbar change alone reads nothing here. Example: isReservedSwept
    // changing sets 0x8, so only the 0x38 block runs and only the third row's checked state is
    // rewritten.
    if ((dirtyFlags & 0x3dL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
          ObservableBoolean viewModelIsSelroRixObservable = null;

          if (viewModel != null) {
            // read viewModel.isSelroRix
            viewModelIsSelroRixObservable = viewModel.isSelroRix();
          }
          // Re-registers slot 0 on the current observable so that later changes reach
          // onFieldChange with id 0; with no view model the slot holds nothing.
          updateRegistration(0, viewModelIsSelroRixObservable);

          if (viewModelIsSelroRixObservable != null) {
            viewModelIsSelroRix = viewModelIsSelroRixObservable.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {
          ObservableBoolean viewModelIsLocationInformationObservable = null;

          if (viewModel != null) {
            // read viewModel.isLocationInformation
            viewModelIsLocationInformationObservable = viewModel.isLocationInformation();
          }
          updateRegistration(2, viewModelIsLocationInformationObservable);

          if (viewModelIsLocationInformationObservable != null) {
            viewModelIsLocationInformation = viewModelIsLocationInformationObservable.get();
          }
      }
      // Holders are created once and only their value field is swapped. When the view model is
      // null the locals stay null, so each row's toggle is set to null rather than to a holder
      // left over from an earlier view model.
      if ((dirtyFlags & 0x30L) != 0) {

          if (viewModel != null) {
            // read viewModel::onClickLocationInformation
            viewModelOnClickLocationInformation = (locationInformationToggle == null) ? (locationInformationToggle = new OnLocationInformationClkClass()) : locationInformationToggle;
            viewModelOnClickLocationInformation.value = viewModel;

            // read viewModel::onClickSelroRix
            viewModelOnClickSelroRix = (selroRixToggle == null) ? (selroRixToggle = new OnSelroRixClkClass()) : selroRixToggle;
            viewModelOnClickSelroRix.value = viewModel;

            // read viewModel::onClickReservedSwept
            viewModelOnClickReservedSwept = (reservedSweptToggle == null) ? (reservedSweptToggle = new OnReservedSweptClkClass()) : reservedSweptToggle;
            viewModelOnClickReservedSwept.value = viewModel;

          }
      }
      if ((dirtyFlags & 0x38L) != 0) {
          ObservableBoolean viewModelIsReservedSweptObservable = null;

          if (viewModel != null) {
            // read viewModel.isReservedSwept
            viewModelIsReservedSweptObservable = viewModel.isReservedSwept();
          }
          updateRegistration(3, viewModelIsReservedSweptObservable);

          if (viewModelIsReservedSweptObservable != null) {
            viewModelIsReservedSwept = viewModelIsReservedSweptObservable.get();
          }
      }
    }
    // These titles, descriptions, click listeners and the toolbar text depend on no input, so they
    // are applied only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      SettingToggleBinder.bindTitle(this.firstToggleView, R.string.setting_data_location_information_title, this.firstToggleView);
      SettingToggleRowBinder.bindDescription(this.firstToggleView, R.string.setting_data_location_information_sub_title, this.firstToggleView);
      this.titleId.setOnClickListener(spotHistoryClickListener);
      this.titleId0.setOnClickListener(editHomeClickListener);
      this.titleId1.setOnClickListener(deleteSweptClickListener);
      this.titleId2.setOnClickListener(initializeClickListener);
      SettingToggleBinder.bindTitle(this.secondToggleView, R.string.setting_data_positioning_log_title, this.secondToggleView);
      SettingToggleRowBinder.bindDescription(this.secondToggleView, R.string.setting_data_positioning_log_sub_title, this.secondToggleView);
      SettingToggleBinder.bindTitle(this.thirdToggleView, R.string.setting_data_save_swept_pass_title, this.thirdToggleView);
      ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.setting_data_manage, contentBinding);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // The first row follows isLocationInformation (bit 0x4), the second isSelroRix (0x1) and the
      // third isReservedSwept (0x8).
      SettingToggleRowKt.setIsChecked(this.firstToggleView, viewModelIsLocationInformation);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      SettingToggleRowKt.setOnToggle(this.firstToggleView, viewModelOnClickLocationInformation);
      // Toggle callbacks and both contained view models change only with 0x10 or 0x20.
      this.offlineDataLayout.setViewModel(viewModel);
      SettingToggleRowKt.setOnToggle(this.secondToggleView, viewModelOnClickSelroRix);
      SettingToggleRowKt.setOnToggle(this.thirdToggleView, viewModelOnClickReservedSwept);
      this.contentBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      SettingToggleRowKt.setIsChecked(this.secondToggleView, viewModelIsSelroRix);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      SettingToggleRowKt.setIsChecked(this.thirdToggleView, viewModelIsReservedSwept);
    }
    // Contained bindings are flushed last so that the view model just pushed into them takes
    // effect in this pass.
    executeBindingsOn(contentBinding);
    executeBindingsOn(offlineDataLayout);
  }
  /**
   * Adapts a view model click method to the no-argument Kotlin function that
   * SettingToggleRowKt.setOnToggle takes; value must be set before invoke runs, and invoke returns
   * null.
   */
  public static final class OnLocationInformationClkClass implements Function0 {
    public SettingDataViewModel value;
    @Override
    public Object invoke() {
      value.onClickLocationInformation();
      return null;
    }
  }
  public static final class OnReservedSweptClkClass implements Function0 {
    public SettingDataViewModel value;
    @Override
    public Object invoke() {
      value.onClickReservedSwept();
      return null;
    }
  }
  public static final class OnSelroRixClkClass implements Function0 {
    public SettingDataViewModel value;
    @Override
    public Object invoke() {
      value.onClickSelroRix();
      return null;
    }
  }
}
