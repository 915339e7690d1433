package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.address.CityDisplayData;

/**
 * The dirty mask uses only bit 2 from P(). p() clears the flags and binds nothing.
 */
public final class CitySelectBinding extends CityAddressBinding {

    public long mDirtyFlags;

    public CitySelectBinding(@NonNull View root, int localFieldCount, @NonNull Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void P() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        U();
    }

    @Override
    public boolean S(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void setSelectedAddress(@Nullable CityDisplayData.SelectThisAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
