/*
 * Binds a LaneViewModelBase and an Integer onto one IntersectionNameView: text, start icon,
 * gravity, max lines, text color, text size, line height and boldness. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-registers each observable it reads in a numbered slot, computes the values
 * and applies only the view properties whose masks hit. The slot numbers in onFieldChange must
 * match the updateRegistration slots in executeBindings, because the slot is the only link from a
 * callback to its dirty bit.
 */
package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;
import app.navi.guidance.LaneViewModelBase;
import app.resource2.StringResourceIds;

import com.sysazo.naviparts.view.navi.widget.IntersectionNameView;

public final class IntersectionNameBinding2 extends IntersectionNameBinding {

    /**
     * Bits 0x1 to 0x40 are nameData's seven observables in slots 0 to 6 (text color, size, line
     * height, gravity, bold, icon, placeholder), 0x80 is intersectionName, 0x100 is nameData
     * itself and 0x200 a full invalidation. Each nameData-derived property is recomputed when its
     * own bit, 0x100 or 0x200 is set, which gives masks such as 0x301 and 0x302.
     */
    public long dirtyFlags;

    public IntersectionNameBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView, final IntersectionNameView intersectionNameView) {
        super(bindingComponent, rootView, intersectionNameView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 marks every binding as dirty
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot and fieldId 0 is the all-properties notice an
        // observable sends when its value is set; a matching pair ORs that slot's bit and returns
        // true so the base schedules a rebind, and any other pair returns false.
        switch (localFieldId) {
            case 0: {
                final ObservableInt intersectionNameData = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final ObservableInt intersectionNameData = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final ObservableInt intersectionNameData = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final ObservableInt intersectionNameData = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final ObservableBoolean intersectionNameData = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                final ObservableInt intersectionNameData = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                final androidx.databinding.ObservableField intersectionNameData = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setIntersectionName(final Integer intersectionName) {
        // 0x80 only feeds max lines, so after setIntersectionName(2) alone the next pass calls
        // setMaxLines(2) and skips every other view setter, since none of the 0x37F bits is set.
        this.intersectionName = intersectionName;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public final void setNameData(final LaneViewModelBase nameData) {
        // 0x100 is part of every nameData mask, so replacing nameData makes the next pass re-read
        // all seven fields and move each slot's registration from the old model's observables to
        // the new one's.
        this.nameData = nameData;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving while the views are updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer intersectionName = this.intersectionName;
        final LaneViewModelBase nameData = this.nameData;
        // safeUnbox turns a null intersectionName into 0; when neither 0x80 nor 0x200 is set the
        // value is not applied.
        final int maxLines = (dirtyFlags & 0x280L) != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(intersectionName) : 0;

        int lineHeight;
        int gravity;
        boolean bold;
        String name;
        int textSize;
        int textColor;
        Drawable icon;
        boolean isEmpty;

        // 0x37F covers every bit except 0x80, so a pass triggered only by setIntersectionName
        // skips all nameData reads and takes the zero defaults below.
        if ((dirtyFlags & 0x37FL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                final ObservableInt textColorField = nameData != null ? nameData.textColor : null;
                // updateRegistration points slot 0 at whichever field is current, replacing the
                // previous one; a null model or field unregisters the slot and the read falls back
                // to 0.
                updateRegistration(0, textColorField);
                final int colorResId = textColorField != null ? textColorField.get() : 0;
                // A resource id of 0 is not looked up; the color stays 0 instead of going through
                // ContextCompat.getColor.
                textColor = colorResId != 0 ? androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), colorResId) : 0;
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                final ObservableInt textSizeField = nameData != null ? nameData.textSize : null;
                updateRegistration(1, textSizeField);
                textSize = textSizeField != null ? textSizeField.get() : 0;
            } else {
                textSize = 0;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                final ObservableInt lineHeightField = nameData != null ? nameData.lineHeight : null;
                updateRegistration(2, lineHeightField);
                lineHeight = lineHeightField != null ? lineHeightField.get() : 0;
            } else {
                lineHeight = 0;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                final ObservableInt gravityField = nameData != null ? nameData.gravity : null;
                updateRegistration(3, gravityField);
                gravity = gravityField != null ? gravityField.get() : 0;
            } else {
                gravity = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                final ObservableBoolean boldField = nameData != null ? nameData.isBold : null;
                updateRegistration(4, boldField);
                bold = boldField != null ? boldField.get() : false;
            } else {
                bold = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                final ObservableInt iconField = nameData != null ? nameData.iconResource : null;
                updateRegistration(5, iconField);
                final int iconResId = iconField != null ? iconField.get() : 0;
                // An icon id of 0 gives a null drawable, which clears the start drawable when
                // applied below.
                icon = iconResId != 0 ? this.getRoot().getContext().getDrawable(iconResId) : null;
            } else {
                icon = null;
            }
            final long nameDirty = dirtyFlags & 0x340L;
            if (nameDirty != 0L) {
                final androidx.databinding.ObservableField nameField = nameData != null ? nameData.placeholder : null;
                updateRegistration(6, nameField);
                // The placeholder field is untyped, so its value is cast to String;
                // TextUtils.isEmpty counts both null and zero-length text as empty.
                name = nameField != null ? (String) nameField.get() : null;
                isEmpty = TextUtils.isEmpty(name);
                if (nameDirty != 0L) {
                    dirtyFlags |= isEmpty ? 2048L : 1024L;
                }
            } else {
                name = null;
                isEmpty = false;
            }
        } else {
            icon = null;
            name = null;
            textColor = 0;
            lineHeight = 0;
            gravity = 0;
            bold = false;
            isEmpty = false;
            textSize = 0;
        }

        // textDirty uses the same mask as the placeholder read, so the text is only resolved and
        // set when the placeholder, nameData or a full invalidation changed. Example: a
        // placeholder set to null gives isEmpty true and the default label string is shown.
        final long textDirty = dirtyFlags & 0x340L;
        // an empty name falls back to the default intersection label
        final String text = textDirty != 0L
                ? isEmpty ? intersectionNameView.getResources().getString(StringResourceIds.navi_guide_point_intersection_name_default) : name
                : null;

        // Each view setter below runs only when its own mask hits, so a change to just the icon
        // bit 0x20 leaves gravity, text, colors and sizes untouched.
        if ((dirtyFlags & 0x320L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(intersectionNameView, icon);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            intersectionNameView.setGravity(gravity);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            intersectionNameView.setMaxLines(maxLines);
        }
        if (textDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(intersectionNameView, text);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            intersectionNameView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindings.setTextSizeRes(intersectionNameView, textSize);
        }
        // When androidx.databinding.ViewDataBinding.u is below 28, a dirty line height is dropped. Its bit was already cleared
        // at the start of p, so it is not retried.
        if ((dirtyFlags & 0x304L) != 0L && androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // TextView.setLineHeight exists only from API level 28, which is why the condition
            // checks the SDK level before calling it.
            intersectionNameView.setLineHeight(lineHeight);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindings.setBold(intersectionNameView, bold);
        }
    }
}
