/*
 * The abstract data binding for a panel screen, with one frame container and a view model set by
 * the concrete subclass. Its inflate hands the layout to DataBindingUtil, which creates the
 * concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;

public abstract class OpeningPanelBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_INDEX;

    public OpeningPanelViewModel viewModel;
    public final FrameLayout panelContainer;

    static {
        LAYOUT_INDEX = 0;
    }

    public OpeningPanelBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final FrameLayout panelContainer) {
        // One observable local field is reserved for the subclass.
        super(dataBindingComponent, view, 1);
        this.panelContainer = panelContainer;
    }

    public abstract void setViewModel(final OpeningPanelViewModel viewModel);

    public static OpeningPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_opening_panel, root, attachToRoot);
    }
}
