/*
 * Holds the single text view of the VICS overlay layout and inflates that layout through
 * DataBindingUtil, which returns the binding typed as this base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding base of android_auto_vics_time: the VICS overlay's single text (vics_overlay_text).
 * VicsOverlayTextBinding fills it.
 */
public abstract class SingleTextBinding5 extends androidx.databinding.ViewDataBinding {

    public final TextView vicsOverlayText;

    public SingleTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView vicsOverlayText) {
        super(bindingComponent, root, 0);
        this.vicsOverlayText = vicsOverlayText;
    }

    /**
     * With attachToRoot false the inflated view is returned unattached, and the caller adds it to
     * root.
     */
    public static SingleTextBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.android_auto_vics_time, root, attachToRoot);
    }
}
