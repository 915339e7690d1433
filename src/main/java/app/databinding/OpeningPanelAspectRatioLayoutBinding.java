/*
 * Binds an opening panel layout to an OpeningPanelViewModel. executeBindings registers its two
 * observables, getTitle in slot 0 and isShowCloseBtn in slot 1. onFieldChange turns their changes
 * into dirty bits 1 and 2; setViewModel sets bit 4 and invalidateAll sets bit 8. messageView shows
 * the getTitle text, while titleView gets the close click listener and has its visibility driven
 * by isShowCloseBtn. A tap routed through closeClickListener ends in closePanel on the current
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OpeningPanelAspectRatioLayoutBinding extends OpeningPanelBinding4 implements ClickListener.Listener {

    /**
     * Slots 3 to 5 of the six-slot array hold the two guidelines and the web view; only the web
     * view is passed on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public final ClickListener closeClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }

    public OpeningPanelAspectRatioLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private OpeningPanelAspectRatioLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (OpeningPanelWebViewLayout) bindings[5]);
        // The -1 is replaced by invalidateAll, so the first pass sees only bit 8.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = this.titleView;
        textView.setTag(null);
        TextView textView2 = this.messageView;
        textView2.setTag(null);
        setRootTag(view);
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 14 and 8, so a full pass registers both observables and
            // attaches the listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        // Slot 1 is isShowCloseBtn and sets bit 2; slot 0 is the title field and sets bit 1. Only
        // field id 0 counts as a change: other ids return false and leave the bits alone.
        if (i11 != 0) {
            if (i11 != 1) {
                return false;
            }
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            if (i12 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        ObservableField observableField = (ObservableField) obj;
        if (i12 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onCallbackClick(View view, int i11) {
        // The click id is not read, so any listener built with this class as its target closes the
        // panel; a null view model makes the tap a no-op.
        OpeningPanelViewModel openingPanelViewModel = this.viewModel;
        if (openingPanelViewModel != null) {
            openingPanelViewModel.closePanel();
        }
    }

    @Override
    public void setViewModel(OpeningPanelViewModel openingPanelViewModel) {
        this.viewModel = openingPanelViewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so a new view model swaps both registrations and
            // refreshes the text and visibility. With null, the text becomes null and the flag
            // reads false.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j11;
        ObservableField observableField;
        ObservableBoolean observableBoolean;
        String str;
        synchronized (this) {
            j11 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str2 = null;
        int i11 = 0;
        String str3 = null;
        int i12 = 0;
        OpeningPanelViewModel openingPanelViewModel = this.viewModel;
        // Mask 15 covers every bit. A flag change alone (dirty 2) skips the title lookup, and a
        // title change alone (dirty 1) skips the flag lookup.
        if ((15 & j11) != 0) {
            if ((j11 & 13) != 0) {
                if (openingPanelViewModel != null) {
                    observableField = openingPanelViewModel.getTitle();
                } else {
                    observableField = null;
                }
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str2 = (String) observableField.get();
                }
                str3 = str2;
            }
            if ((j11 & 14) != 0) {
                if (openingPanelViewModel != null) {
                    observableBoolean = openingPanelViewModel.isShowCloseBtn();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    // The flag is held as 0 or 1 and compared with zero when applied.
                    i11 = observableBoolean.get() ? 1 : 0;
                }
                i12 = i11;
            }
            str = str3;
        } else {
            str = null;
        }
        // The listener never changes after construction, so it is attached only on the full-rebind
        // bit.
        if ((8 & j11) != 0) {
            this.titleView.setOnClickListener(this.closeClickListener);
        }
        if ((j11 & 14) != 0) {
            ViewBindings.setVisible(this.titleView, i12 != 0);
        }
        // Mask 13 is 8|4|1; a null title field or view model clears the message text.
        if ((j11 & 13) != 0) {
            TextViewBindingAdapter.setText(this.messageView, str);
        }
    }
}
