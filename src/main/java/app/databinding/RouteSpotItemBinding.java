/*
 * Fills five text views of a route candidate row from a FenvaDexRouteCandidate. Distance,
 * necessary time and priority name are shown as given, while the toll and the arrival time are
 * formatted through string resources. setViewModel only marks the row dirty. executeBindings reads
 * all fields together and writes all five texts when the view model bit or the full-invalidation
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.fenvadex.route.FenvaDexRouteCandidate;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;

public final class RouteSpotItemBinding extends RouteInfoBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Three layout views are located by id into slots 6, 7 and 8.
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.constraintLayout3, 7);
    sViewsWithIds.put(R.id.constraintLayout2, 8);
  }

  /**
   * Starts at zero and the constructor does not invalidate, so the texts are written only after
   * setViewModel or invalidateAll. Bit 0x1 marks a new view model and 0x2 a full invalidation.
   */
  public long mDirtyFlags;

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(FenvaDexRouteCandidate viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(237);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FenvaDexRouteCandidate viewModel = this.viewModel;
    long viewModelDirtyFlags = dirtyFlags & 0x3L;
    String necessaryTimeStr = null;
    String priorityName = null;
    String moneyViewResourcesGetStringMoneyTotalToll = null;
    String timeSummaryViewResourcesGetStringFenvadexRouteTimeSummaryArrivalTimeStr = null;
    String arrivalTimeStr = null;
    String distanceStr = null;
    int viewModelTotalToll = 0;

    if (viewModelDirtyFlags != 0L) {
      // With a null view model the strings stay null and the toll stays 0, so the plain text views
      // are cleared, while the money string is still formatted with 0.
      if (viewModel != null) {
        priorityName = viewModel.priorityName;
        viewModelTotalToll = viewModel.totalTollInt;
        necessaryTimeStr = viewModel.necessaryTimeStr;
        arrivalTimeStr = viewModel.arrivalTimeStr;
        distanceStr = viewModel.distanceStr;
      }

      // Example: a totalTollInt of 1200 is boxed and passed as the format argument of
      // R.string.money; the arrival time string is likewise the format argument of the time
      // summary resource.
      moneyViewResourcesGetStringMoneyTotalToll = this.secondText.getResources().getString(R.string.money, Integer.valueOf(viewModelTotalToll));
      timeSummaryViewResourcesGetStringFenvadexRouteTimeSummaryArrivalTimeStr = this.fifthText.getResources().getString(R.string.fenvadex_route_time_summary, arrivalTimeStr);
    }
    if (viewModelDirtyFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, distanceStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, moneyViewResourcesGetStringMoneyTotalToll);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, necessaryTimeStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, priorityName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, timeSummaryViewResourcesGetStringFenvadexRouteTimeSummaryArrivalTimeStr);
    }
  }

  public RouteSpotItemBinding(DataBindingComponent bindingComponent, View root,
      TextView distanceView, TextView moneyView, TextView necessaryTimeView,
      TextView priorityView, TextView timeSummaryView, View view) {
    super(bindingComponent,root,distanceView, moneyView, necessaryTimeView, priorityView,
            timeSummaryView, view);
  }
}
