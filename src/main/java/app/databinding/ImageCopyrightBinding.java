package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import com.sysazo.local.bike.data.Image;

public final class ImageCopyrightBinding extends ImageItemBinding {

    public final ImageView imageView;
    public final TextView copyrightText;
    /**
     * Bit 1 marks a new image and bit 2 a full rebind; the initial -1 has both set.
     */
    public long dirtyFlags = -1;

    public ImageCopyrightBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ImageCopyrightBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Passes 0 as the index argument of the parent item binding.
        super(root, 0, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.copyrightText = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String imageUrl;
        String copyright;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Image image = this.image;
        // The image fields are read only when bit 1 or 2 is set and an image exists. With a null
        // image both values stay null, so the rebind clears the image and the text.
        if ((dirtyFlags & 3) == 0 || image == null) {
            imageUrl = null;
            copyright = null;
        } else {
            imageUrl = image.securePath();
            copyright = image.getCopyright();
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindings.loadImageUrl(this.imageView, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightText, copyright);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone is enough for a full redraw, because executeBindings checks both
            // bits together.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any field change is ignored.
        return false;
    }

    @Override
    public final void setImage(Image image) {
        this.image = image;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        requestRebind();
    }

}
