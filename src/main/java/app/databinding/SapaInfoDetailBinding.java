package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaInfoDetailViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Base for the sapa info detail page: one list view plus the view model set through setViewModel.
 */
public abstract class SapaInfoDetailBinding extends s_2 {
    public final RecyclerView sapaList;
    public SapaInfoDetailViewModel viewModel;

    public SapaInfoDetailBinding(f_2 dataBindingComponent, View view, RecyclerView recyclerView) {
        super(view, 1, dataBindingComponent);
        this.sapaList = recyclerView;
    }

    public abstract void setViewModel(SapaInfoDetailViewModel sapaInfoDetailViewModel);
}
