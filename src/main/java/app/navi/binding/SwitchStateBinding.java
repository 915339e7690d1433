/*
 * Abstract binding that declares five variables, three nullable Boolean flags, a
 * MapDismissListener and a DefaultMapPartsViewModel, each with an abstract setter. It holds no
 * views, and subclasses pass the observable slot count through the constructor.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDismissListener;

public abstract class SwitchStateBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set in a static block, so it is not a compile-time constant.
     */
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    // variables
    public Boolean visible;
    public MapDismissListener modeState;
    public Boolean enabled;
    public DefaultMapPartsViewModel panelState;
    public Boolean loading;

    public SwitchStateBinding(View root, int localFieldCount, Object bindingComponent
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVisible(Boolean visible);
    public abstract void setModeState(MapDismissListener modeState);
    public abstract void setEnabled(Boolean enabled);
    public abstract void setPanelState(DefaultMapPartsViewModel panelState);

    public abstract void setLoading(Boolean loading);

}
