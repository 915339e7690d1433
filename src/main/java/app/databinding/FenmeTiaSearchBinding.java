/*
 * Declares the views and bindable variables for a search screen that pairs an autocomplete header
 * with a tab layout, a view pager and a result box; subclasses supply the setters. The constructor
 * only stores the view references it is given, and the four variables start as null until their
 * abstract setters are called.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel;
import recyclerview.DividerDecoration;

public abstract class FenmeTiaSearchBinding extends androidx.databinding.ViewDataBinding {

    public final AutocompleteBinding tabHeader;

    public final FenmeTiaResultBoxView resultBox;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public FenmeTiaResultViewModel fenmeTiaResultViewModel;

    public ToolbarFenmeTiaViewModel toolbarViewModel;

    public AutocompleteViewModel autocompleteViewModel;

    public DividerDecoration searchState;

    public FenmeTiaSearchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
                                 AutocompleteBinding tabHeader, FenmeTiaResultBoxView resultBox,
                                 TabLayout tabLayout, ViewPager2 viewPager) {
        // The third argument reserves two local field ids in the base binding for observable
        // objects that a subclass may register and watch for changes.
        super(dataBindingComponent, root, 2);
        this.tabHeader = tabHeader;
        this.resultBox = resultBox;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Subclasses decide how this value, typed as a list divider decoration despite its name, is
     * stored and applied.
     */
    public abstract void setSearchState(DividerDecoration searchState);

    public abstract void setAutocompleteViewModel(AutocompleteViewModel viewModel);

    public abstract void setToolbarViewModel(ToolbarFenmeTiaViewModel viewModel);

    public abstract void setFenmeTiaResultViewModel(FenmeTiaResultViewModel viewModel);
}
