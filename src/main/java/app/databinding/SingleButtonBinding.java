package app.databinding;

import android.view.View;
import android.widget.Button;

import j5.f_2;
import j5.s_2;

/**
 * Holds one button view and no variables; the local field count is 0.
 */
public abstract class SingleButtonBinding extends s_2 {

    public final Button button;

    public SingleButtonBinding(f_2 _bindingComponent, View _root, Button button) {
        super(_root, 0, _bindingComponent);
        this.button = button;
    }
}
