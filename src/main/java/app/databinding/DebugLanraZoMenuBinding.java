/*
 * Abstract data-binding base that holds a DebugLanraZoMenuViewModel. Subclasses implement
 * setViewModel, and getViewModel returns mViewModel. Its constructor takes root, field count and
 * component in that order, then reorders them for the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.debugmyspotmenu.DebugLanraZoMenuViewModel;

public abstract class DebugLanraZoMenuBinding extends androidx.databinding.ViewDataBinding {
    public final static int DEFAULT_VALUE = 0;

    public DebugLanraZoMenuBinding(View root, int localFieldCount, Object bindingComponent
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public DebugLanraZoMenuViewModel mViewModel;

    public abstract void setViewModel(@Nullable DebugLanraZoMenuViewModel ViewModel);

    public DebugLanraZoMenuViewModel getViewModel() {
        return mViewModel;
    }
}
