/*
 * Concrete binding that shows one TourismSpot as an image and a caption. setSpot, called directly
 * or through setVariable, stores the spot, sets a dirty bit and requests a rebind. executeBindings
 * follows the spot, its guide and its body to the WebP image. It then falls back to the body's
 * plain image, separately for the caption and for the URL, wherever the WebP value is null. Both
 * results are written under the same condition, so the image and the caption always change in the
 * same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;

import com.sysazo.local.bike.data.tourism.TourismGuide;
import com.sysazo.local.bike.data.tourism.TourismGuideBody;
import com.sysazo.local.bike.data.tourism.TourismGuideImage;
import com.sysazo.local.bike.data.tourism.TourismSpot;

public final class TourismSpotBinding extends TourismSpotBindingBase {
    public final FrameLayout mboundView0;
    /**
     * Bit 1 is the spot and 2 full invalidation. executeBindings also sets working bits in its
     * local copy only: 4 or 8 for a caption that is present or missing, and 16 or 32 for a URL
     * that is present or missing.
     */
    public long dirtyFlags;

    public TourismSpotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps three tagged views: index 0 is the FrameLayout root, 1 the image and 2 the caption;
        // the last two are handed to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views already mapped from the layout tags.
    private TourismSpotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the 3 mask used throughout executeBindings, so the spot is read
            // again even if it never changed.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts only the id that setSpot notifies; any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (293 == variableId) {
            setSpot((TourismSpot) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setSpot(TourismSpot spot) {
        this.mSpot = spot;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        requestRebind();
    }

    // Shows the WebP image and caption, falling back to the plain image where they are missing.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TourismSpot tourismSpot = this.mSpot;
        // Nonzero when the spot changed or everything was invalidated. A null at any link (spot,
        // guide, body or WebP image) leaves caption and url null, and a null counts as missing.
        long spotDirty = dirtyFlags & 3;
        TourismGuideBody tourismGuideBody = null;
        String caption = null;
        String url = null;
        boolean captionMissing = false;
        boolean urlMissing = false;
        if (spotDirty != 0) {
            TourismGuideImage tourismGuideImageWebpImage;
            TourismGuide tourismGuide = tourismSpot != null ? tourismSpot.getTourismGuide() : null;
            if (tourismGuide != null) {
                tourismGuideBody = tourismGuide.getBody();
            }
            if (tourismGuideBody != null) {
                tourismGuideImageWebpImage = tourismGuideBody.getWebpImage();
            } else {
                tourismGuideImageWebpImage = null;
            }
            if (tourismGuideImageWebpImage != null) {
                caption = tourismGuideImageWebpImage.getCaption();
                url = tourismGuideImageWebpImage.getUrl();
            }
            if (caption == null) {
                captionMissing = true;
            }
            if (url == null) {
                urlMissing = true;
            }
            // These bits exist only in the local copy; they decide below which fallback values to
            // read.
            if (spotDirty != 0) {
                if (captionMissing) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (urlMissing) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        String fallbackCaption = null;
        String fallbackUrl = null;
        // 40 is 8 plus 32, so the body's plain image is looked up only when the WebP caption or
        // URL is missing. Each fallback value is read only if its own missing bit is set.
        if ((dirtyFlags & 40) != 0) {
            TourismGuideImage image = tourismGuideBody != null ? tourismGuideBody.getImage() : null;
            fallbackCaption = (dirtyFlags & 8) != 0 && image != null ? image.getCaption() : null;
            fallbackUrl = (dirtyFlags & 32) != 0 && image != null ? image.getUrl() : null;
        }
        String shownCaption = null;
        String shownUrl = null;
        // For example, a WebP image with caption "Gate" and no URL sets bits 4 and 32. The caption
        // stays "Gate" and the URL comes from the plain image, or is null if the body has none. A
        // null spot gives null for both.
        if ((dirtyFlags & 3) != 0) {
            shownCaption = captionMissing ? fallbackCaption : caption;
            shownUrl = urlMissing ? fallbackUrl : url;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindings.loadImageUrl(this.iconView, shownUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, shownCaption);
        }
    }
}
