/*
 * Abstract binding for a layout whose only bound view is a single ImageView, kept from the
 * inflated layout for a subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 画像を表示する UI パーツにバインドされるデータバインディング用クラス
 */
public abstract class ImageBinding extends ViewDataBinding {

    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final ImageView imageView;


    public ImageBinding(final DataBindingComponent bindingComponent,
                        final View root,
                        final ImageView imageView) {
        // No variables and no observable local fields, so the binding carries only the root and
        // the image view.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

}
