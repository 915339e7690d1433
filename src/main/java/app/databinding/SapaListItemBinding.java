/*
 * Abstract data-binding base holding a frame layout and an image view, with a public
 * MapOrientationViewModel field and an abstract setViewModel for a subclass; the constructor
 * reserves three observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.mapui.MapOrientationViewModel;

public abstract class SapaListItemBinding extends androidx.databinding.ViewDataBinding {

    public MapOrientationViewModel viewModel;

    public final FrameLayout frameLayout;
    public final ImageView imageView;

    public SapaListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ImageView imageView) {
        super(bindingComponent, root, 3);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(MapOrientationViewModel viewModel);
}
