/*
 * Binding for a tutorial layout built on ActionLabelBinding, whose button and label views are
 * handed in by the caller instead of being mapped from the view tree. It has no variables or
 * observables: invalidateAll sets a single dirty bit and executeBindings clears it without writing
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysazo.local.bike.R;

public final class TutorialBinding extends ActionLabelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_image, 1);
        sViewsWithIds.put(R.id.text_tutorial_detail, 2);
        sViewsWithIds.put(R.id.btn_tutorial_ok, 3);
    }

    /**
     * Starts at Java's default 0 because the constructor does not call invalidateAll, so
     * hasPendingBindings is false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public TutorialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button actionButton, TextView textLabel) {
        super(bindingComponent, root
                , actionButton
                , textLabel
        );
    }

    @Override
    public final boolean hasPendingBindings() {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change arrives; false requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
