/*
 * Shows or hides the billing caution note of a route result and fills in its text from the view
 * model. setViewModel sets bit 0x2, a change of the view model's ObservableBoolean sets bit 0x1
 * through onFieldChange, and invalidateAll sets bit 0x4. executeBindings registers the observable
 * in slot 0 again on each run, so swapping view models moves the listener to the new observable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.binding.RouteResultBillingNotesBindingKt;

import app.ui.binding.ViewBindings;

public final class RouteResultBillingNotesBinding extends BaseRouteResultBinding {

    public long dirtyFlags = -1L;
    public final TextView billingNotesView;

    public RouteResultBillingNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the LinearLayout container passed to the base and 1 is the notes
        // TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private RouteResultBillingNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.billingNotesView = (TextView) bindings[1];
        this.billingNotesView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowBillingCautionNote((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowBillingCautionNote(ObservableBoolean ViewModelShouldShowBillingCautionNote, int fieldId) {
        // Only fieldId 0 marks the observable bit; returning true makes the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        RouteResultViewModel viewModel = null;
        ObservableBoolean viewModelShouldShowBillingCautionNote = null;
        boolean viewModelShouldShowBillingCautionNoteGet = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.shouldShowBillingCautionNote
                viewModelShouldShowBillingCautionNote = viewModel.getShouldShowBillingCautionNote();
            }
            // Registering null, when there is no view model, drops any listener left on an earlier
            // observable.
            updateRegistration(0, viewModelShouldShowBillingCautionNote);


            if (viewModelShouldShowBillingCautionNote != null) {
                // read viewModel.shouldShowBillingCautionNote.get()
                viewModelShouldShowBillingCautionNoteGet = viewModelShouldShowBillingCautionNote.get();
            }
        }
        // Mask 0x6 skips the text when only the observable flipped, since this call takes only the
        // view model.
        if ((dirtyFlags & 0x6L) != 0) {
            RouteResultBillingNotesBindingKt.setBillingNotesText(this.billingNotesView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null view model or a null observable leaves the flag false, so false is
            // passed here; if the flag changes to true later, dirtyFlags becomes 0x1 and only this
            // call runs.
            ViewBindings.setVisibleIfNotNull(this.containerLayout, viewModelShouldShowBillingCautionNoteGet);
        }
    }

}
