/*
 * Concrete binding that drives a spot-detail button row from a SpotDetailViewModel: visibility,
 * button text and icon, and click routing. Observable changes and setViewModel only set dirty bits
 * and request a rebind. executeBindings then snapshots and clears the bits, reads only the values
 * those bits touch, and writes only the views that depend on them. Six buttons share one handler,
 * onClick, which switches on the source id each ClickListener was built with.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the spot-detail button row to a SpotDetailViewModel. The dirty bits are 0x1
 * isFromRouteArrange, 0x2 lanraZo, 0x4 isIcDetail, 0x8 view model and 0x10 full rebind. Bits 0x20
 * to 0x400 are added only inside p(), to record which branch each value took.
 */
public final class SpotDetailBinding11 extends SpotDetailButtonBinding implements ClickListener.ClickHandler {
  // views
  public final HorizontalScrollView mboundView0;

  public final MaterialButton mboundView1;

  public final MaterialButton mboundView2;

  public final MaterialButton mboundView3;

  public final MaterialButton mboundView4;

  public final MaterialButton mboundView5;

  /**
   * Built once in the constructor with a fixed source id; the digits in the names differ from the
   * ids, e.g. mOldCallback1 carries id 5.
   */
  public final ClickListener mOldCallback1;

  public final ClickListener mOldCallback2;

  public final ClickListener mOldCallback3;

  public final ClickListener mOldCallback4;

  public final ClickListener mOldCallback5;

