/*
 * Abstract binding base exposing one EmergencyCallViewModel2 model that subclasses set through
 * setModel; the constructor reorders its arguments into ViewDataBinding's component, view, count
 * order.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.EmergencyCallViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EmergencyCallViewModel2 model;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setModel(EmergencyCallViewModel2 emergencyCallViewModel2);

    public SectionBinding(View view, int fieldCount, Object dataBindingComponent) {
        super(dataBindingComponent, view, fieldCount);
    }
}
