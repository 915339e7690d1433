package app.navi.binding;

import android.view.View;

import app.map.ui2.SpotTitleViewModel;

public abstract class CopyrightBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;

    public SpotTitleViewModel mCopyright;

    public CopyrightBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCopyright(SpotTitleViewModel copyright);
}
