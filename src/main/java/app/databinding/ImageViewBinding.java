/*
 * Declares a binding that holds only an image view, with a helper that inflates the rest area
 * facility icon layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public ImageViewBinding(androidx.databinding.DataBindingComponent component, View root, ImageView imageView) {
        // No local field ids are reserved, so nothing observable is watched.
        super(component, root, 0);
        this.imageView = imageView;
    }

    public static final int DEFAULT_INDEX = 0;

    /** The rest area detail's facility icon (traffic_sapa_detail_sapa_facility_image), not attached. */
    public static ImageViewBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.traffic_sapa_detail_sapa_facility_image, null, false);
    }
}
