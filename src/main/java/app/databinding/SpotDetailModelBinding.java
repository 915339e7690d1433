/*
 * Abstract base that holds a SpotDetailViewModel in mModel; subclasses implement setModel, and
 * getModel returns whatever is currently in that field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

public abstract class SpotDetailModelBinding extends ViewDataBinding {

    public SpotDetailViewModel mModel;

    public SpotDetailModelBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(SpotDetailViewModel model);

    public SpotDetailViewModel getModel() {
        return mModel;
    }

}
