/*
 * Abstract base binding that holds a single ImageView and passes a local field count of 0,
 * reserving no observable slots; all binding logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding2 extends ViewDataBinding  {
    @NonNull
    public final ImageView imageView;

    public ImageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
