package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Three text views, each fed by its own String variable and abstract setter.
 */
public abstract class ThreeLineBinding extends s_2 {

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

    public ThreeLineBinding(f_2 _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView) {
        super(_root, 0, _bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);
}
