package app.databinding;

import android.view.View;

import j5.s_2;

/**
 * Carries no views or variables; everything is passed straight to the superclass.
 */
public abstract class PlaceholderBinding extends s_2 {

    public PlaceholderBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }

}
