/*
 * Abstract binding for an update screen. It holds final references to a scroll view, two groups,
 * two buttons, a divider and three text views, all taken in constructor order. A subclass supplies
 * setViewModel, and getViewModel returns the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateViewModel;

public abstract class HlHudUpdateBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int DEFAULT_VALUE;
    public final ScrollView scrollView;
    public final Group detailGroup;
    public final MaterialButton primaryButton;
    public final View divider;
    public final Group secondaryGroup;
    public final TextView titleText;
    public final MaterialButton secondaryButton;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Nothing in this class assigns this field, so getViewModel returns null until a subclass sets
     * it.
     */
    public HlHudUpdateViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public HlHudUpdateBinding(androidx.databinding.DataBindingComponent obj, View view, ScrollView scrollView, Group group, MaterialButton materialButton, View view2, Group group2, TextView textView, MaterialButton materialButton2, TextView textView2, TextView textView3) {
        // The third argument is the number of local fields the base binding tracks for
        // observation.
        super(obj, view, 2);
        this.scrollView = scrollView;
        this.detailGroup = group;
        this.primaryButton = materialButton;
        this.divider = view2;
        this.secondaryGroup = group2;
        this.titleText = textView;
        this.secondaryButton = materialButton2;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    public abstract void setViewModel(HlHudUpdateViewModel hlHudUpdateViewModel);

    public HlHudUpdateViewModel getViewModel() {
        return mViewModel;
    }
}
