/*
 * Abstract binding for a tenant list screen with a RecyclerView and a TenantListFenmeTiaBoxView,
 * holding the TenantListViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.tenantlist.TenantListViewModel;
import com.sysazo.local.bike.presentation.tenantlist.compose.TenantListFenmeTiaBoxView;

public abstract class TenantListBindingBase extends androidx.databinding.ViewDataBinding {
    public TenantListViewModel mTenantListViewModel;

    public TenantListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , RecyclerView tenantList
        , TenantListFenmeTiaBoxView fenmeTiaBox
    ) {
        // Reserves four local field slots for observables that a subclass registers and tracks.
        super(bindingComponent, root, 4);
        this.tenantList = tenantList;
        this.fenmeTiaBox = fenmeTiaBox;
    }

    public final RecyclerView tenantList;
    public final TenantListFenmeTiaBoxView fenmeTiaBox;

    public abstract void setViewModel(TenantListViewModel vm);
}
