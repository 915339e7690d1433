/*
 * Binds the traffic text top screen to a TrafficTextTopViewModel. It hands the view model's pager
 * adapter to the pager and the view model to the contained binding, and sets the toolbar title
 * from a string resource. Dirty bits here are 0x1 toolbar, 0x2 view model and 0x4 full rebind:
 * setViewModel, including through setVariable, sets 0x2, invalidateAll sets 0x4, and
 * executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopPagerAdapter;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TrafficTextTopBinding2 extends TrafficTextTopBinding {
  /**
   * Four slots: the toolbar include sits at slot 2 inside the root, and the tab layout at slot 3
   * is found by id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at 0, so nothing is pending until setViewModel, setVariable or invalidateAll sets a
   * bit.
   */
  public long mDirtyFlags;

  static {
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.traffic_text_top_area_tab, 3);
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
        mDirtyFlags = 4L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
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
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 317 is the one variable id accepted, routed to setViewModel; any other id returns false.
    if (317 == variableId) {
      setViewModel((TrafficTextTopViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(TrafficTextTopViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrafficTextTopViewModel viewModel = this.viewModel;
    TrafficTextTopPagerAdapter viewModelPagerAdapter = null;

    // 0x6 covers a view-model change or a full rebind; a toolbar change (0x1) alone updates
    // nothing here beyond the final flush.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          viewModelPagerAdapter = viewModel.getPagerAdapter();
        }
    }
    // The title is fixed text, so it is set only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.traffic_text_top_toolbar_title, contentBinding);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.contentBinding.setViewModel(viewModel);
      this.pager.setAdapter(viewModelPagerAdapter);
    }
    executeBindingsOn(contentBinding);
  }

  /**
   * Takes already inflated views directly and only passes them to the superclass; it neither maps
   * bindings nor calls invalidateAll.
   */
  public TrafficTextTopBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding toolbar, TabLayout trafficTextTopAreaTab, ViewPager trafficTextTopPager) {
    super(bindingComponent, root, toolbar, trafficTextTopAreaTab, trafficTextTopPager);
  }
}
