/*
 * Abstract binding for a traffic text page with an included toolbar, a recycler view and an
 * included footer. It is bound to a String and a TrafficTextOrdinaryViewModel, whose setters a
 * generated subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficTextBinding2 extends ViewDataBinding {
    /**
     * Inflates the page layout through DataBindingUtil with the default component. The result must
     * be this binding type.
     */
    public static TrafficTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_traffic_text_ordinary, root, attachToRoot);
    }

	public static final int INCLUDES_COUNT =0;

	public final ToolbarBinding toolbarBinding;

	public final RecyclerView recyclerView;

	public final FooterLayoutBinding footerLayout;

	public String text;

	public TrafficTextOrdinaryViewModel viewModel;

	public TrafficTextBinding2(DataBindingComponent dataBindingComponent, View view, ToolbarBinding toolbarBinding, RecyclerView recyclerView, FooterLayoutBinding footerLayoutBinding) {
		// The 4 lets the subclass register up to four observables for change tracking.
		super(dataBindingComponent, view, 4);
		this.toolbarBinding = toolbarBinding;
		this.recyclerView = recyclerView;
		this.footerLayout = footerLayoutBinding;
	}

	public abstract void setText(String text);

	public abstract void setViewModel(TrafficTextOrdinaryViewModel viewModel);
}
