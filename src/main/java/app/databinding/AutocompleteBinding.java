/*
 * Abstract data-binding base that holds the suggestionList RecyclerView found in the layout, plus
 * an AutocompleteViewModel and a DividerDecoration variable. The generated subclass implements the
 * two setters for those variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel;

import recyclerview.DividerDecoration;

public abstract class AutocompleteBinding extends ViewDataBinding {
    public DividerDecoration inputState;
    public AutocompleteViewModel viewModel;
    public final RecyclerView suggestionList;

    public AutocompleteBinding(
        DataBindingComponent bindingComponent,
        View root,
        RecyclerView suggestionList
    ) {
        // Declares one observable local field to ViewDataBinding, which keeps one observer slot
        // per declared field.
        super(bindingComponent, root, 1);
        this.suggestionList = suggestionList;
    }

    public abstract void setViewModel(
        AutocompleteViewModel viewModel
    );

    public abstract void setInputState(DividerDecoration inputState);
}
