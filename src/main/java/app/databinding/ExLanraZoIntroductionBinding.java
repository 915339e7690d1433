package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * dialog_ex_my_spot_introduction: the extended my-spot introduction dialog; the layout binds nothing that any class reads.
 */
public final class ExLanraZoIntroductionBinding extends RootOnlyBinding {

    public ExLanraZoIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
