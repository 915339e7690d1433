/*
 * Declares the storage and getters for a row's intersection, click listener and button type, while
 * the setters stay abstract. Each getter returns its public field directly, so it yields null
 * until something assigns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.fenmetia.Intersection;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

/**
 * Binding base of list_item_intersection_search: an intersection row with its address and name
 * texts and an included search button binding (quick_go_btn). Concrete subclasses implement the
 * setters.
 */
public abstract class IntersectionBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public Intersection mIntersection;

    public View.OnClickListener mClickListener;

    public PeltaRiaButtonType mButtonType;

    public final TextView nameView;

    public final TextView addressView;

    public final AbstractPeltaRiaButtonBinding quickGoBinding;

    /**
     * The address view comes before the name view here, the reverse of the field order. Both are
     * TextViews, so swapping them still compiles.
     */
    public IntersectionBinding(View _root, TextView addressView, TextView nameView,
                               AbstractPeltaRiaButtonBinding quickGoBinding, DataBindingComponent _bindingComponent) {
        // One local field slot is reserved for an observable a subclass may register.
        super(_bindingComponent, _root, 1);
        this.addressView = addressView;
        this.quickGoBinding = quickGoBinding;
        this.nameView = nameView;
    }

    /** Inflates list_item_intersection_search.xml, whose generated binding is this class. */
    public static IntersectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the row is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.list_item_intersection_search, root, attachToRoot);
    }

    public abstract void setIntersection(Intersection intersection);

    public Intersection getIntersection() {
        return mIntersection;
    }

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    public PeltaRiaButtonType getButtonType() {
        return mButtonType;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
