/*
 * Holds a lane image layout for the car display, with no bound views or variables, plus two static
 * inflate helpers.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates android_auto_lane_image.xml, whose generated binding is this class. */
    public static PlainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.android_auto_lane_image, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching the result.
     */
    public static PlainBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.android_auto_lane_image, null, false);
    }


    public PlainBinding(View root, int index, Object component) {
        // The arguments are reordered here because the base constructor takes the component first
        // and the root second.
        super(component, root, index);
    }

    public static final int DEFAULT_INDEX = 0;
}
