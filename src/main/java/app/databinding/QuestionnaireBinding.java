/*
 * Binding for a pager screen that binds no variables; its flags only track whether a pass is
 * pending. invalidateAll sets a single bit and requests a rebind, and executeBindings just clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.R;
import androidx.databinding.DataBindingComponent;

public final class QuestionnaireBinding extends ViewPagerBinding {

    /**
     * Starts at zero. The constructor does not call invalidateAll, so nothing is pending until
     * invalidateAll is called.
     */
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionnaire_pager, 1);
    }
    
    public QuestionnaireBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root, ViewPager2 pager) {
        super(bindingComponent, root, pager);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
