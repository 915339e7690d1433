/*
 * Base with no view fields and one SpotDetailViewModel variable: the subclass implements
 * setViewModel, stores mViewModel and drives its views, and getViewModel returns that field.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class SpotDetailBaseBinding extends ViewDataBinding {

    public SpotDetailViewModel mViewModel;

    public SpotDetailBaseBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);

    public SpotDetailViewModel getViewModel() {
        return mViewModel;
    }
}
