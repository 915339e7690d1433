package app.navi.binding;

import android.view.View;

import j5.s_2;

public abstract class StateBindingBase extends s_2 {
    /**
     * NavigationWidgetsBinding.p() calls this whenever its 0x4200 mask matches.
     */
    public abstract void refreshState();

    public StateBindingBase(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