  public final ClickListener mOldCallback6;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x10, so the first
   * pass is a full rebind.
   */
  public long mDirtyFlags = -1;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning is enough because 0x10 lies in every mask executeBindings tests, so a full
        // rebind reads and writes everything.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object _boundObj, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0
    // isFromRouteArrange, 1 lanraZo, 2 isIcDetail. Returning true tells the framework to schedule
    // a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsFromRouteArrange((ObservableBoolean) _boundObj, fieldId);
      case 1 :
        return onChangeViewModelLanraZo((ObservableField) _boundObj, fieldId);
      case 2 :
        return onChangeViewModelIsIcDetail((ObservableBoolean) _boundObj, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsFromRouteArrange(ObservableBoolean ViewModelIsFromRouteArrange, int fieldId) {
    // Only fieldId 0, a change of the observable's whole value, marks the bit; other ids are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelLanraZo(ObservableField ViewModelLanraZo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelIsIcDetail(ObservableBoolean ViewModelIsIcDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public final void setViewModel(SpotDetailViewModel viewModel) {
    // executeBindings and onClick both read this field, so clicks go to the newest view model.
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x8 lies in masks 0x1b, 0x18 and 0x1d, so a new view model re-reads every value and
      // re-registers all three observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a change arriving mid-bind sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpotDetailViewModel viewModel = this.viewModel;
    ObservableBoolean viewModelIsFromRouteArrange = null;
    boolean hasLanraZo;
    boolean noLanraZo;
    Drawable peltaRiaIcon;
    boolean notIcDetail;
    int spotDetailResId;

    // With none of bits 0x1 to 0x10 set, every derived value takes its default, and neither the
    // 0x540 read nor any masked write below runs.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Mask 0x1b covers route arrange, lanraZo, the view model and rebind. Route arrange is
      // included because both my-spot buttons also depend on it.
      long lanraZoDirtyFlags = dirtyFlags & 0x1bL;
      if (lanraZoDirtyFlags != 0) {
        // read ViewModel.lanraZo
        ObservableField viewModelLanraZo = viewModel != null ? viewModel.getLanraZo() : null;
        // Slot 1 now listens to the current lanraZo field, or to nothing when the view model is
        // null, so its later changes reach onFieldChange case 1.
        updateRegistration(1, viewModelLanraZo);
        // read ViewModel.lanraZo.get()
        LanraZo viewModelLanraZoGet = viewModelLanraZo != null ? (LanraZo) viewModelLanraZo.get() : null;

        hasLanraZo = (viewModelLanraZoGet) != null;
        noLanraZo = (viewModelLanraZoGet) == null;

        if (lanraZoDirtyFlags != 0) {
          // Records the branch: 0x400 when a LanraZo is present, 0x200 when not.
          dirtyFlags |= hasLanraZo ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
          // Adds 0x100 for no LanraZo or 0x80 for one. Together with 0x400, some bit of 0x540 is
          // set on every pass through this block, so route arrange is then always read.
          dirtyFlags |= noLanraZo ? 0x100L : 0x80L;
        }
      }
      else {
        noLanraZo = false;
        hasLanraZo = false;
      }
      // buttonType comes from a plain getter, not an observable, so it is re-read only for a new
      // view model or a full rebind.
      if ((dirtyFlags & 0x18L) != 0) {
        // read ViewModel.buttonType
        PeltaRiaButtonType viewModelButtonType = viewModel != null ? viewModel.getButtonType() : null;
        int peltaRiaResId;
        if (viewModelButtonType != null) {
          spotDetailResId = viewModelButtonType.getSpotDetailResId();
          peltaRiaResId = viewModelButtonType.getPeltaRiaResId();
        }
        else {
          // A null buttonType leaves both ids at 0, which later yields a null icon and null button
          // text.
          peltaRiaResId = 0;
          spotDetailResId = 0;
        }
        // Id 0 is taken to mean no icon, and getDrawable is not called.
        peltaRiaIcon = peltaRiaResId != 0 ? getRoot().getContext().getDrawable(peltaRiaResId) : null;
      }
      else {
        peltaRiaIcon = null;
        spotDetailResId = 0;
      }
      // Mask 0x1d omits lanraZo but keeps route arrange, because the search-around and go
      // visibilities combine isIcDetail with route arrange.
      long icDetailDirtyFlags = dirtyFlags & 0x1dL;
      if (icDetailDirtyFlags != 0) {
        // read ViewModel.isIcDetail
        ObservableBoolean viewModelIsIcDetail = viewModel != null ? viewModel.isIcDetail() : null;
        updateRegistration(2, viewModelIsIcDetail);
        // read ViewModel.isIcDetail.get()
        boolean viewModelIsIcDetailGet = viewModelIsIcDetail != null ? viewModelIsIcDetail.get() : false;
        notIcDetail = !viewModelIsIcDetailGet;

        if (icDetailDirtyFlags != 0) {
          // 0x40 when not an IC detail, 0x20 otherwise; only 0x40 forces the route-arrange read
          // below.
          dirtyFlags |= !viewModelIsIcDetailGet ? 0x40L : 0x20L;
        }
      }
      else {
        notIcDetail = false;
      }
    }
    else {
      peltaRiaIcon = null;
      noLanraZo = false;
      hasLanraZo = false;
      spotDetailResId = 0;
      notIcDetail = false;
    }
    // isFromRouteArrange is read only when a visibility below depends on it
    boolean notFromRouteArrange;
    // 0x540 is 0x400 | 0x100 | 0x40. Example: with only 0x4 dirty and isIcDetail false, 0x40 is
    // set, so route arrange is read and registered in slot 0 although its own bit 0x1 is clear.
    if ((dirtyFlags & 0x540L) != 0) {
      if (viewModel != null) {
        viewModelIsFromRouteArrange = viewModel.isFromRouteArrange();
      }
      updateRegistration(0, viewModelIsFromRouteArrange);
      // A null observable counts as false, so notFromRouteArrange becomes true.
      notFromRouteArrange = !(viewModelIsFromRouteArrange != null ? viewModelIsFromRouteArrange.get() : false);
    }
    else {
      notFromRouteArrange = false;
    }
    long icDetailFlags = dirtyFlags & 0x1dL;
    boolean notIcDetailAndNotFromRouteArrange;
    // Both must hold: not an IC detail and not from route arrange gives true, and either one alone
    // gives false.
    if (icDetailFlags != 0 && notIcDetail) {
      notIcDetailAndNotFromRouteArrange = notFromRouteArrange;
    }
    else {
      notIcDetailAndNotFromRouteArrange = false;
    }
    long lanraZoFlags = 0x1bL & dirtyFlags;
    boolean addLanraZoVisible = false;
    boolean removeLanraZoVisible = false;
    if (lanraZoFlags != 0) {
      // Example: no LanraZo and not from route arrange shows the add button mboundView1 and hides
      // remove mboundView2. A present LanraZo swaps them, and coming from route arrange hides
      // both.
      addLanraZoVisible = noLanraZo ? notFromRouteArrange : false;
      removeLanraZoVisible = hasLanraZo ? notFromRouteArrange : false;
    }
    // 0x1c omits lanraZo and route arrange because the scroll container and the street-view and
    // share buttons depend only on isIcDetail and the view model.
    if ((dirtyFlags & 0x1cL) != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView0, notIcDetail);
      ViewBindings.setVisibleIfNotNull(this.mboundView4, notIcDetail);
      ViewBindings.setVisibleIfNotNull(this.mboundView5, notIcDetail);
    }
    // Listeners are installed only on a full rebind. They read this.viewModel when clicked, so a new
    // view model needs no reinstall.
    if ((dirtyFlags & 0x10L) != 0) {
      // By source id, mboundView1 (2) and mboundView2 (3) both reach onClickLanraZo, mboundView3
      // (4) search around, mboundView4 (5) street view, mboundView5 (6) share, and button (1) go.
      this.mboundView1.setOnClickListener(mOldCallback6);
      this.mboundView2.setOnClickListener(mOldCallback2);
      this.mboundView3.setOnClickListener(mOldCallback5);
      this.mboundView4.setOnClickListener(mOldCallback1);
      this.mboundView5.setOnClickListener(mOldCallback4);
      this.button.setOnClickListener(mOldCallback3);
    }
    if (lanraZoFlags != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView1, addLanraZoVisible);
      ViewBindings.setVisibleIfNotNull(this.mboundView2, removeLanraZoVisible);
    }
    if (icDetailFlags != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView3, notIcDetailAndNotFromRouteArrange);
      ViewBindings.setVisibleIfNotNull(this.button, notIcDetailAndNotFromRouteArrange);
    }
    // Text and icon change only with buttonType, so other bits leave them as they were rather than
    // clearing them to the defaults computed above.
    if ((dirtyFlags & 0x18L) != 0) {
      this.button.setText(spotDetailResId != 0 ? getRoot().getContext().getText(spotDetailResId) : null);
      this.button.setIcon(peltaRiaIcon);
    }
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // Read at click time. With no view model each case does nothing, and case 5's return has the
    // same effect as break because nothing follows the switch.
    SpotDetailViewModel viewModel = this.viewModel;
    switch(sourceId) {
      case 5: {
        if (viewModel != null) {
          viewModel.onClickStreetView();
          return;
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.onClickLanraZo();
        }
        break;
      }
      case 1: {
        if (viewModel != null) {
          viewModel.onClickGo();
        }
        break;
      }
      case 6: {
        if (viewModel != null) {
          viewModel.onClickShare();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          viewModel.onClickSearchAround();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.onClickLanraZo();
        }
        break;
      }
    }
  }

  public SpotDetailBinding11(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 the scroll view root, 1 the button handed to the superclass, and 2 to 6 the
    // five buttons held here; there are no include layouts or id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private SpotDetailBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] becomes the superclass's button, so this class's fields start at bindings[2].
    super(bindingComponent, root, (MaterialButton) bindings[1]);
    this.mboundView0 = (HorizontalScrollView) bindings[0];
    // Clears the tag mapBindings used to find each view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialButton) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialButton) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MaterialButton) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (MaterialButton) bindings[5];
    this.mboundView4.setTag(null);
    this.mboundView5 = (MaterialButton) bindings[6];
    this.mboundView5.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    mOldCallback1 = new ClickListener(this, 5);
    mOldCallback2 = new ClickListener(this, 3);
    mOldCallback3 = new ClickListener(this, 1);
    mOldCallback4 = new ClickListener(this, 6);
    mOldCallback5 = new ClickListener(this, 4);
    mOldCallback6 = new ClickListener(this, 2);
    invalidateAll();
  }

}
