/*
 * Concrete binding for a city selection item, built on CityAddressBinding, that tracks pending
 * work in a single dirty-flag word guarded by the object's lock. invalidateAll sets that word to 2
 * and asks for a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it
 * is non-zero. setSelectedAddress only stores the value in the inherited field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.address.CityDisplayData;

public final class CitySelectBinding extends CityAddressBinding {

    public long mDirtyFlags;

    public CitySelectBinding(@NonNull View root, int localFieldCount, @NonNull Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelectedAddress(@Nullable CityDisplayData.SelectThisAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
