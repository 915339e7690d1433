/*
 * Declares the abstract binding base for the alongside-option setting screen, holding its action
 * button, an included toolbar binding named optionList and the view model. The static inflate
 * helper creates it from its layout through DataBindingUtil; a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.setting.routecondition.alongside.SettingAlongsideOptionViewModel;

public abstract class SettingAlongsideOptionBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_setting_alongside_option.xml, whose generated binding is this class. */
    public static SettingAlongsideOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_alongside_option, root, attachToRoot);
    }
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;
    public final ToolbarBinding optionList;
    public SettingAlongsideOptionViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingAlongsideOptionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final MaterialButton actionButton, final ToolbarBinding optionList) {
        // Reserves three observable slots for the subclass's bindings to register values in.
        super(bindingComponent, view, 3);
        this.actionButton = actionButton;
        this.optionList = optionList;
    }

    public abstract void setViewModel(final SettingAlongsideOptionViewModel viewModel);
}
