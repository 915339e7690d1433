/*
 * Base for a list item with three TextViews and three String variables; the static inflate loads
 * layout_etc_discount_fare_list_item through DataBindingUtil, which returns the subclass. Each
 * setter is abstract, so the subclass stores mFirstText, mSecondText or mThirdText and updates the
 * matching view; the getters return the stored strings, which are null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLineBinding extends ViewDataBinding {

    /** Inflates layout_etc_discount_fare_list_item.xml, whose generated binding is this class. */
    public static ThreeLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root, if not null, only
        // supplies the layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_etc_discount_fare_list_item, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView firstView;

    public final TextView secondView;

    public final TextView thirdView;

    public String mFirstText;

    public String mSecondText;

    public String mThirdText;

    public ThreeLineBinding(DataBindingComponent _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView) {
        // Zero local fields, so none of the strings is watched for changes.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setFirstText(String firstText);

    public String getFirstText() {
        return mFirstText;
    }

    public abstract void setSecondText(String secondText);

    public String getSecondText() {
        return mSecondText;
    }

    public abstract void setThirdText(String thirdText);

    public String getThirdText() {
        return mThirdText;
    }
}
