/*
 * Binds a small weather row, a title string to statusText and a WeatherType to weatherIcon's image
 * and visibility. The two setters set bits 1 and 2 and request a rebind, and invalidateAll sets
 * bit 4. executeBindings takes and clears the flags under the lock, then updates the text under
 * mask 6 and the icon under mask 5. No observables are registered, so onFieldChange always returns
 * false and only the setters and invalidateAll trigger updates.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource2.StringResourceIds;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.weather.WeatherType;

public final class WeatherBinding extends WeatherBindingBase {

    public long mDirtyFlags = -1L;
    public final TextView statusText;
    public final ImageView weatherIcon;

    public WeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private WeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.weatherIcon = (ImageView) bindings[2];
        this.weatherIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both mask 5 and mask 6, so the next pass updates both the text and the
            // icon.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setWeatherType(WeatherType weatherType) {
        this.weatherType = weatherType;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(318);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int isTitleNull = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int imageResId = 0;
        boolean weatherTypeExist = false;
        WeatherType weatherType = this.weatherType;
        String title = this.title;
        // Mask 5 is the type bit 1 plus the full bit 4; a null type leaves imageResId at 0 and
        // weatherTypeExist false.
        if ((dirtyFlags & 5) != 0) {
            if (weatherType != null) {
                imageResId = weatherType.getImageResId();
            }
            weatherTypeExist = weatherType != null;
        }
        boolean titleExist = false;
        if ((dirtyFlags & 6) != 0) {
            titleExist = title != null;
            if ((dirtyFlags & 6) != 0) {
                if(titleExist) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // isTitleNull is set only when this pass checked the title and found it null, which
            // the fallback below relies on.
            if(!titleExist) {
                isTitleNull = 1;
            }
        }
        // Without a title the text falls back to the waiting-for-location message.
        if ((dirtyFlags & 6) != 0) {
            if (isTitleNull != 0) {
                title = this.statusText.getResources().getString(StringResourceIds.waiting_getting_current_location);
            }
        }
        if((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.weatherIcon, imageResId);
            // Visibility follows weatherTypeExist, e.g. setWeatherType(null) passes resource id 0
            // above and false here.
            ViewBindings.setVisibleIfNotNull(this.weatherIcon, weatherTypeExist);
        }
    }
}
