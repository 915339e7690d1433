/*
 * Binds one settings row with an icon, a text, a check box and a row click listener. Each setter
 * stores its value, sets one bit in dirtyFlags, announces the property change and requests a
 * rebind. Later, executeBindings takes and clears all bits under the lock and pushes only the
 * values whose bits were set. The bits are 1 icon, 2 click listener, 4 text, 8 checked and 16 full
 * rebind. The check box writes user toggles back through checkedCallback into setChecked, so the
 * checked property and the box stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemSettingLanraZoDetailTextCheckBoxBinding extends CheckableRowBinding {

    // Writes the check box state back into the checked property
    public final InverseBindingListener checkedCallback;
    /**
     * Pending change bits, read and written under synchronized (this) once construction is done.
     */
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public ItemSettingLanraZoDetailTextCheckBoxBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Takes the views of the layout, mapped once
    private ItemSettingLanraZoDetailTextCheckBoxBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (MaterialCheckBox) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.checkedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the box state at the moment of the toggle and routes it through
                // setChecked, which marks bit 8 and requests a rebind. That rebind pushes the same
                // value back through CompoundButtonBindingAdapter.setChecked, which leaves the box
                // alone when it already matches.
                boolean isChecked = ItemSettingLanraZoDetailTextCheckBoxBinding.this.checkBox.isChecked();
                ItemSettingLanraZoDetailTextCheckBoxBinding itemSettingLanraZoDetailTextCheckBoxBinding = ItemSettingLanraZoDetailTextCheckBoxBinding.this;
                if (itemSettingLanraZoDetailTextCheckBoxBinding != null) {
                    itemSettingLanraZoDetailTextCheckBoxBinding.setChecked(isChecked);
                }
            }
        };
        // The -1 is replaced at once by invalidateAll, so the first executeBindings sees only bit
        // 16.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and every mask in executeBindings includes 16. A full rebind
            // therefore pushes every value and also installs the check box listener, which no
            // other bit does.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so outside changes reach this row only through the
        // setters.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.mIcon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean bool) {
        this.mChecked = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        long clickListenerMask;
        boolean hasIcon;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable icon = this.mIcon;
        View.OnClickListener clickListener = this.mClickListener;
        String text = this.mText;
        Boolean checked = this.mChecked;
        // Mask 17 is 16|1. The icon visibility flag is true only for a non-null drawable; the else
        // value is never read, because the icon step below uses the same mask.
        if ((17 & dirty) != 0) {
            hasIcon = icon != null;
            clickListenerMask = 18;
        } else {
            clickListenerMask = 18;
            hasIcon = false;
        }
        // Mask 18 is 16|2: the row click listener is reattached on a full rebind or after
        // setClickListener.
        long clickListenerDirty = dirty & clickListenerMask;

        // Mask 24 is 16|8. safeUnbox turns a null Boolean into false, so setChecked(null) leaves
        // the box unchecked.
        boolean checkedValue = (dirty & 24) != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        if ((24 & dirty) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }
        if ((16 & dirty) != 0) {
            // Runs only on a full rebind and passes no change listener of its own, so toggles
            // reach only checkedCallback.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedCallback);
        }
        if ((dirty & 17) != 0) {
            this.imageView.setImageDrawable(icon);
            ViewBindings.setVisible(this.imageView, hasIcon);
        }
        // Mask 20 is 16|4; a null text is passed through as is.
        if ((20 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if (clickListenerDirty != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
