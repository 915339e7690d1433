/*
 * Abstract binding for the android_auto_row_guide_list_item layout that exposes its twenty-one
 * views as final fields and reserves no observable local fields. Both static inflate methods hand
 * the layout id to DataBindingUtil, which creates the binding for that layout. Callers then reach
 * the views directly through the fields, since the class declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class MultiViewItemBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates android_auto_row_guide_list_item.xml, whose generated binding is this class. */
    public static MultiViewItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.android_auto_row_guide_list_item, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static MultiViewItemBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.android_auto_row_guide_list_item, null, false);
    }

    public static final int DEFAULT_VALUE = 0;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View firstFrameView;

    public final View secondFrameView;

    public final View thirdFrameView;

    public final View fourthFrameView;

    public final View fifthFrameView;

    public final View sixthFrameView;

    public final View seventhFrameView;

    public final View eighthFrameView;

    public final TextView captionView;

    public final ConstraintLayout rootLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final View dividerView;

    public final TextView thirdTextView;

    public final View badgeView;

    public final ImageView firstIconView;

    public final ImageView secondIconView;

    public final ImageView thirdIconView;

    /**
     * Arguments are stored by position into fields in declaration order, so any caller must pass
     * views in exactly this order; swapping two views of the same type would compile but bind the
     * wrong view, for example the fourth and fifth frame views.
     */
    public MultiViewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView iconView, TextView titleView, TextView subtitleView, View firstFrameView,
            View secondFrameView, View thirdFrameView, View fourthFrameView, View fifthFrameView,
            View sixthFrameView, View seventhFrameView, View eighthFrameView,
            TextView captionView, ConstraintLayout rootLayout, TextView firstTextView,
            TextView secondTextView, View dividerView, TextView thirdTextView, View badgeView,
            ImageView firstIconView, ImageView secondIconView, ImageView thirdIconView) {
        // Zero local field slots, so this binding registers no observables and has nothing to
        // rebind from observable changes.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstFrameView = firstFrameView;
        this.secondFrameView = secondFrameView;
        this.thirdFrameView = thirdFrameView;
        this.fourthFrameView = fourthFrameView;
        this.fifthFrameView = fifthFrameView;
        this.sixthFrameView = sixthFrameView;
        this.seventhFrameView = seventhFrameView;
        this.eighthFrameView = eighthFrameView;
        this.captionView = captionView;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.dividerView = dividerView;
        this.thirdTextView = thirdTextView;
        this.badgeView = badgeView;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
    }
}
