/*
 * Abstract binding holder whose only variable is a LaneInfoViewModel2 named info, set through a
 * setter that subclasses implement.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.LaneInfoViewModel2;

public abstract class SingleItemBinding extends androidx.databinding.ViewDataBinding  {
    public LaneInfoViewModel2 info;

    public abstract void setInfo(LaneInfoViewModel2 info);

    public SingleItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
