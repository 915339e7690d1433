/*
 * Abstract data-binding base for a spot detail view. It holds three included IconItemBinding tag
 * slots, a button binding, text, image and layout views, a horizontal scroll view, and the data a
 * subclass binds into them. The setters for spot, distance, tags, button type and click listener
 * are left to the subclass, which stores the values in the public fields that the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.list.DefaultSpotItemClickListener;
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag;

import java.util.List;

public abstract class SpotDetailBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Spot mSpot;
    public Integer mDistance;
    public List<SpotDetailTag> mTags;
    public PeltaRiaButtonType mButtonType;
    public DefaultSpotItemClickListener mAdapter;
    /**
     * Three fixed tag slots, named left, center and right, each an included binding of its own.
     */
    public final IconItemBinding tagsLeft;
    public final IconItemBinding tagsCenter;
    public final IconItemBinding tagsRight;
    public final TextView textView1;
    public final TextView textView2;
    public final ConstraintLayout rootLayout;
    public final PeltaRiaButtonBindingBase button;
    public final ImageView imageView;
    public final TextView textView3;
    public final LinearLayout linearLayout1;
    public final HorizontalScrollView horizontalScrollView;
    public final LinearLayout linearLayout2;

    static {
        DEFAULT_VALUE = 0;
    }

    public SpotDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, IconItemBinding tagsLeft,
            IconItemBinding tagsCenter, IconItemBinding tagsRight, TextView textView1, TextView textView2,
            ConstraintLayout rootLayout, PeltaRiaButtonBindingBase button, ImageView imageView,
            TextView textView3, LinearLayout linearLayout1, HorizontalScrollView horizontalScrollView,
            LinearLayout linearLayout2) {
        // The subclass may register up to four observable local fields.
        super(bindingComponent, root, 4);
        this.tagsLeft = tagsLeft;
        this.tagsCenter = tagsCenter;
        this.tagsRight = tagsRight;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageView = imageView;
        this.textView3 = textView3;
        this.linearLayout1 = linearLayout1;
        this.horizontalScrollView = horizontalScrollView;
        this.linearLayout2 = linearLayout2;
    }

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    public PeltaRiaButtonType getButtonType() {
        return mButtonType;
    }

    /**
     * Has no getter; only the subclass keeps the listener.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setSpot(Spot spot);

    public Spot getSpot() {
        return mSpot;
    }

    public abstract void setDistance(Integer distance);

    public Integer getDistance() {
        return mDistance;
    }

    public abstract void setTags(List<SpotDetailTag> tags);

    /**
     * Returns whatever list the subclass stored, null included.
     */
    public List<SpotDetailTag> getTags() {
        return mTags;
    }
}
