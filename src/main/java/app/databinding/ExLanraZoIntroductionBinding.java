package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * dialog_ex_my_spot_introduction: the extended my-spot introduction dialog; the layout binds nothing that any class reads.
 */
public final class ExLanraZoIntroductionBinding extends RootOnlyBinding {

    /** The limits the my-folder fragment hands over; the layout shows neither. */
    public int exLanraZoLimit;
    public int exMyFolderLimit;

    public static ExLanraZoIntroductionBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_ex_my_spot_introduction, null, false);
    }

    public ExLanraZoIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
