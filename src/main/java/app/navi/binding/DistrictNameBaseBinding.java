/*
 * Abstract data binding that holds one DistrictNameView and two bindable variables, a max line
 * count and a DistrictNameViewModel. A subclass must implement both setters and the rebinding that
 * pushes them into the view.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.DistrictNameViewModel;
import com.sysazo.map.mapparts.widget.navi.DistrictNameView;

public abstract class DistrictNameBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int sDefault = 0;

    // views
    public final DistrictNameView districtNameView;
    // variables
    public Integer mMaxLines;
    public DistrictNameViewModel mViewModel;

    public DistrictNameBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, DistrictNameView DistrictNameView) {
        // The 5 sizes the superclass table of observed fields, and the subclass registers into
        // slots 0 to 4.
        super(bindingComponent, root_, 5);
        this.districtNameView = DistrictNameView;
    }

    public abstract void setMaxLines(Integer maxLines);
    public abstract void setViewModel(DistrictNameViewModel viewModel);
}
