/*
 * Declares the abstract binding for a layout driven by one nullable SpotMileage. Subclasses
 * implement setSpotMileage and pass their own observable slot count to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.mileage.SpotMileage;

public abstract class SpotMileageBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @Nullable
    public SpotMileage mSpotMileage;

    public SpotMileageBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSpotMileage(@Nullable SpotMileage spotMileage);

    public SpotMileage getSpotMileage() {
        return mSpotMileage;
    }

}
