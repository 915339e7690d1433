/*
 * Binds a check box row with an icon, a text label, a click listener on the whole row and a
 * two-way checked state. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and touches only the views
 * whose bits are set. Check box changes flow back through checkedListener into setChecked, so the
 * stored value follows the user's taps.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckableRowBinding2 extends CheckBoxItemBinding3 {

    /**
     * Bits: 0x1 icon, 0x2 click listener, 0x4 text, 0x8 checked, 0x10 full invalidation. The -1
     * start value is overwritten by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout1;
    // Writes the check box state back into the bound "checked" value
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CheckableRowBinding2 binding = CheckableRowBinding2.this;
            boolean checked = checkBox.isChecked();
            Boolean vmChecked = CheckableRowBinding2.this.checked;

            if (binding != null) {
                // setChecked marks bit 0x8, so the next pass pushes the same value back to the
                // box. CompoundButtonBindingAdapter.setChecked leaves the box alone when its state
                // already matches, which stops the round trip from looping.
                binding.setChecked(checked);
            }
        }
    };

    public CheckableRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the layout tags: 0 is the root ConstraintLayout, 1 the
        // image, 2 the label and 3 the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialCheckBox) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The tags that mapBindings used to find these views are cleared once the views are found.
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.rootLayout1 = (ConstraintLayout) bindings[0];
        this.rootLayout1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass applies every value, listeners included.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the invalidation bit is needed, because every mask in executeBindings
                // includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags under the lock. A setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        Drawable Icon = this.icon;
        View.OnClickListener ClickListener = this.clickListener;
        String Text = this.text;
        Boolean Checked = this.checked;
        boolean viewModelCheckedBooleanValue1 = false;
        long flag = dirtyFlags & 0x11L;
        // True only when the icon is being rebound and is non-null; for example, setIcon(null)
        // gives false.
        boolean FlagFlagIconNotNull2 = (flag !=0) && (Icon != null);
        long flag1 = dirtyFlags & 0x12L;
        long flag2 = dirtyFlags & 0x14L;
        long flag3 = dirtyFlags & 0x18L;
        if ((flag3 != 0)) {
            // safeUnbox turns a null Boolean into false, so an unset checked value shows an
            // unticked box.
            viewModelCheckedBooleanValue1 = ViewDataBinding.safeUnbox(Checked);
        }
        if ((flag3 != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedBooleanValue1);
        }
        // The inverse listener is attached only on a full invalidation, so once after construction
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x10L) !=0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((flag !=0) ) {
            image.setImageDrawable(Icon);
        }
        if ((flag !=0) ) {
            ViewBindings.setVisibleIfNotNull(image, FlagFlagIconNotNull2);
        }
        if ((flag2 != 0)) {
            TextViewBindingAdapter.setText(label, Text);
        }
        if ((flag1 !=0) ) {
            rootLayout1.setOnClickListener(ClickListener);
        }
    }
}
