package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Base binding for the saved-spot list screen. spotList is the only view kept, and setViewModel is
 * left to a subclass.
 */
public abstract class LanraZoBinding2 extends s_2 {

    public final RecyclerView spotList;

    public LanraZoViewModel viewModel;

    public LanraZoBinding2(f_2 bindingComponent, View root, RecyclerView spotList) {
        super(root, 3, bindingComponent);
        this.spotList = spotList;
    }

    public abstract void setViewModel(LanraZoViewModel viewModel);
}
