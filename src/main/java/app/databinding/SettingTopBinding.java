/*
 * Abstract data-binding base whose layout holds a ScalableTitleTopAppBarView, exposed as appBar,
 * with a SettingTopViewModel variable. The static inflate helper builds the generated subclass
 * through DataBindingUtil, and that subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView;
import com.sysazo.local.bike.presentation.setting.top.SettingTopViewModel;

public abstract class SettingTopBinding extends ViewDataBinding {

    /** Inflates fragment_setting_top.xml, whose generated binding is this class. */
    public static SettingTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_top, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE;
    public SettingTopViewModel viewModel;
    public final ScalableTitleTopAppBarView appBar;

    static {
        // Set in the static block, so DEFAULT_VALUE is not a compile-time constant and is read at
        // run time.
        DEFAULT_VALUE = 0;
    }

    public SettingTopBinding(
        DataBindingComponent bindingComponent,
        View root,
        ScalableTitleTopAppBarView appBar
    ) {
        // Declares two observable local fields.
        super(bindingComponent, root, 2);
        this.appBar = appBar;
    }

    public abstract void setViewModel(
        SettingTopViewModel viewModel
    );
}
