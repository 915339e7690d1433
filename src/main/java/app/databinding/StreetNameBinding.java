/*
 * Binding for a card holding a street-name text, with no binding expressions. Nothing is observed,
 * and executeBindings only clears the bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sysazo.local.bike.R;

public final class StreetNameBinding extends CardBinding {

    public static final SparseIntArray streetNameIds = new SparseIntArray();

    static {
        // The text view is found by id into slot 1. This class's constructor receives the views
        // directly and does not call mapBindings itself.
        streetNameIds.put(R.id.android_auto_steet_name_text, 1);
    }

    /**
     * The value starts at 0, because the constructor does not call invalidateAll. invalidateAll
     * sets bit 1, and the value stays 1 until the next executeBindings.
     */
    public long dirtyFlags;

    public StreetNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView cardView, TextView streetNameText) {
        super(bindingComponent, root, cardView, streetNameText);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
}
