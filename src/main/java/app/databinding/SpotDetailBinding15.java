package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.SpotDetail;

/**
 * Holds spotDetail. The constructor forwards its three arguments unchanged to j5.s_2.
 */
public abstract class SpotDetailBinding15 extends j5.s_2 {

    public SpotDetail spotDetail;

    public abstract void setSpotDetail(SpotDetail spotDetail);

    public SpotDetailBinding15(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);

    }

}
