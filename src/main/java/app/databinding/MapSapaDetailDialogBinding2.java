/*
 * Concrete binding for a detail dialog of a Sapa. It shows the arrival time, distance and
 * facilities from the view model's Sapa, plus a progress bar while the search status is Loading.
 * setViewModel sets bit 0x2, a change of the observed status field sets 0x1 through onFieldChange,
 * and invalidateAll sets 0x4. executeBindings reads the view model once and re-registers its
 * status field under id 0 so later changes come back. It updates the Sapa views only when the view
 * model or everything is dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.BR;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.sapa.Sapa;
import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogKt;
import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogViewModel;

import java.util.List;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class MapSapaDetailDialogBinding2 extends MapSapaDetailDialogBinding {
  public long mDirtyFlags = -1;
  
  public final TextView mboundView1;
  
  public final TextView mboundView2;
  
  public final LinearLayout mboundView3;
  
  public final ProgressBar mboundView4;

  public MapSapaDetailDialogBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 5 tagged views, indexed 0 to 4.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private MapSapaDetailDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observer slot, id 0, which holds the status field.
    super(root, 1, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both later masks, 0x7 and 0x6, so a full refresh rebinds every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public void setViewModel(@Nullable MapSapaDetailDialogViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(317);
      requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 is the slot that executeBindings registers for the status ObservableField.
        return onChangeSearchUseCaseStatus((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchUseCaseStatus(androidx.databinding.ObservableField SearchUseCaseStatus, int fieldId) {
    // An ObservableField reports set with BR._all, so only that id marks the status dirty; any
    // other id is ignored and reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MapSapaDetailDialogViewModel viewModel = this.viewModel;
    // statusFlags is nonzero for a status change (0x1), a view model change (0x2) or a full
    // refresh (0x4).
    long statusFlags = dirtyFlags & 0x7L;
    boolean searchUseCaseStatusGetLoading = false;
    Sapa viewModelSapa;
    Integer viewModelSapaGetDistance;
    List<Integer> viewModelSapaGetFacilityList;

    if (statusFlags != 0) {
      androidx.databinding.ObservableField searchUseCaseStatus;
      if ((viewModel) != (null)) {
        searchUseCaseStatus = (viewModel).getSearchStatus();
      } else {
        searchUseCaseStatus = null;
      }
      // Registering null drops the previous listener, and a different field moves slot 0 to it, so
      // the binding follows whatever field the current view model returns.
      updateRegistration(0, searchUseCaseStatus);
      // Only the Loading value turns the flag on; a null view model, field or value leaves it
      // false.
      if ((searchUseCaseStatus != null ? (SearchStatus) searchUseCaseStatus.get() : null) == SearchStatus.Loading) {
        searchUseCaseStatusGetLoading = true;
      }
      // The Sapa is reread only for a view model change or a full refresh. On a status-only change
      // (0x1) the nulls below are never written, because the Sapa views are also gated by 0x6.
      if ((dirtyFlags & 0x6L) != 0) {
        if ((viewModel) != (null)) {
          viewModelSapa = (viewModel).getSapa();
        } else {
          viewModelSapa = null;
        }
        if (viewModelSapa != null) {
          viewModelSapaGetDistance = viewModelSapa.getDistance();
          viewModelSapaGetFacilityList = viewModelSapa.getFacilityList();
        } else {
          viewModelSapaGetDistance = null;
          viewModelSapaGetFacilityList = null;
        }
      } else {
        viewModelSapa = null;
        viewModelSapaGetDistance = null;
        viewModelSapaGetFacilityList = null;
      }
    } else {
      viewModelSapa = null;
      viewModelSapaGetDistance = null;
      viewModelSapaGetFacilityList = null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      MapSapaDetailDialogKt.setSapaArrivalTime(this.mboundView1, viewModelSapa);
      // A null Sapa or distance is passed through as null, with null as the third argument.
      TextViewBindings.setDistanceWithSuffix(this.mboundView2, viewModelSapaGetDistance, null);
      MapSapaDetailDialogKt.setFacilities(this.mboundView3, viewModelSapaGetFacilityList);
    }
    if (statusFlags != 0) {
      // Example: a status of Loading gives true here; any other value, or null, gives false.
      ViewBindings.setVisibleIfNotNull(this.mboundView4, searchUseCaseStatusGetLoading);
    }
  }
}
