package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

/**
 * Base binding of the spot detail's my-spot memo include: the note of the rider's saved spot,
 * read from the spot detail view model set as model.
 */
public abstract class SpotDetailBinding14 extends ViewDataBinding {

    public SpotDetailViewModel model;

    public SpotDetailBinding14(View root, int localFieldCount, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SpotDetailViewModel model);
}
