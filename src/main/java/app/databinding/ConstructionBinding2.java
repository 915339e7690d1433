/*
 * Binds a ConstructionViewModel to a root ConstraintLayout and a text view. The text comes from
 * the view model's observable textLinkText, and a click anywhere on the root calls the view
 * model's onClick. Setters and observable changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the affected
 * views. The observable is registered again on each text rebind, so its later changes come back
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.detail.ConstructionViewModel;

import app.callback.ClickListener;

public final class ConstructionBinding2 extends ConstructionBinding implements ClickListener.ClickHandler {
    /**
     * Maps the icon's id to slot 2 of the mapBindings array; slots 0 and 1 hold the root layout
     * and the text view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ClickListener clickHandler;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.icon, 2);
    }

    public ConstructionBinding2(DataBindingComponent component, View view) {
        // Three slots: root layout, text view and icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private ConstructionBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        ImageView iconView = (ImageView) bindings[2];
        // Starts with every bit set; invalidateAll below replaces this with the full-rebind bit 4.
        this.dirtyFlags = -1;
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        this.rootLayout = rootView;
        rootView.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // Forwards root clicks to onClick with source id 1; the listener is created once and
        // attached during the first executeBindings.
        this.clickHandler = new ClickListener(this, 1);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the textLinkText observable registered in executeBindings; fieldId 0
        // means its whole value changed, which sets bit 1 so the next pass reads the text again.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        ConstructionViewModel constructionViewModel = this.viewModel;
        if (constructionViewModel != null) {
            constructionViewModel.onClick();
        }
    }

    @Override
    public final void setViewModel(ConstructionViewModel constructionViewModel) {
        this.viewModel = constructionViewModel;
        synchronized (this) {
            // Bit 2 means a new view model; mask 7 (bits 1, 2 and 4) makes the text get read and
            // written again.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConstructionViewModel constructionViewModel = this.viewModel;
        String textLinkTextValue = null;
        // For example, after only setViewModel dirty is 2, so 2 & 7 is nonzero and the text is
        // reread, but the click listener is not attached again because bit 4 is clear.
        long textLinkDirty = 7 & dirty;
        if (textLinkDirty != 0) {
            ObservableField<String> textLinkText = constructionViewModel != null ? constructionViewModel.getTextLinkText() : null;
            // Moves the local-field-0 listener to the current observable, or drops it when the
            // view model is null, so later set calls on the field reach onFieldChange.
            updateRegistration(0, textLinkText);
            if (textLinkText != null) {
                textLinkTextValue = textLinkText.get();
            }
        }
        // The click handler never changes, so it is attached only on a full rebind.
        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if (textLinkDirty != 0) {
            // With a null view model the value stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.textView, textLinkTextValue);
        }
    }
}
