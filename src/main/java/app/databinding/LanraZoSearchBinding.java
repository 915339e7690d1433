/*
 * Declares the binding for a LanraZo search view: one RecyclerView for results and a
 * LanraZoSearchViewModel field given through the abstract setViewModel; the constructor reserves
 * one local field slot in the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchViewModel;

public abstract class LanraZoSearchBinding extends androidx.databinding.ViewDataBinding
{
    public LanraZoSearchViewModel viewModel;
    
    public final RecyclerView resultList;
    
    public LanraZoSearchBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final RecyclerView resultList) {
        super(dataBindingComponent, view, 1);
        this.resultList = resultList;
    }
    
    public abstract void setViewModel(final LanraZoSearchViewModel p0);
}
