package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.SpotDetail;

/**
 * Holds spotDetail. The constructor forwards its three arguments unchanged to androidx.databinding.ViewDataBinding.
 */
public abstract class SpotDetailBinding15 extends androidx.databinding.ViewDataBinding {

    public SpotDetail spotDetail;

    public abstract void setSpotDetail(SpotDetail spotDetail);

    public SpotDetailBinding15(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);

    }

}
