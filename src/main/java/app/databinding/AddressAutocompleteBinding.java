/*
 * Binds an autocomplete view model to a result RecyclerView using three dirty bits: bit 1 when the
 * observed list-visibility ObservableBoolean changes, bit 2 when a new view model is set, and bit
 * 4 for a full invalidation. Setters and field-change callbacks only set bits and request a
 * rebind. executeBindings later reads and clears the bits under the lock and pushes the adapter
 * and the visibility into the list. The ObservableBoolean is registered again as local field 0 on
 * each visibility pass, so later changes to it come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.ViewBindings;

@SuppressWarnings("unchecked")
public final class AddressAutocompleteBinding extends AddressAutocompleteBindingBase  {

    public long dirtyFlags;

    public AddressAutocompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, RecyclerView addressList) {
        super(bindingComponent, root, addressList);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting only bit 4 is enough because every check in executeBindings masks with 7 or
            // 6, and both include 4.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the registration made in executeBindings for the view model's
                // list-visibility flag.
                return onFieldChangeBindingHolder((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldChangeBindingHolder(ObservableBoolean listVisible, int fieldId) {
        switch(fieldId) {
            // Field id 0 means the observable as a whole changed; only then is bit 1 set so
            // visibility is read again.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable AddressAutocompleteViewModel viewModel) {
        this.mAutocompleteViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Copying and then clearing the flags inside one lock means a change made during
            // binding sets fresh bits for the next pass and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressAutocompleteViewModel viewModel = this.mAutocompleteViewModel;
        ObservableBoolean listVisible = null;
        boolean visible = false;

        // Mask 7 covers all three bits, so visibility is read again when the flag changed (1), the
        // view model changed (2) or everything was invalidated (4).
        long visibleDirty = dirty & 7L;
        AutocompleteListAdapter adapter = null;

        if (visibleDirty != 0L) {
            if (viewModel != null) {
                listVisible = viewModel.getListVisible();
            }
            // Registering null when the view model or its flag is absent drops any earlier
            // observation on field 0.
            this.updateRegistration(0, listVisible);
            if (listVisible != null) {
                visible = listVisible.get();
            }
            // The adapter is fetched only for bit 2 or 4; a change of the visibility flag alone
            // (dirty = 1) leaves the adapter untouched.
            if ((dirty & 6L) != 0L && viewModel != null) {
                adapter = viewModel.getAdapter();
            }
        }
        if ((dirty & 6) != 0) {
            // With a null view model, the adapter passed here is null.
            RecyclerViewExtensions.setAdapterSafe(this.resultList, adapter);
        }
        if(visibleDirty != 0L) {
            ViewBindings.setVisibleIfNotNull(this.resultList, visible);
        }
    }
}
