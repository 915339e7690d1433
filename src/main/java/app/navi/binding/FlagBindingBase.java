/*
 * Abstract binding base that keeps three nullable Boolean flags and a LaneInfoViewModel2 as public
 * fields, with abstract setters for two of the flags and the data, plus clearFlags. The
 * constructor forwards the root, observable slot count and binding component to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.LaneInfoViewModel2;

public abstract class FlagBindingBase extends androidx.databinding.ViewDataBinding {
    public Boolean flagC;
    public Boolean flagA;
    public Boolean flagB;

    public LaneInfoViewModel2 flagData;

    public abstract void setFlagData(LaneInfoViewModel2 flagData);

    public FlagBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlagA(Boolean visible);
    public abstract void setFlagC(Boolean visible);
    public static final int NO_FLAG = 0;
    public abstract void clearFlags();
}
