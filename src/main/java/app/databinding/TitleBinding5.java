package app.databinding;

import android.view.View;

public abstract class TitleBinding5 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * The only bound variable. It is null until set.
     */
    public String text;

    public abstract void setText(String text);

    public TitleBinding5(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
