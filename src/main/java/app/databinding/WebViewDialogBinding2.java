/*
 * Concrete WebViewDialogBinding whose root ConstraintLayout forwards clicks to the view model's
 * onClickDialogOutSide. A full rebind, set by invalidateAll, installs the single ClickListener on
 * the root. setViewModel stores the model and marks bit 0x1, but no view is written for it,
 * because onClick reads mViewModel when the click happens. The WebViewLayout is found by id and
 * handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.dialog.WebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebViewDialogBinding2 extends WebViewDialogBinding implements ClickListener.ClickHandler {
  /**
   * Places the web_view_layout view at slot 1 of the bindings array so it is found by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.web_view_layout, 1);
  }
  // views
  public final ConstraintLayout mboundView0;

  public final ClickListener mOldCallback1;

  /**
   * -1 sets every bit until the constructor's invalidateAll overwrites it with 0x2.
   */
  public long mDirtyFlags = -1;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests.
        mDirtyFlags = 0x2L;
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void setViewModel(WebViewDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 is recorded but not tested in executeBindings, so a new view model causes no view
      // writes; clicks still reach it through mViewModel.
      mDirtyFlags |= 0x1L;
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
    if ((dirtyFlags & 0x2L) != 0) {
      // The listener is attached only on a full rebind, and a new view model needs no
      // reattachment.
      this.mboundView0.setOnClickListener(mOldCallback1);
    }
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // With no view model set, a click on the root is ignored.
    WebViewDialogViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.onClickDialogOutSide();
    }
  }

  public WebViewDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 the root ConstraintLayout and 1 the web view layout from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private WebViewDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is cast to WebViewLayout for the superclass.
    super(bindingComponent, root, (WebViewLayout) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mOldCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }
}
