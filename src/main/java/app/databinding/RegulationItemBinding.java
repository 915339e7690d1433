package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem;

public abstract class RegulationItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * The only bound variable. It is null until set.
     */
    public DefinedRegulationItem item;

    public abstract void setItem(DefinedRegulationItem item);

    public RegulationItemBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
