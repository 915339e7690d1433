package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * road_regulation_description: the road regulation description; the layout binds nothing that any class reads.
 */
public final class SoldaVoDescriptionBindingImpl extends RootOnlyBinding {

    public SoldaVoDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
