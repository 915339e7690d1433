/*
 * Binds one car-type list item: a root layout that takes the selection state and the click
 * listener, plus three icons. Each setter stores its value, sets one dirty bit, announces its
 * property id and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Selection drives the root's selected state
 * and the tint of all three icons, the car type supplies the second icon's image, and the enabled
 * flag picks the third icon's drawable. The constructor maps the four views and ends with
 * invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.CarType;

public final class CarTypeItemBinding extends CarTypeBinding {

    public final LinearLayout rootLayout;
    public final ImageView firstIconView;
    public final ImageView secondIconView;
    public final ImageView thirdIconView;

    /**
     * Bit 0 is selected, bit 1 enabled, bit 2 the click listener, bit 3 the car type and bit 4
     * (0x10) a full rebind. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the setters use to write the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 lies inside every mask tested in executeBindings
            // (0x11, 0x12, 0x14, 0x18), so this one bit alone makes every view rebind.
            mDirtyFlags = 1L << 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its setter and returns true when the id is handled. Any other id
        // returns false and changes nothing. The casts throw ClassCastException when a value has
        // the wrong type.
        if (126 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (131 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (31 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setCarType((CarType) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSelected(Boolean value) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.selected = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean value) {
        this.enabled = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setCarType(CarType value) {
        this.carType = value;
        synchronized (this) {
            mDirtyFlags |= 1L << 3L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one locked step. A setter that runs after this sets its bit again
            // and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        boolean selectedBoolean = false;
        java.lang.Boolean enabled = this.enabled;

        View.OnClickListener clickListener = this.clickListener;

        CarType carType = this.carType;

        boolean enabledBoolean = false;

        int firstIconTint = 0;
        int secondIconTint = 0;
        int thirdIconTint = 0;
        Drawable etcDrawable = null;

        int carTypeValueDisplacementImageResId = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null selected into false, so null renders as unselected with black
            // icons.
            selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (selectedBoolean) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Icons are tinted white while selected, black otherwise.
            thirdIconTint = ((selectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdIconView, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdIconView, R.color.black)));
            firstIconTint = ((selectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.firstIconView, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.firstIconView, R.color.black)));
            secondIconTint = ((selectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.secondIconView, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.secondIconView, R.color.black)));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null car type yields 0, and that 0 is what setImageResourceOrNull receives for the
            // second icon.
            carTypeValueDisplacementImageResId = carType != null ? carType.getDisplacementImageResId() : 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null enabled unboxes to false and so picks vector_without_etc.
            enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (enabledBoolean) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (enabledBoolean) {
                // Loaded through AppCompatResources so that vector drawables resolve on older
                // platform versions too.
                etcDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thirdIconView.getContext(), R.drawable.vector_with_etc);
            }
            else {
                etcDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thirdIconView.getContext(), R.drawable.vector_without_etc);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only bit 2 or a full rebind (mask 0x14) reassigns the listener, and a null listener
            // is passed on as it is.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.rootLayout.setSelected(selectedBoolean);
            // setImageTintList exists only from API 21, so below that level the icons keep their
            // own colours. The root's selected state is still set. For example, selected true with
            // flags 0x1 gives 0x1 & 0x11 ≠ 0, and all three icons get the white tint.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.firstIconView.setImageTintList(ColorStateList.valueOf(firstIconTint));
                this.secondIconView.setImageTintList(ColorStateList.valueOf(secondIconTint));
                this.thirdIconView.setImageTintList(ColorStateList.valueOf(thirdIconTint));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.ui.binding.ImageViewBindings.setImageResourceOrNull(this.secondIconView, carTypeValueDisplacementImageResId);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.thirdIconView.setImageDrawable(etcDrawable);
        }
    }

    public CarTypeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0
        , bindingComponent);
        // Finds the four tagged views: index 0 is the root layout, and indexes 1 to 3 are the
        // first, second and third icons.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it is mapped, and setRootTag then tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.firstIconView = (ImageView) bindings[1];
        this.firstIconView.setTag(null);
        this.secondIconView = (ImageView) bindings[2];
        this.secondIconView.setTag(null);
        this.thirdIconView = (ImageView) bindings[3];
        this.thirdIconView.setTag(null);
        setRootTag(root);
        // Requests the first full bind only after every view field is assigned.
        invalidateAll();
    }
}
