package app.databinding;

import android.view.View;
import android.widget.ImageView;

import j5.f_2;
import j5.s_2;

/**
 * 画像を表示する UI パーツにバインドされるデータバインディング用クラス
 */
public abstract class ImageBinding extends s_2 {

    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final ImageView imageView;


    /**
     * The image view is fixed at construction and is the only view this binding exposes beyond the
     * root.
     */
    public ImageBinding(final f_2 bindingComponent,
                        final View root,
                        final ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }

}
