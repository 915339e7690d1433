/*
 * Adds no bound values to DialogButtonsBinding. dirtyFlags only ever holds 0 or 0x1: invalidateAll
 * sets it and requests a rebind, and executeBindings just clears it. VIEW_IDS maps the popup's
 * eight view ids to slots 1 through 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;

public final class VersionPopupDialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.dialog_version_popup_image, 1);
        VIEW_IDS.put(R.id.dialog_version_popup_title, 2);
        VIEW_IDS.put(R.id.dialog_version_popup_description, 3);
        VIEW_IDS.put(R.id.dialog_version_popup_promote_review, 4);
        VIEW_IDS.put(R.id.dialog_version_popup_star, 5);
        VIEW_IDS.put(R.id.dialog_version_popup_promote_review_message, 6);
        VIEW_IDS.put(R.id.dialog_version_popup_cancel, 7);
        VIEW_IDS.put(R.id.dialog_version_popup_open, 8);
    }

    /**
     * The field starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll has run.
     */
    public long dirtyFlags;

    public VersionPopupDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , MaterialButton negativeButton, MaterialButton positiveButton) {
        super(bindingComponent, root
                , negativeButton, positiveButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push into the views; clearing the bit ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
