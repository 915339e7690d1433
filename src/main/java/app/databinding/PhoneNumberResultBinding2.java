/*
 * Binds the phone-number search result screen to its PhoneNumberResultViewModel. The view model's
 * adapter goes to the result list, its searching flag drives the progress overlay, and its search
 * status and error type drive the included loading layout. Changes arrive through setViewModel or
 * through observables registered in executeBindings. The onFieldChange callbacks only set bits in
 * mDirtyFlags and return; executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Each pass ends by flushing the three included bindings, and
 * invalidateAll forces every view to be rewritten.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import ui.binding.IncludedProgressBinding;

public final class PhoneNumberResultBinding2 extends PhoneNumberResultBinding {
  /**
   * Describes the six binding slots that mapBindings fills; the static block records which
   * included layouts sit inside slots 0 and 1 and which slots their bindings occupy.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  /**
   * One bit per input: 0x1 toolbar, 0x2 isSearching, 0x4 searchStatus, 0x8 errorType, 0x10 view
   * model, 0x20 full rebind. The constructor's invalidateAll replaces the initial -1 with 0x20,
   * and every mask tested in executeBindings contains 0x20, so the first pass still reads every
   * input.
   */
  public long mDirtyFlags = -1L;

  public final IncludedProgressBinding progressOverlay;

  public final SearchResultBinding commonLoading;

  static {
    // Slot 0, the root, holds the toolbar and progress-overlay includes at slots 3 and 5; slot 1
    // holds the loading layout at slot 4.
    sIncludes.setIncludes(0, new String[] {"toolbar", "widget_progress_over_view"}, new int[] {3, 5},
        new int[] {R.layout.toolbar, R.layout.widget_progress_over_view});
    sIncludes.setIncludes(1, new String[] {"common_loading_layout"}, new int[] {4},
        new int[] {R.layout.common_loading_layout});
  }

  public PhoneNumberResultBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private PhoneNumberResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the result list and slot 3 the toolbar; the superclass receives them before this
    // constructor clears tags and registers the contained bindings.
    super(bindingComponent, root, (RecyclerView) bindings[2], (ToolbarBinding) bindings[3]);
    this.resultListView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressOverlay = (IncludedProgressBinding) bindings[5];
    // Registering an include as contained ties it to this binding's rebind handling; the null
    // check skips registration when mapBindings found no such include.
    if (this.progressOverlay != null) {
      setContainedBinding(this.progressOverlay);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.commonLoading = (SearchResultBinding) bindings[4];
    if (this.commonLoading != null) {
      setContainedBinding(this.commonLoading);
    }
    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    setRootTag(root);
    // Called last, after every field is assigned, because invalidateAll dereferences
    // contentBinding, commonLoading and progressOverlay.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // This binding's own bits are checked under the lock first; only when they are clear are the
    // included bindings asked, so pending work in any one of them reports pending for the whole
    // screen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (commonLoading.hasPendingBindings()) {
      return true;
    }
    if (progressOverlay.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x20 alone means rewrite everything; the children are
        // invalidated too, so the executeBindingsOn calls at the end of the next pass redraw them.
        mDirtyFlags = 32L;
    }
    contentBinding.invalidateAll();
    commonLoading.invalidateAll();
    progressOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration (slots 1 to 3 are registered in
    // executeBindings) and picks the dirty bit to set; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelIsSearching((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelSearchStatus((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelErrorType((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // fieldId 0 means the whole observable changed; only then is the bit set and true returned so
    // that a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSearching(ObservableBoolean ViewModelIsSearching, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchStatus(ObservableField ViewModelSearchStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorType(ObservableField ViewModelErrorType, int fieldId) {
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
    this.commonLoading.setLifecycleOwner(lifecycleOwner);
    this.progressOverlay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(PhoneNumberResultViewModel viewModel) {
    // Sets 0x10 rather than calling invalidateAll, so only inputs read from the view model are
    // refreshed and the static title is left alone.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies listeners of property id 317, then schedules executeBindings.
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that lands while binding runs
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhoneNumberResultViewModel viewModel = this.viewModel;
    boolean viewModelIsSearching = false;
    SearchStatus viewModelSearchStatus = null;
    PeltaRiaResultAdapter viewModelAdapter = null;
    SearchErrorType viewModelErrorType = null;

    // 0x3e leaves out 0x1, so a toolbar change alone reads nothing from the view model. Example:
    // after setViewModel only 0x10 is set, so every inner test (0x30, 0x32, 0x34, 0x38) passes and
    // all four inputs are re-read.
    if ((dirtyFlags & 0x3eL) != 0) {
      if ((dirtyFlags & 0x30L) != 0) {

          if (viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
          }
      }
      if ((dirtyFlags & 0x32L) != 0) {
          ObservableBoolean viewModelIsSearchingObservable = null;

          if (viewModel != null) {
            // read viewModel.isSearching
            viewModelIsSearchingObservable = viewModel.isSearching();
          }
          // Re-points slot 1 at the current observable, or at none when the view model is null, so
          // that callbacks come only from the view model now bound.
          updateRegistration(1, viewModelIsSearchingObservable);

          // With no view model or no observable, false is passed on to the overlay.
          if (viewModelIsSearchingObservable != null) {
            viewModelIsSearching = viewModelIsSearchingObservable.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {
          ObservableField viewModelSearchStatusObservable = null;

          if (viewModel != null) {
            // read viewModel.searchStatus
            viewModelSearchStatusObservable = viewModel.getSearchStatus();
          }
          updateRegistration(2, viewModelSearchStatusObservable);


          if (viewModelSearchStatusObservable != null) {
            // read viewModel.searchStatus.get()
            viewModelSearchStatus = (SearchStatus) viewModelSearchStatusObservable.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {
          ObservableField viewModelErrorTypeObservable = null;

          if (viewModel != null) {
            viewModelErrorTypeObservable = viewModel.getErrorType();
          }
          updateRegistration(3, viewModelErrorTypeObservable);


          if (viewModelErrorTypeObservable != null) {
            // read viewModel.errorType.get()
            viewModelErrorType = (SearchErrorType) viewModelErrorTypeObservable.get();
          }
      }
    }
    // The adapter, retry callback and included view model change only with the view model itself
    // (0x10) or a full rebind (0x20); an isSearching change alone, for instance, leaves the
    // adapter untouched.
    if ((dirtyFlags & 0x30L) != 0) {
      this.resultListView.setAdapter(viewModelAdapter);
      this.commonLoading.setRetryCallback(viewModel);
      this.contentBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.progressOverlay.setLoading(viewModelIsSearching);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.commonLoading.setSearchStatus(viewModelSearchStatus);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.commonLoading.setErrorType(viewModelErrorType);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The title is fixed text, so it is set only on a full rebind.
      contentBinding.setTitle(getRoot().getResources().getString(R.string.phone_number_result_title));
    }
    // Children are flushed last so that they apply, in this same pass, the values pushed into them
    // above.
    executeBindingsOn(contentBinding);
    executeBindingsOn(commonLoading);
    executeBindingsOn(progressOverlay);
  }
}
