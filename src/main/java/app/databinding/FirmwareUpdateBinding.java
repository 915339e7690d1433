/*
 * Binds a firmware update screen that has no variables. Its views are located by id, and the
 * binding methods only track a single refresh flag. executeBindings just clears that flag,
 * setVariable refuses every id and onFieldChange reports no change, so this class writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;

public final class FirmwareUpdateBinding extends ConstraintTextBinding {
    /**
     * Maps four view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 and becomes 0x1 only through invalidateAll; executeBindings resets it.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.fw_update_heading, 1);
        sViewsWithIds.put(R.id.fw_update_target_micon_version, 2);
        sViewsWithIds.put(R.id.fw_update_target_f_rom_version, 3);
        sViewsWithIds.put(R.id.fw_update_detail_message, 4);
    }

    public FirmwareUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout bike_firmware_update_root, TextView bike_firmware_update_detail_message, TextView bike_firmware_update_target_f_rom_version) {
        super(bindingComponent, root, bike_firmware_update_root, bike_firmware_update_detail_message, bike_firmware_update_target_f_rom_version);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here, so every id is refused.
            variableSet = false;
        return variableSet;
    }

}
