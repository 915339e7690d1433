package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_map_menu_traffic_sample: the two sample text views of the traffic legend.
 * It binds no variables; TrafficFooterBinding fills the texts on a full rebind.
 */
public abstract class TrafficFooterBaseBinding extends ViewDataBinding {

    public final TextView firstTextView;

    public final TextView secondTextView;

    public TrafficFooterBaseBinding(DataBindingComponent bindingComponent, View root,
            TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
