/*
 * Declares the abstract binding base for the regulation-division setting screen: a toolbar
 * include, division tabs, a scroll container with a content layout of toggle rows, and a submit
 * button, plus the view model. Screens create it through the static inflate helper, and a subclass
 * implements setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision.SettingRegulationDivisionViewModel;

public abstract class SettingRegulationDivisionBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_setting_regulation_division.xml, whose generated binding is this class. */
    public static SettingRegulationDivisionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete binding generated for this layout, typed here as
        // this abstract base.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_regulation_division, root, attachToRoot);
    }
    public static final int DEFAULT_VALUE;
    public final SettingToggleRowView fifthToggleRow;
    public final SettingToggleRowView firstToggleRow;
    public final LinearLayout contentLayout;
    public final TabLayout divisionTabs;
    public final ToolbarBinding headerLayout;
    public final ScrollView scrollContainer;
    public final SettingToggleRowView secondToggleRow;
    public final MaterialButton submitButton;
    public final SettingToggleRowView thirdToggleRow;
    public SettingRegulationDivisionViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order: the fifth and first rows come first, then content,
     * second row, submit button, tabs, scroll container, third row and header. A call that swaps
     * two rows of the same type compiles but binds the wrong view.
     */
    public SettingRegulationDivisionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final SettingToggleRowView fifthToggleRow, final SettingToggleRowView firstToggleRow, final LinearLayout contentLayout, final SettingToggleRowView secondToggleRow, final MaterialButton submitButton, final TabLayout divisionTabs, final ScrollView scrollContainer, final SettingToggleRowView thirdToggleRow, final ToolbarBinding headerLayout) {
        // Ten observable slots are reserved for the subclass's bindings.
        super(bindingComponent, view, 10);
        this.fifthToggleRow = fifthToggleRow;
        this.firstToggleRow = firstToggleRow;
        this.contentLayout = contentLayout;
        this.secondToggleRow = secondToggleRow;
        this.submitButton = submitButton;
        this.divisionTabs = divisionTabs;
        this.scrollContainer = scrollContainer;
        this.thirdToggleRow = thirdToggleRow;
        this.headerLayout = headerLayout;
    }

    public abstract void setViewModel(final SettingRegulationDivisionViewModel viewModel);
}
