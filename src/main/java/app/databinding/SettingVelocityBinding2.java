/*
 * Binds the speed settings screen to a SettingVelocityViewModel. The display string resources of
 * its velocityDisplay and velocityGuidance values fill two text views, and its isVelocityLimit
 * flag checks a toggle row. Clicks on two rows and on the toggle call back into the view model.
 * Observable callbacks only set dirty bits; executeBindings consumes them, re-reads and
 * re-registers the affected observables and updates just the matching views. Click listeners,
 * toolbar text and the toggle title are set only on a full rebind, and each pass ends by flushing
 * the contained toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.VelocityDisplay;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.velocity.SettingVelocityViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;

/**
 * Dirty bits: 0x1 velocityGuidance, 0x2 contentBinding, 0x4 velocityDisplay, 0x8 velocityLimit, 0x10 view
 * model, 0x20 full rebind from P().
 */
public final class SettingVelocityBinding2 extends SettingVelocityBinding implements ClickListener.ClickHandler {
  /**
   * Ten slots: slot 7 holds the toolbar include inside the root, and slots 8 and 9 are views that
   * mapBindings finds by id through sViewsWithIds rather than by a binding tag.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  public OnVelocityLimitClkClass velocityLimitToggle;
  /**
   * Starts at -1, then the constructor's invalidateAll narrows it to 0x20; every mask in
   * executeBindings contains 0x20, so the first pass still reads all inputs.
   */
  public long mDirtyFlags = -1L;

  // views for binding
  public final ConstraintLayout velocityDisplayRow;
  public final ConstraintLayout velocityGuidanceRow;

  /**
   * Source ids 1 and 2 select onClickVelocityDisplay and onClickVelocityGuidance in onClick.
   */
  public final ClickListener velocityDisplayClickListener;
  public final ClickListener velocityGuidanceClickListener;

