/*
 * Exposes the views of the free_word_top_fragment layout, an included autocomplete binding, a box
 * view and a list, plus five bound variables, three view models and two DividerDecoration values,
 * each with an abstract setter for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopBoxView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FenmeTiaTopBinding extends ViewDataBinding {
    public static final int layoutId=0;
    /**
     * Binding of the included autocomplete layout; its views are reached through it rather than as
     * fields of this class.
     */
    public final AutocompleteBinding includedBinding;
    public final FenmeTiaTopBoxView boxView;
    public final RecyclerView recyclerView;

    public com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel autocompleteViewModel;
    public com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel fenmeTiaTopViewModel;
    public recyclerview.DividerDecoration primaryState;
    public recyclerview.DividerDecoration secondaryState;
    public com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel fenmeTiaBoxViewModel;

    public FenmeTiaTopBinding(DataBindingComponent _bindingComponent, View _root, AutocompleteBinding includedBinding, FenmeTiaTopBoxView boxView, RecyclerView recyclerView) {
        // Three local field slots are reserved for observables the subclass registers with
        // updateRegistration.
        super(_bindingComponent, _root, 3);

        this.includedBinding = includedBinding;
        this.boxView = boxView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAutocompleteViewModel(com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel autocompleteViewModel);
    public abstract void setFenmeTiaTopViewModel(com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel fenmeTiaTopViewModel);
    public abstract void setPrimaryState(recyclerview.DividerDecoration primaryState);
    public abstract void setSecondaryState(recyclerview.DividerDecoration secondaryState);
    public abstract void setFenmeTiaBoxViewModel(com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel fenmeTiaBoxViewModel);

    /**
     * Unlike the other inflate methods, this calls inflateInternal directly and passes null as the
     * binding component, so no DataBindingComponent reaches the binding; with attachToRoot false
     * the root only supplies layout parameters.
     */
    public static FenmeTiaTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.sysazo.local.bike.R.layout.free_word_top_fragment, root, attachToRoot, null);
    }
}
