/*
 * Abstract binding for a widget that shows a value beside its unit. It holds the value and unit
 * TextViews and the UnitTextViewModel, which subclasses set through the abstract setViewModel,
 * while getViewModel reads the public field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.widget.text.UnitTextViewModel;

public abstract class UnitTextBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates widget_unit_text_view.xml, whose generated binding is this class. */
    public static UnitTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.widget_unit_text_view, root, attachToRoot);
    }

  public abstract void setViewModel(UnitTextViewModel viewModel);

  public UnitTextViewModel getViewModel() {
    return mViewModel;
  }

  public final TextView valueView;
  public final TextView unitView;

  public UnitTextViewModel mViewModel;

  public UnitTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView valueView, TextView unitView) {
        // Reserves six local field slots for observables that subclasses register.
        super(bindingComponent, root, 6);
        this.valueView = valueView;
        this.unitView = unitView;
  }
}
