/*
 * Binds a web-view screen: a container, the web view and a progress overlay, mapped into three
 * slots with no included layouts. Three dirty bits drive executeBindings: 0x1 when the view
 * model's progress-visibility observable changes, 0x2 when a new view model is set, and 0x4 on
 * invalidateAll. Progress visibility is re-read for any bit. The scroll listener is re-bound only
 * for 0x2 or 0x4, so an observable change leaves the listener untouched.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.presentation.webview.layout.DriveWebView;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel;

public final class DriveWebViewBinding2 extends DriveWebViewBinding  {
    public long dirtyFlags = -1;

    public final FrameLayout container;

    public final FrameLayout progressContainer;
    public DriveWebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and shared with the super constructor.
    private DriveWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is handed up as the web view before the other slots are read.
        super(bindingComponent, root, (DriveWebView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressContainer = (FrameLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x4 alone selects both updates in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (317 == variableId) {
            setViewModel((WebViewLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewLayoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, and executeBindings registers it.
                return onChangeViewModelProgressVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableInt ViewModelProgressVisibility, int fieldId) {
        // ObservableInt reports a changed value with field id 0, the whole-object id. Returning
        // true tells the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sysazo.local.bike.presentation.webview.layout.WebViewLayoutViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        android.view.View.OnScrollChangeListener viewModelScrollListener = null;
        int android1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Points slot 0 at the current observable and drops any earlier one; a null view
                // model clears the registration.
                updateRegistration(0, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    android1 = viewModelProgressVisibility.get();
                }
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                // read viewModel.scrollListener
                viewModelScrollListener = viewModel.getScrollListener();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility defaults to 0, which is View.VISIBLE, so the overlay shows whenever the
            // view model or its observable is null.
            this.progressContainer.setVisibility(android1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model passes a null listener.
            ViewBindings.bindScrollListener(this.webView, viewModelScrollListener);
        }
    }
}
