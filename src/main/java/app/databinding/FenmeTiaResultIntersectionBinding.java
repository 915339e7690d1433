/*
 * Binds a FenmeTiaResultIntersectionViewModel to a RecyclerView and an included loading layout.
 * The adapter comes from the view model. The view model's observable search status and error type
 * are pushed into the included binding, which also gets the view model as its retry callback.
 * Setters and observable changes set bits in dirtyFlags. executeBindings clears the bits under the
 * lock, updates only the parts those bits cover, and then runs the included binding's pending
 * work. invalidateAll, setLifecycleOwner and hasPendingBindings all pass through to the included
 * binding as well.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.fenmetia.result.page.intersection.FenmeTiaResultIntersectionViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

public final class FenmeTiaResultIntersectionBinding extends FenmeTiaIntersectionBinding {
    /**
     * Describes the include: the root, slot 0, contains common_loading_layout, whose binding goes
     * into slot 2.
     */
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags;
    public final SearchResultBinding loadingLayout;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        String[] strArr = new String[1];
        strArr[0] = "common_loading_layout";
        int[] iArr = new int[1];
        iArr[0] = 2;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.common_loading_layout;
        includedLayouts2.setIncludes(0, strArr, iArr, iArr2);
    }

    public FenmeTiaResultIntersectionBinding(DataBindingComponent component, View view) {
        // Three slots: root ConstraintLayout, the RecyclerView and the included loading binding.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, null));
    }

    private FenmeTiaResultIntersectionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        SearchResultBinding searchResultBinding = (SearchResultBinding) bindings[2];
        this.loadingLayout = searchResultBinding;
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // here.
        if (searchResultBinding != null) {
            setContainedBinding(searchResultBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since its views are updated from
        // executeBindings here.
        return this.loadingLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full rebind; bits 1 and 2 mark changes in the searchStatus and
            // errorType observables, and bit 4 a new view model.
            this.dirtyFlags = 8;
        }
        // A full rebind spreads into the included layout so both are bound again.
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchStatus observable and 1 the errorType observable, as
        // registered in executeBindings; only a whole-value change, fieldId 0, sets their bit.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(FenmeTiaResultIntersectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same lifecycle owner as this one.
        this.loadingLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        SearchStatus searchStatus;
        SearchErrorType errorType;
        PeltaRiaResultAdapter adapter;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FenmeTiaResultIntersectionViewModel fenmeTiaResultIntersectionViewModel = this.viewModel;
        // 15 covers every bit; with none set nothing is read.
        if ((15 & dirtyFlags2) != 0) {
            // 12 = new view model or full rebind; the adapter depends only on the view model, not
            // on either observable.
            if ((dirtyFlags2 & 12) != 0 && fenmeTiaResultIntersectionViewModel != null) {
                adapter = fenmeTiaResultIntersectionViewModel.getAdapter();
            } else {
                adapter = null;
            }
            // 13 = searchStatus change, view model or full rebind. For example, when only
            // searchStatus fires, dirty is 1: the status is read again and pushed to the loading
            // layout, while the adapter and error type are left alone.
            if ((dirtyFlags2 & 13) != 0) {
                ObservableField<SearchStatus> searchStatus2 = fenmeTiaResultIntersectionViewModel != null ? fenmeTiaResultIntersectionViewModel.getSearchStatus() : null;
                // Registers local field 0 again so later status changes come back through
                // onFieldChange; a null observable drops the listener.
                updateRegistration(0, searchStatus2);
                if (searchStatus2 != null) {
                    searchStatus = searchStatus2.get();
                } else {
                    searchStatus = null;
                }
            } else {
                searchStatus = null;
            }
            if ((dirtyFlags2 & 14) != 0) {
                ObservableField<SearchErrorType> errorType2 = fenmeTiaResultIntersectionViewModel != null ? fenmeTiaResultIntersectionViewModel.getErrorType() : null;
                // Same for local field 1 and the errorType observable.
                updateRegistration(1, errorType2);
                if (errorType2 != null) {
                    errorType = errorType2.get();
                } else {
                    errorType = null;
                }
            } else {
                errorType = null;
            }
        } else {
            adapter = null;
            searchStatus = null;
            errorType = null;
        }
        if ((dirtyFlags2 & 12) != 0) {
            this.recyclerView.setAdapter(adapter);
            // The view model itself becomes the loading layout's retry callback, set again
            // whenever the view model changes.
            this.loadingLayout.setRetryCallback(fenmeTiaResultIntersectionViewModel);
        }
        if ((dirtyFlags2 & 13) != 0) {
            this.loadingLayout.setSearchStatus(searchStatus);
        }
        if ((dirtyFlags2 & 14) != 0) {
            this.loadingLayout.setErrorType(errorType);
        }
        // Runs the included binding's pending updates now, so the status and error type set above
        // show in the same pass.
        executeBindingsOn(this.loadingLayout);
    }
}
