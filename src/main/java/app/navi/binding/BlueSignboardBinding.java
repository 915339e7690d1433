/*
 * Abstract data-binding holder for a layout whose one fixed view is a BlueSignboardView. It keeps
 * a signboard model and a visible flag as binding variables, and subclasses implement both setters
 * along with the binding logic.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.ImageGuideViewModel;

import com.sysazo.naviparts.view.navi.widget.BlueSignboardView;

public abstract class BlueSignboardBinding extends androidx.databinding.ViewDataBinding {
    public static final int sNone;
    public ImageGuideViewModel signboardInfo;
    public Boolean visible;
    public final BlueSignboardView signboard;

    static {
        sNone = 0;
    }

    public BlueSignboardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
        BlueSignboardView signboard) {
        super(_bindingComponent, _root, 2);
        this.signboard = signboard;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setSignboardInfo(ImageGuideViewModel signboardInfo);
}
