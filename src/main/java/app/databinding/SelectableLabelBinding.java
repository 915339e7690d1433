/*
 * Binds a label string and a nullable Boolean to a frame and a text view. setName raises bit 0x1,
 * setEnabled raises 0x2 and invalidateAll raises 0x4. executeBindings updates the frame only for
 * 0x2 or 0x4 and the text only for 0x1 or 0x4, so setting just the Boolean leaves the text as it
 * is.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindings;

public final class SelectableLabelBinding extends TextAndToggleBinding  {
    public long dirtyFlags = -1;

    public final FrameLayout frame;

    public final TextView label;

    public SelectableLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        // Two slots and no included layouts; lookup tags are cleared once the views are held.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 312 and 164 are handled. The value is cast to String or Boolean, so a wrong type
        // throws ClassCastException, while null passes the cast.
        if (312 == variableId) {
            setName((String) variable);
        }
        else if (164 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only the two setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Name = this.name;
        java.lang.Boolean Enabled = this.enabled;
        if ((dirtyFlags & 0x6L) != 0) {
            // Enabled is passed as the Boolean object, not unboxed, so a null value reaches the
            // adapter without an exception here.
            ViewBindings.setVisibleIfNotNull(this.frame, Enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter leaves the text alone when the new value equals the text the
            // view already shows.
            TextViewBindingAdapter.setText(this.label, Name);
        }
    }
}
