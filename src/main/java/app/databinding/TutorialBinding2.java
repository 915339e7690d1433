/*
 * Binding for a tutorial screen with an image, a detail text and an OK button found by id. It
 * binds no variables, so its only state is the full-rebind bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysazo.local.bike.R;

public final class TutorialBinding2 extends ActionLabelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tutorial_image, 1);
        sViewsWithIds.put(R.id.text_tutorial_detail, 2);
        sViewsWithIds.put(R.id.btn_tutorial_ok, 3);
    }
    public long dirtyFlags;

    /**
     * The caller supplies the button and text views, and dirtyFlags starts at 0 because the
     * constructor does not invalidate.
     */
    public TutorialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, TextView textView) {
        super(bindingComponent, root, button, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Executing has nothing to write and only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
