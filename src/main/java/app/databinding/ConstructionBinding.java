/*
 * Abstract binding for a single TextView driven by a ConstructionViewModel; it reserves one
 * observable local field and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.ConstructionViewModel;

public abstract class ConstructionBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public ConstructionViewModel viewModel;

    public ConstructionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

    public abstract void setViewModel(ConstructionViewModel viewModel);
}
