/*
 * Abstract data-binding base for a screen with a RecyclerView and an included toolbar binding,
 * holding an EtcDiscountFareListViewModel. A subclass implements setViewModel, and getViewModel
 * returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListViewModel;

public abstract class EtcDiscountFareListBinding extends androidx.databinding.ViewDataBinding {

    public EtcDiscountFareListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.databinding.ToolbarBinding toolbarBinding
        ) {
        // Reserves two local observable-field slots in ViewDataBinding, so any subclass
        // registration has to use id 0 or 1.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }
    public EtcDiscountFareListViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * toolbarBinding is nullable and needs a null check before use, while recyclerView is declared
     * non-null.
     */
    @Nullable
    public final app.databinding.ToolbarBinding toolbarBinding;

    public abstract void setViewModel(@Nullable EtcDiscountFareListViewModel ViewModel);

    public EtcDiscountFareListViewModel getViewModel() {
        return mViewModel;
    }
}
