/*
 * Binds a facilities layout that has no variables: a constraint layout and a Flow helper located
 * by id. The binding methods only track a single refresh flag. executeBindings clears it, and
 * setVariable and onFieldChange always return false, so this binding never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;

public final class TrafficSapaFacilitiesBinding extends ConstraintFlowBinding {
    /**
     * Maps the flow's id to slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, is set to 0x1 only by invalidateAll and is cleared by executeBindings.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.traffic_sapa_facilities_flow, 1);
    }

    public TrafficSapaFacilitiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout layout, Flow flowSapaCategories) {
        super(bindingComponent, root, layout, flowSapaCategories);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
