/*
 * Fills a version popup from two Boolean flags. secondFlag (bit 0x1) chooses the icon and the
 * footer's visibility; firstFlag (bit 0x2) chooses the button and promotion strings and which of
 * two views is shown. Each setter stores the value, sets its bit and requests a rebind, and
 * invalidateAll sets 0x4, which lies in both masks 0x5 and 0x6. executeBindings clears the pending
 * bits under the lock, derives each flag's values only when its mask matched, then writes them to
 * the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;

public final class VersionPopupBinding extends ToggleRowBinding {

    /**
     * Maps two view ids to binding indices 8 and 9; these views get no values in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.dialog_version_popup_description, 8);
        sViewsWithIds.put(R.id.dialog_version_popup_opinion, 9);
    }

    public VersionPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton elementDayNightButton, ImageView icon,
            MaterialButton passSettingButton, TextView popupDayNightText, TextView popupTitle,
            TextView popupTrafficInformationText, LinearLayout trafficInformationElementLayout, TextView minorVersionText) {
        super(bindingComponent, root, elementDayNightButton, icon, passSettingButton, popupDayNightText, popupTitle,
                popupTrafficInformationText, trafficInformationElementLayout, minorVersionText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setSecondFlag(Boolean secondFlag) {
        // The field is written before the bit, so the pass triggered by requestRebind reads the
        // new value.
        this.secondFlag = secondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }
    @Override
    public final void setFirstFlag(Boolean firstFlag) {
        this.firstFlag = firstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean secondFlag = this.secondFlag;
        Boolean firstFlag = this.firstFlag;
        // Mask 0x5 is secondFlag's bit plus the full-rebind bit.
        long secondFlagDirtyFlags = dirtyFlags & 0x5L;
        boolean notFirstFlag = false;
        String closeText = null;
        Drawable iconDrawable;
        boolean notSecondFlag;
        if (secondFlagDirtyFlags != 0L) {
            // safeUnbox turns a null flag into false, so null behaves like false: the
            // minor-version image is used and footerView is shown.
            boolean secondFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(secondFlag);
            if (secondFlagDirtyFlags != 0L) {
                // These extra bits are ORed into the local copy only and are gone after this pass.
                dirtyFlags |= secondFlagValue ? 0x40L : 0x20L;
            }
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(),
                    secondFlagValue ? R.drawable.version_popup_image : R.drawable.minor_version_popup_image);
            notSecondFlag = !secondFlagValue;
        } else {
            notSecondFlag = false;
            iconDrawable = null;
        }
        long firstFlagDirtyFlags = dirtyFlags & 0x6L;
        String pageOpenText;
        String promoteText;
        if (firstFlagDirtyFlags != 0L) {
            // firstFlag picks the review strings when true and the member strings when false. When
            // true it also hides popupTitle (descriptionView).
            boolean firstFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(firstFlag);
            if (firstFlagDirtyFlags != 0L) {
                dirtyFlags |= firstFlagValue ? 0x510L : 0x288L;
            }
            // Example: firstFlag true gives the review page-open and promote-review strings, the
            // induction close text, and notFirstFlag false.
            notFirstFlag = !firstFlagValue;
            pageOpenText = this.negativeButton.getResources()
                    .getString(firstFlagValue ? R.string.induction_version_popup_review_page_open
                    : R.string.induction_version_popup_member_page_open);
            closeText = firstFlagValue ? this.positiveButton.getResources().getString(R.string.induction_version_popup_close)
                    : this.positiveButton.getResources().getString(R.string.version_popup_close);
            promoteText = this.valueView.getResources()
                    .getString(firstFlagValue ? R.string.induction_version_popup_promote_review
                    : R.string.induction_version_popup_promote_member);
        } else {
            promoteText = null;
            pageOpenText = null;
        }
        // notFirstFlag and closeText start as false and null, but they are written to views only
        // under this same 0x6 mask, after the block above has set them.
        if ((0x6L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, closeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, pageOpenText);
            ViewBindings.setVisible(this.descriptionView, notFirstFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, promoteText);
            // contentLayout receives the Boolean itself rather than the unboxed value.
            ViewBindings.setVisible(this.contentLayout, firstFlag);
        }
        // Worked case: setSecondFlag(true) leaves 0x1, so only this block runs: the version image
        // is shown and footerView is hidden.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.iconView.setImageDrawable(iconDrawable);
            ViewBindings.setVisible(this.footerView, notSecondFlag);
        }
    }
}
