package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the landscape fragment_demo_normal_navi. The landscape layout holds the same views as
 * the portrait one, so it binds them the same way; the mapper picks this class by the layout-land
 * tag.
 */
public class DemoNormalNaviLandBinding extends DemoNormalNaviBinding {

    public DemoNormalNaviLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
