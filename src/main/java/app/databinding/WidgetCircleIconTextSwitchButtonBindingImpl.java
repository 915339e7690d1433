package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * widget_circle_icon_text_switch_button: the circle icon switch button; the layout binds nothing that any class reads.
 */
public final class WidgetCircleIconTextSwitchButtonBindingImpl extends RootOnlyBinding {

    public WidgetCircleIconTextSwitchButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
