/*
 * Abstract binding for a layout made of a frame with one image inside; it holds both views for
 * subclasses and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView frameImage;

    public ImageFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull ImageView frameImage) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.frameImage = frameImage;
    }
}
