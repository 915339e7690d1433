/*
 * Binds a tenant list screen made of a RecyclerView, a filter box view and two included layouts: a
 * list index and a loading or result panel. Dirty bits 1, 2, 4 and 8 follow the view model's
 * list-index items, list-index visibility, search status and error type observables (local fields
 * 0 to 3). Bit 16 marks a new view model and bit 32 a full invalidation. executeBindings reads and
 * registers again only the observables whose masks are hit, decides whether the list index may
 * show, pushes the values into the children and then runs their pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.tenantlist.TenantListAdapter;
import com.sysazo.local.bike.presentation.tenantlist.TenantListViewModel;
import com.sysazo.local.bike.presentation.tenantlist.compose.TenantListFenmeTiaBoxView;
import com.sysazo.local.bike.presentation.tenantlist.compose.TenantListFenmeTiaBoxViewKtKt;
import com.sysazo.local.bike.presentation.widget.listindex.ListIndexCallback;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TenantListBinding extends TenantListBindingBase {
    public static final IncludedLayouts includes;

    static {
        // The root at index 0 includes list_index at binding index 3 and common_loading_layout at
        // index 4, while the filter box is index 1 and the list is index 2, which makes five
        // bindings.
        includes = new IncludedLayouts(5);
        String[] layouts = new String[]{"list_index", "common_loading_layout"};
        int[] indexes = new int[]{3, 4};
        int[] layoutIds = new int[]{R.layout.list_index, R.layout.common_loading_layout};
        includes.setIncludes(0, layouts, indexes, layoutIds);
    }

    public long dirtyFlags = -1L;
    public final ListIndexBinding listIndexBinding;
    public final SearchResultBinding loadingBinding;

    public TenantListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, null));
    }

    private TenantListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TenantListFenmeTiaBoxView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        listIndexBinding = (ListIndexBinding) bindings[3];
        setContainedBinding(listIndexBinding);
        loadingBinding = (SearchResultBinding) bindings[4];
        setContainedBinding(loadingBinding);
        tenantList.setTag(null);
        fenmeTiaBox.setTag(null);
        setRootTag(root);
        // The first full pass sets the fixed no-hit message even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (listIndexBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask that executeBindings tests except 128, so a full pass
            // recomputes every value.
            dirtyFlags = 32L;
        }
        // The children are invalidated too, so their own views are rebuilt along with this
        // binding.
        listIndexBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local fields 0 to 3 match the updateRegistration slots in executeBindings: list
                // items, list visibility, search status and error type.
                return onFieldChangeBindingHolder((ObservableField<?>) object, fieldId, 1L);
            case 1:
                return onFieldChangeBindingHolder((ObservableField<?>) object, fieldId, 2L);
            case 2:
                return onFieldChangeBindingHolder((ObservableField<?>) object, fieldId, 4L);
            case 3:
                return onFieldChangeBindingHolder((ObservableField<?>) object, fieldId, 8L);
            default:
                return false;
        }
    }

    // Marks the given dirty bit when the observed field itself has changed
    private boolean onFieldChangeBindingHolder(ObservableField<?> field, int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listIndexBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable TenantListViewModel viewModel) {
        this.mTenantListViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TenantListViewModel viewModel = this.mTenantListViewModel;
        boolean searchSucceeded = true;
        TenantListAdapter adapter;
        boolean listIndexVisible;
        SearchStatus searchStatus;
        List listIndexItems;
        ObservableField<?> searchStatusField;
        SearchErrorType errorType;
        ListIndexCallback listIndexCallback;
        // Mask 63 covers bits 1 to 32; when none is set, the else branch leaves every value null
        // or false.
        if ((dirty & 63L) != 0L) {
            // The adapter and index callback come straight from the view model, so they are
            // fetched only for bit 16 or 32.
            if ((dirty & 48L) != 0L && viewModel != null) {
                adapter = viewModel.getAdapter();
                listIndexCallback = viewModel.getListIndexCallback();
            } else {
                adapter = null;
                listIndexCallback = null;
            }
            // Mask 49 is bit 1, 16 or 32: the items are read again when their observable fires,
            // when the model changes or when everything is invalidated.
            if ((dirty & 49L) != 0L) {
                ObservableField<?> listIndexField;
                if (viewModel != null) {
                    listIndexField = viewModel.getListIndex();
                } else {
                    listIndexField = null;
                }
                // Registering slot 0 with the current field, or with null, makes later changes to
                // that field arrive as local field 0.
                updateRegistration(0, listIndexField);
                if (listIndexField != null) {
                    listIndexItems = (List) listIndexField.get();
                } else {
                    listIndexItems = null;
                }
            } else {
                listIndexItems = null;
            }
            // Mask 54 is bits 2, 4, 16 and 32; bit 4 is included because whether the index shows
            // also depends on the search status.
            long visibleDirty = dirty & 54L;
            if (visibleDirty != 0L) {
                ObservableField<?> listIndexVisibleField;
                if (viewModel != null) {
                    listIndexVisibleField = viewModel.getListIndexVisible();
                } else {
                    listIndexVisibleField = null;
                }
                updateRegistration(1, listIndexVisibleField);
                // safeUnbox turns a missing or null visibility into false.
                listIndexVisible = safeUnbox(listIndexVisibleField != null ? (Boolean) listIndexVisibleField.get() : null);
                if (visibleDirty != 0L) {
                    // Bit 128 requests the search status check below
                    if (listIndexVisible) {
                        dirty |= 128L;
                    } else {
                        dirty |= 64L;
                    }
                }
            } else {
                listIndexVisible = false;
            }
            // Mask 52 (bits 4, 16 and 32) reads the status again for the loading panel; this read
            // is separate from the bit-128 check below.
            if ((dirty & 52L) != 0L) {
                if (viewModel != null) {
                    searchStatusField = viewModel.getSearchStatus();
                } else {
                    searchStatusField = null;
                }
                updateRegistration(2, searchStatusField);
                if (searchStatusField != null) {
                    searchStatus = (SearchStatus) searchStatusField.get();
                } else {
                    searchStatus = null;
                }
            } else {
                searchStatusField = null;
                searchStatus = null;
            }
            // Mask 56 (bits 8, 16 and 32) reads the error type again for the loading panel.
            if ((dirty & 56L) != 0L) {
                ObservableField<?> errorTypeField;
                if (viewModel != null) {
                    errorTypeField = viewModel.getErrorType();
                } else {
                    errorTypeField = null;
                }
                updateRegistration(3, errorTypeField);
                if (errorTypeField != null) {
                    errorType = (SearchErrorType) errorTypeField.get();
                } else {
                    errorType = null;
                }
            } else {
                errorType = null;
            }
        } else {
            listIndexVisible = false;
            searchStatusField = null;
            adapter = null;
            listIndexItems = null;
            searchStatus = null;
            listIndexCallback = null;
            errorType = null;
        }
        // Bit 128 is set above only when the index is reported visible, so the status is read and
        // compared only in that case; without the bit, searchSucceeded is false.
        if ((dirty & 128L) != 0L) {
            if (viewModel != null) {
                searchStatusField = viewModel.getSearchStatus();
            }
            updateRegistration(2, searchStatusField);
            if (searchStatusField != null) {
                searchStatus = (SearchStatus) searchStatusField.get();
            }
            // Any status other than Success, including null, leaves searchSucceeded false.
            if (searchStatus != SearchStatus.Success) {
                searchSucceeded = false;
            }
        } else {
            searchSucceeded = false;
        }
        // For example, visibility true with status Success gives true, visibility true with any
        // other status gives false, and visibility false gives false whatever the status.
        long visibleDirty = dirty & 54L;
        // The list index is shown only when it is visible and the search succeeded
        boolean showListIndex = visibleDirty != 0L && listIndexVisible ? searchSucceeded : false;
        if (visibleDirty != 0L) {
            listIndexBinding.setVisible(showListIndex);
        }
        if ((dirty & 49L) != 0L) {
            listIndexBinding.setItems(listIndexItems);
        }
        // Bits 16 and 32 bind again everything taken directly from the view model, which is itself
        // passed to the loading panel as its retry callback.
        if ((dirty & 48L) != 0L) {
            listIndexBinding.setCallback(listIndexCallback);
            loadingBinding.setRetryCallback(viewModel);
            tenantList.setAdapter(adapter);
            TenantListFenmeTiaBoxViewKtKt.setViewModel(fenmeTiaBox, viewModel);
        }
        if ((dirty & 32L) != 0) {
            // The no-hit message comes from a fixed resource, so it is set only on a full
            // invalidation.
            loadingBinding.setText(this.getRoot().getResources().getString(R.string.tenant_list_filter_no_hit_message));
        }
        if ((dirty & 52L) != 0L) {
            loadingBinding.setSearchStatus(searchStatus);
        }
        if ((dirty & 56L) != 0L) {
            loadingBinding.setErrorType(errorType);
        }
        // The children run after their inputs are set, so the new values show in this same pass.
        executeBindingsOn(listIndexBinding);
        executeBindingsOn(loadingBinding);
    }
}