  static {
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {7}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.velocity_display_title, 8);
    sViewsWithIds.put(R.id.velocity_guidance_title, 9);
  }

  public SettingVelocityBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SettingVelocityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ToolbarBinding) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (SettingToggleRowView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.velocityDisplayRow = (ConstraintLayout) bindings[2];
    this.velocityDisplayRow.setTag(null);
    this.velocityGuidanceRow = (ConstraintLayout) bindings[4];
    this.velocityGuidanceRow.setTag(null);
    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    this.averageSpeedView.setTag(null);
    this.maxSpeedView.setTag(null);
    this.toggleView.setTag(null);

    setRootTag(root);
    // listeners
    velocityDisplayClickListener = new ClickListener(this, 1);
    velocityGuidanceClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 32L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls in executeBindings: 0 velocityGuidance, 2
    // velocityDisplay, 3 velocityLimit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVelocityGuidance((ObservableField) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelVelocityDisplay((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelVelocityLimit((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVelocityGuidance(ObservableField ViewModelVelocityGuidance, int fieldId) {
    // Only a whole-object change (fieldId 0) sets the bit and returns true; other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
  private boolean onChangeViewModelVelocityDisplay(ObservableField ViewModelVelocityDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVelocityLimit(ObservableBoolean ViewModelVelocityLimit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // viewModel
    SettingVelocityViewModel viewModel = this.viewModel;



    switch(sourceId) {
      case 1: {
        // viewModel.onClickVelocityDisplay()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickVelocityDisplay();
        }
        break;
      }
      case 2: {
        // viewModel.onClickVelocityGuidance()
        boolean viewModelNotNull = (viewModel) != null;
        if (viewModelNotNull) {


          viewModel.onClickVelocityGuidance();
        }
        break;
      }
    }
  }
  @Override
  public final void setViewModel(SettingVelocityViewModel viewModel) {
    // Sets only the view-model bit, so listeners and titles applied on a full rebind are not
    // reapplied.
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
      // Copying and clearing under the lock keeps any change that arrives mid-pass for a following
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingVelocityViewModel viewModel = this.viewModel;
    int viewModelVelocityGuidanceDisplayResId = 0;
    OnVelocityLimitClkClass viewModelOnClickVelocityLimit = null;
    boolean viewModelVelocityLimit = false;
    int viewModelVelocityDisplayDisplayResId = 0;

    // 0x3d leaves out 0x2, so a toolbar change alone reads no view model values. Example:
    // velocityDisplay changing sets 0x4, so only the 0x34 block runs and only averageSpeedView is
    // rewritten.
    if ((dirtyFlags & 0x3dL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
          ObservableField viewModelVelocityGuidance = null;

          if (viewModel != null) {
            viewModelVelocityGuidance = viewModel.getVelocityGuidance();
          }
          updateRegistration(0, viewModelVelocityGuidance);

          VelocityDisplay viewModelVelocityGuidanceValue = null;
          if (viewModelVelocityGuidance != null) {
            // read viewModel.velocityGuidance
            viewModelVelocityGuidanceValue = (VelocityDisplay) viewModelVelocityGuidance.get();
          }
          // The resource id stays 0 when the observable or its value is null; otherwise it is the
          // value's getDisplayResId.
          if (viewModelVelocityGuidanceValue != null) {
            viewModelVelocityGuidanceDisplayResId = viewModelVelocityGuidanceValue.getDisplayResId();
          }
      }
      if ((dirtyFlags & 0x30L) != 0) {

          if (viewModel != null) {
            // read viewModel::onClickVelocityLimit
            viewModelOnClickVelocityLimit = (velocityLimitToggle == null) ? (velocityLimitToggle = new OnVelocityLimitClkClass()) : velocityLimitToggle;
            viewModelOnClickVelocityLimit.value = viewModel;

          }
      }
      if ((dirtyFlags & 0x34L) != 0) {
          ObservableField viewModelVelocityDisplay = null;

          if (viewModel != null) {
            viewModelVelocityDisplay = viewModel.getVelocityDisplay();
          }
          updateRegistration(2, viewModelVelocityDisplay);

          VelocityDisplay viewModelVelocityDisplayValue = null;
          if (viewModelVelocityDisplay != null) {
            // read viewModel.velocityDisplay
            viewModelVelocityDisplayValue = (VelocityDisplay) viewModelVelocityDisplay.get();
          }
          if (viewModelVelocityDisplayValue != null) {
            viewModelVelocityDisplayDisplayResId = viewModelVelocityDisplayValue.getDisplayResId();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {
          ObservableBoolean viewModelVelocityLimitObservable = null;

          if (viewModel != null) {
            // read viewModel.isVelocityLimit
            viewModelVelocityLimitObservable = viewModel.isVelocityLimit();
          }
          updateRegistration(3, viewModelVelocityLimitObservable);

          if (viewModelVelocityLimitObservable != null) {
            viewModelVelocityLimit = viewModelVelocityLimitObservable.get();
          }
      }
    }
    // Click listeners, toolbar text and the toggle title depend on no input, so they are set only
    // on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      this.velocityDisplayRow.setOnClickListener(velocityDisplayClickListener);
      this.velocityGuidanceRow.setOnClickListener(velocityGuidanceClickListener);
      ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.setting_velocity, contentBinding);
      SettingToggleBinder.bindTitle(this.toggleView, R.string.setting_navigation_speed_limit, this.toggleView);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.contentBinding.setViewModel(viewModel);
      SettingToggleRowKt.setOnToggle(this.toggleView, viewModelOnClickVelocityLimit);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // setText with an int takes a string resource id: averageSpeedView gets velocityDisplay's,
      // and maxSpeedView below gets velocityGuidance's.
      this.averageSpeedView.setText(viewModelVelocityDisplayDisplayResId);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.maxSpeedView.setText(viewModelVelocityGuidanceDisplayResId);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      SettingToggleRowKt.setIsChecked(this.toggleView, viewModelVelocityLimit);
    }
    executeBindingsOn(contentBinding);
  }
  /**
   * Adapts onClickVelocityLimit to the no-argument Kotlin function that setOnToggle takes; value
   * must be set before invoke runs, and invoke returns null.
   */
  public static final class OnVelocityLimitClkClass implements Function0 {
    public SettingVelocityViewModel value;
    @Override
    public Object invoke() {
      value.onClickVelocityLimit();
      return null;
    }
  }
}
